package com.eldevan.dashpcars;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper until the app's background work has shown its result. */
final class Espera {

    private Espera() {
    }

    static void ate(BooleanSupplier condicao) {
        long fim = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < fim) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condicao.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("a condição não se cumpriu a tempo");
    }
}

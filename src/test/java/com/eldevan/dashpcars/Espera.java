package com.eldevan.dashpcars;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldevan.dashpcars.pojo.Dados;
import com.eldevan.dashpcars.stubs.ServidorWeb;
import com.google.android.gms.plus.Plus;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: run the main looper until the app's background work has shown its result; reach a home row; a web server of one answer. */
public final class Espera {

    private Espera() {
    }

    public static void ate(BooleanSupplier condicao) {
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

    /** The row at this position of the home list, laid out tall enough to hold all five rows. */
    public static View linhaDoInicio(Activity inicio, int posicao) {
        RecyclerView lista = (RecyclerView) inicio.findViewById(R.id.simpleRecyclerView);
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 4000);
        return lista.findViewHolderForAdapterPosition(posicao).itemView;
    }

    /** The app's shared state as a fresh start leaves it: signed out, mph, no game address. */
    public static void estadoInicial() {
        MainActivity.MEU_ID = "0";
        Dados.kph = false;
        Dados.IP = null;
        Plus.setContaPadrao(null, null);
    }

    /** Runs the test with, in place of the app's web server, one that answers every request with this JSON. */
    public static void comServidorQueResponde(String json, Runnable teste) throws IOException {
        ServidorWeb.parar();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        s.createContext("/", x -> {
            byte[] b = json.getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, b.length);
            try (OutputStream o = x.getResponseBody()) {
                o.write(b);
            }
        });
        s.start();
        try {
            teste.run();
        } finally {
            s.stop(0);
            ServidorWeb.iniciar();
        }
    }
}

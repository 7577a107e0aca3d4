/*
 * Robolectric tests of the speedometer flow opened from home row 2, where a dialog asks for the
 * game's IP. Its positive button checks the network and the game address, saves the IP and starts
 * Velocimetro. The neutral button opens Configurar and the negative button opens ComoUsar. The
 * Jogo stub answers on the game address and is stopped after each test. The app's static Dados
 * fields are read by the test alongside the saved preferences.
 */
package com.eldevan.dashpcars.velocimetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.eldevan.dashpcars.Espera;
import com.eldevan.dashpcars.MainActivity;
import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.pojo.Dados;
import com.eldevan.dashpcars.stubs.Jogo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The speedometer, its settings and its help, all reached from home entry 2. */
@RunWith(RobolectricTestRunner.class)
public class VelocimetroTest {

    /**
     * Built once per test by abrirDialogoIp and reused, so a second dialog in the same test comes
     * from the same activity and sees any shadow changes made to it.
     */
    private MainActivity inicio;

    @Before
    public void limpar() {
        Espera.estadoInicial();
    }

    @After
    public void pararJogo() {
        // Stopping the game after every test keeps one started by one test from answering in the
        // next.
        Jogo.parar();
    }

    private static SharedPreferences preferencias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("minhapreferencia", Context.MODE_PRIVATE);
    }

    /** Starts the home screen and taps "Velocímetro" (row 2); returns the IP dialog. */
    private AlertDialog abrirDialogoIp() {
        if (inicio == null) {
            inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Idling lets the work posted during setup run before the row is tapped.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Espera.linhaDoInicio(inicio, 2).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText campoIp(AlertDialog dialogo) {
        // The field is found by walking the dialog's view tree rather than by an id.
        return acharEditText(dialogo.getWindow().getDecorView());
    }

    /**
     * A depth-first search that returns the first EditText in child order, or null when the tree
     * has none.
     */
    private static EditText acharEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = acharEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Taps a button of the dialog and lets the main looper run its handler. */
    private static void tocar(AlertDialog dialogo, int botao) {
        dialogo.getButton(botao).performClick();
        // The button's handler posts work to the main looper; without idle() the assertions would
        // run before it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String mensagemDoUltimoDialogo() {
        // Reads the message of whatever dialog is newest; a dialog with no message view gives a
        // NullPointerException.
        TextView mensagem = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return mensagem.getText().toString();
    }

    @Test
    public void iniciar_salvaOIpEAbreAVelocidadeEmMphEKmh() {
        // A saved IP is preset so the test can check that the dialog fills its field from the
        // preferences.
        preferencias().edit().putString("ip", "127.0.0.1").commit();
        Jogo.iniciar(27.78);
        AlertDialog dialogo = abrirDialogoIp();
        assertEquals("127.0.0.1", campoIp(dialogo).getText().toString());

        tocar(dialogo, DialogInterface.BUTTON_POSITIVE);
        // The activity starts only after the game has answered, so the test waits for it.
        Espera.ate(() -> shadowOf(inicio).peekNextStartedActivity() != null);

        assertEquals("127.0.0.1", preferencias().getString("ip", null));
        assertEquals("127.0.0.1", Dados.IP);
        Intent intent = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Velocimetro.class.getName(), intent.getComponent().getClassName());
        TextView velocidade = (TextView) Robolectric.buildActivity(Velocimetro.class, intent).setup().get()
                .findViewById(R.id.velocidade);
        // The expected texts match 27.78 × 2.237 ≈ 62.1, shown as 62 mph, and 27.78 × 3.6 ≈ 100.0,
        // shown as 100 km/h.
        Espera.ate(() -> "62 mph".contentEquals(velocidade.getText()));

        // Changing the static flag while the screen runs must switch the unit without restarting
        // it, so the screen reads Dados.kph on each update.
        Dados.kph = true;
        Espera.ate(() -> "100 km/h".contentEquals(velocidade.getText()));
    }

    @Test
    public void iniciar_semIpOuSemRede_avisaENadaSalva() {
        AlertDialog dialogo = abrirDialogoIp();
        campoIp(dialogo).setText("");
        tocar(dialogo, DialogInterface.BUTTON_POSITIVE);
        // The empty-IP message is checked without waiting, so it is shown during the tap's
        // handling.
        assertEquals(inicio.getString(R.string.insiraseuip), mensagemDoUltimoDialogo());

        // The network is removed before the second dialog, so this tap must fail on connectivity
        // rather than on the IP.
        shadowOf((ConnectivityManager) inicio.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialogo = abrirDialogoIp();
        campoIp(dialogo).setText("127.0.0.1");
        tocar(dialogo, DialogInterface.BUTTON_POSITIVE);
        assertEquals(inicio.getString(R.string.seminternet), mensagemDoUltimoDialogo());

        // Neither failure may save the IP, set Dados.IP or start an activity.
        assertFalse(preferencias().contains("ip"));
        assertNull(Dados.IP);
        assertNull(shadowOf(inicio).getNextStartedActivity());
    }

    @Test
    public void iniciar_semJogoNoEndereco_avisaNaoEncontrado() {
        Jogo.parar();
        AlertDialog dialogo = abrirDialogoIp();
        campoIp(dialogo).setText("127.0.0.1");
        tocar(dialogo, DialogInterface.BUTTON_POSITIVE);

        String naoEncontrado = inicio.getString(R.string.naoencontrado);
        // The identity check keeps the IP dialog itself from satisfying the wait; the newer dialog
        // must carry the not-found message.
        Espera.ate(() -> ShadowDialog.getLatestDialog() != dialogo && naoEncontrado.equals(mensagemDoUltimoDialogo()));
        assertNull(shadowOf(inicio).getNextStartedActivity());
    }

    @Test
    public void configurar_marcarKmhSalvaEFicaMarcado() {
        tocar(abrirDialogoIp(), DialogInterface.BUTTON_NEUTRAL);
        Intent intent = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Configurar.class.getName(), intent.getComponent().getClassName());

        // One click checks the box, which starts unchecked, and must both save "kph" and set
        // Dados.kph.
        Robolectric.buildActivity(Configurar.class, intent).setup().get().findViewById(R.id.checkBox_kph).performClick();
        assertTrue(preferencias().getBoolean("kph", false));
        assertTrue(Dados.kph);

        // A second Configurar built from the same intent shows that the saved value is read back
        // when the screen is created.
        CheckBox deNovo = (CheckBox) Robolectric.buildActivity(Configurar.class, intent).setup().get()
                .findViewById(R.id.checkBox_kph);
        assertTrue(deNovo.isChecked());
    }

    @Test
    public void comoUsar_mostraAExplicacao() {
        tocar(abrirDialogoIp(), DialogInterface.BUTTON_NEGATIVE);
        Intent intent = shadowOf(inicio).getNextStartedActivity();
        assertEquals(ComoUsar.class.getName(), intent.getComponent().getClassName());

        ComoUsar comoUsar = Robolectric.buildActivity(ComoUsar.class, intent).setup().get();
        assertEquals(comoUsar.getString(R.string.comousar_texto),
                ((TextView) comoUsar.findViewById(R.id.texto_como_usar)).getText().toString());
    }
}

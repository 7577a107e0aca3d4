/*
 * Robolectric tests of the circuits screens against the local test server ServidorWeb. One goes
 * from home row 1 to Principal_Circuitos, waits for the four circuits the server returns, checks
 * their names in order, and checks that tapping one shows the coming-soon dialog. Others build
 * CollapsingToolbarActivityCircuit from intent extras and read the fragment of the pager's first
 * page, also after a rotation, and one swaps in a server whose reply lacks the list to check that
 * the screen ends with an empty list.
 */
package com.eldevan.dashpcars.circuitos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevan.dashpcars.Espera;
import com.eldevan.dashpcars.MainActivity;
import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.stubs.ServidorWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The circuits and a circuit's details. */
@RunWith(RobolectricTestRunner.class)
public class CircuitosTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void prepara() {
        // Resets shared static state and starts the test server before each test.
        Espera.estadoInicial();
        ServidorWeb.iniciar();
    }

    @Test
    public void listaOsCircuitosETocarNumAvisaQueVemEmBreve() {
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
        Espera.linhaDoInicio(inicio, 1).performClick();
        // Robolectric only records the started intent; the test then builds the target activity
        // from it by hand.
        Intent intent = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Principal_Circuitos.class.getName(), intent.getComponent().getClassName());
        Principal_Circuitos circuitos = Robolectric.buildActivity(Principal_Circuitos.class, intent).setup().get();

        ListView lista = (ListView) circuitos.findViewById(R.id.listView1);
        // The list is filled by background work; waiting for both an adapter and four entries
        // avoids reading a half-loaded list.
        Espera.ate(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 4);
        List<String> nomes = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View linha = lista.getChildAt(i);
            nomes.add(((TextView) linha.findViewById(R.id.tex_nome)).getText().toString());
        }
        assertEquals(Arrays.asList("Interlagos", "Spa-Francorchamps", "Nürburgring", "Long Beach"), nomes);

        // Goes through the list's item click listener as a tap on row 0 would.
        lista.performItemClick(lista.getChildAt(0), 0, lista.getItemIdAtPosition(0));
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        // Lets the dialog finish showing so its title and message views exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ctx.getString(R.string.embreve), ((TextView) dialogo.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(ctx.getString(R.string.detalhesembreve),
                ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void detalhesDoCircuitoMostramNomeTipoLayoutELocal() {
        // Every detail the screen shows comes from these extras, so the test needs no server
        // reply.
        Intent intent = new Intent(ctx, CollapsingToolbarActivityCircuit.class)
                .putExtra("codigo", 3)
                .putExtra("nome", "Nürburgring")
                .putExtra("tipo", "Circuito permanente")
                .putExtra("localidade", "Nürburg, Alemanha")
                .putExtra("layout", "Nordschleife")
                .putExtra("imagem", "http://images.example/dash/circuito.png");
        CollapsingToolbarActivityCircuit circuito =
                Robolectric.buildActivity(CollapsingToolbarActivityCircuit.class, intent).setup().get();

        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>",
        // so position 0 is the first page, here the info page.
        View info = circuito.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        assertEquals("Nürburgring", texto(info, R.id.tx_circuito));
        assertEquals("Circuito permanente", texto(info, R.id.tx_tipo));
        assertEquals("Nordschleife", texto(info, R.id.tx_layout));
        assertEquals("Nürburg, Alemanha", texto(info, R.id.tx_localidade));
    }

    @Test
    public void respostaSemAListaDeCircuitosNaoDerrubaATela() throws Exception {
        // A JSON object without the circuit list; the screen must end with an adapter holding zero
        // entries.
        Espera.comServidorQueResponde("{\"erro\":\"sem dados\"}", () -> {
            Principal_Circuitos circuitos = Robolectric.buildActivity(Principal_Circuitos.class).setup().get();
            ListView lista = (ListView) circuitos.findViewById(R.id.listView1);
            // Waits only for the adapter to exist, since an empty list offers no count to wait
            // for.
            Espera.ate(() -> lista.getAdapter() != null);
            assertEquals(0, lista.getAdapter().getCount());
        });
    }

    @Test
    public void girarATelaDoCircuitoRecriaSuasAbas() {
        Intent intent = new Intent(ctx, CollapsingToolbarActivityCircuit.class).putExtra("nome", "Interlagos");
        // recreate() destroys and rebuilds the activity as a rotation does, so the info page must
        // be rebuilt from the same intent.
        CollapsingToolbarActivityCircuit circuito =
                Robolectric.buildActivity(CollapsingToolbarActivityCircuit.class, intent).setup().recreate().get();

        View info = circuito.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        assertEquals("Interlagos", texto(info, R.id.tx_circuito));
    }

    private static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }
}

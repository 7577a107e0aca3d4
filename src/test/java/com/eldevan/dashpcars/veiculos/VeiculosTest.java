/*
 * Robolectric tests of the vehicle screens, reached from home row 0, against the local ServidorWeb
 * stub. Before each test the shared state and the "minhapreferencia" preferences are reset and the
 * server is started. Tests then wait with Espera.ate, because the car lists load asynchronously.
 * The helpers reach each category page's grid through the FragmentManager and read the models out
 * of its adapter. The detail tests build CollapsingToolbarActivity by hand from the intent the
 * list screen started.
 */
package com.eldevan.dashpcars.veiculos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevan.dashpcars.Espera;
import com.eldevan.dashpcars.MainActivity;
import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.pojo.Obj_carros;
import com.eldevan.dashpcars.stubs.ServidorWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cars of a category, sorting them, and a car's details. */
@RunWith(RobolectricTestRunner.class)
public class VeiculosTest {

    /**
     * The application context is the same one the activities use, so the preferences and the
     * connectivity shadow touched here are the ones the app reads.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void prepara() {
        Espera.estadoInicial();
        // commit() clears synchronously, so an "ordem" left by the sorting test (2) cannot reorder
        // the kart list that other tests expect in its default order.
        ctx.getSharedPreferences("minhapreferencia", Context.MODE_PRIVATE).edit().clear().commit();
        ServidorWeb.iniciar();
    }

    @After // servidorForaDoArAvisaErroAoColetar stops the server
    public void religa() {
        ServidorWeb.iniciar();
    }

    @Test
    public void mostraOsCarrosDaCategoriaEmCadaAba() {
        Principal_Veiculos veiculos = abreVeiculos();

        // Child 0 of the SlidingTabLayout is the strip that holds one view per tab; the cast
        // assumes each tab view is a TextView.
        ViewGroup abas = (ViewGroup) ((SlidingTabLayout) veiculos.findViewById(R.id.tabs)).getChildAt(0);
        List<String> titulos = new ArrayList<>();
        for (int i = 0; i < abas.getChildCount(); i++) {
            titulos.add(((TextView) abas.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Kart", "Prototype", "Road", "GT", "Touring", "American Stock", "Open Wheel"), titulos);
        // One pager page per tab title, seven in all.
        assertEquals(7, ((ViewPager) veiculos.findViewById(R.id.viewPager)).getAdapter().getCount());

        GridView kart = grade(veiculos, 0);
        // modelos returns an empty list while the adapter is still null, so this condition stays
        // false until all three cars have loaded.
        Espera.ate(() -> modelos(kart).size() == 3);
        assertEquals(Arrays.asList("Kart One 125cc", "Rotax Max Evo", "Superkart 250"), modelos(kart));
        // Checks that the grid cell binds the adapter's first item, not only that the adapter
        // holds it.
        assertEquals("Kart One 125cc", ((TextView) kart.getChildAt(0).findViewById(R.id.video_title)).getText().toString());

        // Selecting the second tab makes the pager show page 1, whose grid is then looked up by
        // its tag.
        abas.getChildAt(1).performClick();
        GridView prototipos = grade(veiculos, 1);
        Espera.ate(() -> modelos(prototipos).size() == 3);
        assertEquals(Arrays.asList("Audi R18 e-tron quattro", "Ginetta G57 P2", "Sauber C9 Mercedes"), modelos(prototipos));
    }

    @Test
    public void semRedeAvisaENaoAbreOsVeiculos() {
        // With no active network the app sees no connection, so the tap must stop at a toast.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();

        Espera.linhaDoInicio(inicio, 0).performClick();

        assertEquals(ctx.getString(R.string.necessario), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity gives null here, meaning nothing was launched.
        assertNull(shadowOf(inicio).getNextStartedActivity());
    }

    @Test
    public void servidorForaDoArAvisaErroAoColetar() {
        ServidorWeb.parar();

        abreVeiculos();

        // The failure arrives after the asynchronous request, so the test polls for the toast
        // instead of checking it at once.
        Espera.ate(() -> ctx.getString(R.string.erroaocoletar).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ordenarPorPotenciaGuardaAOrdemERecarregaAAba() {
        Principal_Veiculos veiculos = abreVeiculos();
        GridView kart = grade(veiculos, 0);
        Espera.ate(() -> modelos(kart).size() == 3);

        // Opens the sort dialog through the options menu item.
        shadowOf(veiculos).clickMenuItem(R.id.ordenar);
        ListView opcoes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(ListView.CHOICE_MODE_SINGLE, opcoes.getChoiceMode());
        assertEquals(6, opcoes.getAdapter().getCount());
        assertEquals(ctx.getString(R.string.potencia), opcoes.getAdapter().getItem(2));
        // Taps row 2 (potencia) with its view, position and id, as a real click on the list would.
        opcoes.performItemClick(opcoes.getAdapter().getView(2, null, opcoes), 2, opcoes.getItemIdAtPosition(2));

        // The choice is stored as the int "ordem"; the default -1 would show that nothing was
        // saved.
        assertEquals(2, ctx.getSharedPreferences("minhapreferencia", Context.MODE_PRIVATE).getInt("ordem", -1));
        // The size alone is already 3 before the reload, so the wait also requires the new first
        // item.
        Espera.ate(() -> modelos(kart).size() == 3 && modelos(kart).get(0).equals("Superkart 250"));
        assertEquals(Arrays.asList("Superkart 250", "Kart One 125cc", "Rotax Max Evo"), modelos(kart));
    }

    @Test
    public void tocarNumCarroMostraAsEspecificacoes() {
        Principal_Veiculos veiculos = abreVeiculos();
        GridView kart = grade(veiculos, 0);
        Espera.ate(() -> modelos(kart).size() == 3);

        kart.performItemClick(kart.getChildAt(0), 0, kart.getItemIdAtPosition(0));

        // Robolectric records the intent but does not launch the activity, so the test builds it
        // from that intent.
        Intent detalhes = shadowOf(veiculos).getNextStartedActivity();
        assertEquals(CollapsingToolbarActivity.class.getName(), detalhes.getComponent().getClassName());
        CollapsingToolbarActivity carro = Robolectric.buildActivity(CollapsingToolbarActivity.class, detalhes).setup().get();
        // The details pager uses R.id.viewpager (lowercase p), a different id from the list
        // screen's R.id.viewPager.
        View specs = carro.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        assertEquals(Arrays.asList("Kart One 125cc", "2014", "Kart", "Monocilíndrico 2 tempos 125 cc", "115 mph", "32 HP",
                        "20 ft-lbf", "4.2 seg.", "165 Lbs", "Traseira", "42/58", "24.5 seg.", "1.045"),
                textos(specs, R.id.tx_modelo, R.id.tx_fabricacao, R.id.tx_categoria, R.id.tx_motor, R.id.tx_velocidade_max,
                        R.id.tx_potencia, R.id.tx_torque, R.id.tx_aceleracao, R.id.tx_peso, R.id.tx_tracao, R.id.tx_balanco,
                        R.id.tx_frenagem, R.id.tx_distancia));
    }

    @Test
    public void respostaSemAListaDeCarrosNaoDerrubaATela() throws Exception {
        // For the length of the lambda the server answers with a JSON object that holds no car
        // list.
        Espera.comServidorQueResponde("{\"erro\":\"sem dados\"}", () -> {
            GridView kart = grade(Robolectric.buildActivity(Principal_Veiculos.class).setup().get(), 0);
            // A non-null adapter marks the end of the load; a count of 0 shows that the screen set
            // an empty list instead of crashing.
            Espera.ate(() -> kart.getAdapter() != null);
            assertEquals(0, kart.getAdapter().getCount());
        });
    }

    @Test
    public void girarATelaRecriaAsAbasDasCategoriasEDoCarro() {
        // recreate() runs a configuration change like rotation; the restored tab fragments must
        // still find and fill their grids.
        Principal_Veiculos veiculos = Robolectric.buildActivity(Principal_Veiculos.class).setup().recreate().get();
        GridView kart = grade(veiculos, 0);
        Espera.ate(() -> modelos(kart).size() == 3);

        // The intent is built directly with the "modelo" extra, skipping the tap on the list.
        Intent detalhes = new Intent(ctx, CollapsingToolbarActivity.class).putExtra("modelo", "Rotax Max Evo");
        CollapsingToolbarActivity carro = Robolectric.buildActivity(CollapsingToolbarActivity.class, detalhes).setup().recreate().get();
        View specs = carro.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        assertEquals(Arrays.asList("Rotax Max Evo"), textos(specs, R.id.tx_modelo));
    }

    /** Home → row 0 (Veículos) → the started Principal_Veiculos. */
    private Principal_Veiculos abreVeiculos() {
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
        Espera.linhaDoInicio(inicio, 0).performClick();
        Intent intent = shadowOf(inicio).getNextStartedActivity();
        // Checking the target here makes every caller fail early if row 0 starts a different
        // activity.
        assertEquals(Principal_Veiculos.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Principal_Veiculos.class, intent).setup().get();
    }

    /**
     * The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" naming; a
     * page not yet created gives a NullPointerException.
     */
    private static GridView grade(Principal_Veiculos veiculos, int pagina) {
        return (GridView) veiculos.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pagina).getView()
                .findViewById(R.id.lista_notas);
    }

    private static List<String> modelos(GridView grade) {
        List<String> modelos = new ArrayList<>();
        // The adapter is checked on every pass, so a grid with no adapter yet yields an empty list
        // and polling conditions can call this safely.
        for (int i = 0; grade.getAdapter() != null && i < grade.getAdapter().getCount(); i++) {
            modelos.add(((Obj_carros) grade.getAdapter().getItem(i)).getModelo());
        }
        return modelos;
    }

    /**
     * Returns texts in the order of the ids given; an id missing from raiz gives a
     * NullPointerException.
     */
    private static List<String> textos(View raiz, int... ids) {
        List<String> textos = new ArrayList<>();
        for (int id : ids) {
            textos.add(((TextView) raiz.findViewById(id)).getText().toString());
        }
        return textos;
    }
}

/*
 * Robolectric tests of a car's setups, reached through the car screen's second tab, against the
 * local test server ServidorWeb restarted before each test. Car 1 has two setups there, the first
 * editable by the default user id "0" and the second by another user, and car 2 has none. The
 * tests cover listing, the date format, read-only viewing, adding, editing and removing one's own
 * setup, error toasts when the server is down, replies without a list and rebuilding the pager
 * after rotation. The helpers at the end open screens, lay out rows, reach fields inside pager
 * fragments and save through the fab's confirm dialog.
 */
package com.eldevan.dashpcars.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldevan.dashpcars.Espera;
import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup;
import com.eldevan.dashpcars.stubs.ServidorWeb;
import com.eldevan.dashpcars.veiculos.CollapsingToolbarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** A car's setups listed, viewed, added, edited and removed, from the car screen's "Setups" tab. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void antes() {
        Espera.estadoInicial();
        // Stopping and starting again gives each test a freshly started server; the tests expect
        // car 1's two setups each time even though others add or remove one.
        ServidorWeb.parar();
        ServidorWeb.iniciar();
    }

    @After
    public void depois() {
        // Starts the server again in case the test stopped it, so later tests find it running.
        ServidorWeb.iniciar();
    }

    @Test
    public void abaSetupsListaOsSetupsDoCarro() {
        // abreSetups waits for the adapter, so the count is read after the list has arrived.
        RecyclerView lista = lista(abreSetups(1));

        assertEquals(2, lista.getAdapter().getItemCount());
        View linha = linha(lista, 0);
        assertEquals("Seco em Interlagos", texto(linha, R.id.textView_descricao));
        // A date from another day shows as day/month, while one from today shows as hour:minute.
        assertEquals("15/01", texto(linha, R.id.textView_data));
        assertEquals("Interlagos", texto(linha, R.id.textView_pista));
        View outra = linha(lista, 1);
        assertEquals("Chuva em Spa: pouca aderência", texto(outra, R.id.textView_descricao));
        assertEquals("03/02", texto(outra, R.id.textView_data));
        assertEquals("Spa-Francorchamps", texto(outra, R.id.textView_pista));
    }

    @Test
    public void carroSemSetupsAvisaNenhumSetup() {
        // Car 2 has no setups, which the screen reports with a toast.
        abreAbaSetups(carro(2));
        Espera.ate(() -> ctx.getString(R.string.nenhumsetup).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void servidorForaDoArAvisaErro() {
        // Stopped before the screen opens, so the list request fails and the error toast appears.
        ServidorWeb.parar();
        abreAbaSetups(carro(1));
        Espera.ate(() -> ctx.getString(R.string.erro).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dataDeHojeMostraHoraEDeOutroDiaMostraDiaEMes() {
        // An empty list is enough for calling converteStringEmData directly.
        RecyclerAdapterSetup adapter = new RecyclerAdapterSetup(new ArrayList<Obj_Setup>(), R.layout.item_setup, ctx);
        // Today's date in the same yyyy-MM-dd form the date strings use, so the first case gives
        // only the time, 08:05, while a fixed other day gives 09/03.
        String hoje = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("08:05", adapter.converteStringEmData(hoje + " 08:05:00"));
        assertEquals("09/03", adapter.converteStringEmData("2025-03-09 21:40:00"));
    }

    @Test
    public void tocarNumSetupMostraSeusValoresSomenteLeitura() {
        CollapsingToolbarActivity carro = abreSetups(1);
        linha(lista(carro), 0).performClick();

        Intent aberto = shadowOf(carro).getNextStartedActivity();
        assertEquals(Ver_Setup.class.getName(), aberto.getComponent().getClassName());
        // The started intent carries the setup's values as extras, and Ver_Setup is built from it.
        Ver_Setup ver = Robolectric.buildActivity(Ver_Setup.class, aberto).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Nine pages; in the viewer the description is on page 0 and the pressures start on page
        // 1, while in Cadastro_Setup the pressures are on page 0 and the description on page 8.
        assertEquals(9, ((ViewPager) ver.findViewById(R.id.viewPager)).getAdapter().getCount());
        EditText ped1 = campo(ver, R.id.viewPager, 1, R.id.ped1);
        EditText descricao = campo(ver, R.id.viewPager, 0, R.id.infoed_descricao);
        assertEquals("27.5", ped1.getText().toString());
        assertEquals("Seco em Interlagos", descricao.getText().toString());
        // A null KeyListener means the field takes no typing, which is how read-only is checked.
        assertNull(ped1.getKeyListener());
        assertNull(descricao.getKeyListener());
        // Without the editar extra the viewer hides its edit fab.
        assertEquals(View.GONE, ver.findViewById(R.id.fabbutton_edit).getVisibility());
    }

    @Test
    public void cadastrarSetupSalvaNoServidorEFecha() {
        Cadastro_Setup cadastro = abreCadastro(1);
        EditText ped1 = campo(cadastro, R.id.viewPager, 0, R.id.ped1);
        EditText descricao = campo(cadastro, R.id.viewPager, 8, R.id.infoed_descricao);
        ped1.setText("30.5");
        descricao.setText("Molhado em Spa");
        Spinner pistas = listaDePistas(cadastro, 8);
        // Unticking all tracks must reveal the track spinner.
        assertEquals(View.VISIBLE, pistas.getVisibility());
        // The tracks load in the background; the test server returns four.
        Espera.ate(() -> pistas.getAdapter() != null && pistas.getAdapter().getCount() == 4);
        // Position 1 is Spa-Francorchamps, which the new row must show once saved.
        pistas.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        salvar(cadastro);
        Espera.ate(() -> ctx.getString(R.string.cadastrado).equals(ShadowToast.getTextOfLatestToast()));
        // A successful save closes the screen.
        assertTrue(cadastro.isFinishing());

        // Reopens the car screen so the list is loaded from the server again, which proves the
        // setup was stored there.
        CollapsingToolbarActivity carro = abreSetups(1);
        RecyclerView lista = lista(carro);
        assertEquals(3, lista.getAdapter().getItemCount());
        View nova = linha(lista, 2);
        assertEquals("Molhado em Spa", texto(nova, R.id.textView_descricao));
        assertEquals("Spa-Francorchamps", texto(nova, R.id.textView_pista));
        // Saved today, so the date column shows a time such as 14:07 rather than a day.
        assertTrue(texto(nova, R.id.textView_data).matches("\\d\\d:\\d\\d"));
        nova.performClick();
        // The value typed into ped1 comes back as the float extra, compared exactly (delta 0).
        assertEquals(30.5f, shadowOf(carro).getNextStartedActivity().getFloatExtra("pressao_pneu_dian_esq", 0), 0f);
    }

    @Test
    public void cadastrarComServidorForaDoArAvisaEFicaAberto() {
        Cadastro_Setup cadastro = abreCadastro(1);
        EditText descricao = campo(cadastro, R.id.viewPager, 8, R.id.infoed_descricao);
        descricao.setText("Sem servidor");
        // Stopped after the screen opened, so only the save request fails.
        ServidorWeb.parar();

        salvar(cadastro);
        Espera.ate(() -> ctx.getString(R.string.erroaocadastrar).equals(ShadowToast.getTextOfLatestToast()));
        // After a failed save the screen stays open.
        assertFalse(cadastro.isFinishing());
    }

    @Test
    public void editarOProprioSetupSalvaOValorNovo() {
        CollapsingToolbarActivity carro = abreSetups(1);
        // A long press on one's own setup asks what to do: Editar is the positive button and
        // Remover the negative one.
        linha(lista(carro), 0).performLongClick();
        AlertDialog pergunta = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.desejafazeralgo),
                ((TextView) pergunta.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Editar", pergunta.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        pergunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent aberto = shadowOf(carro).getNextStartedActivity();
        assertEquals(Ver_Setup.class.getName(), aberto.getComponent().getClassName());
        // Editing reuses Ver_Setup, with editar=true marking the edit mode.
        assertTrue(aberto.getBooleanExtra("editar", false));
        Ver_Setup ver = Robolectric.buildActivity(Ver_Setup.class, aberto).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText ped1 = campo(ver, R.id.viewPager, 1, R.id.ped1);
        assertEquals("27.5", ped1.getText().toString());
        ped1.setText("29");
        salvar(ver);
        Espera.ate(() -> ctx.getString(R.string.editadocomsucesso).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ver.isFinishing());

        CollapsingToolbarActivity depois = abreSetups(1);
        RecyclerView lista = lista(depois);
        linha(lista, 0).performClick();
        assertEquals(29f, shadowOf(depois).getNextStartedActivity().getFloatExtra("pressao_pneu_dian_esq", 0), 0f);
        // Counts the dialogs shown so far, so any dialog the next long press opens would raise the
        // count.
        int dialogos = ShadowDialog.getShownDialogs().size();
        linha(lista, 1).performLongClick(); // setup 2 is by user "1234567890", not by MEU_ID "0"
        assertEquals("long-press on another user's setup must show no dialog", dialogos, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void removerOProprioSetupTiraALinha() {
        CollapsingToolbarActivity carro = abreSetups(1);
        RecyclerView lista = lista(carro);
        linha(lista, 0).performLongClick();
        AlertDialog pergunta = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remover", pergunta.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button, Remover, deletes the setup on the server and in the list.
        pergunta.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Waits for any toast, then checks only its "Removido" prefix.
        Espera.ate(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Removido"));
        // The adapter already has one row, without reloading the screen.
        assertEquals(1, lista.getAdapter().getItemCount());
        View restante = linha(lista, 0);
        // Only one child view remains, so no view of the removed row is left laid out.
        assertEquals(1, lista.getChildCount());
        assertEquals("Chuva em Spa: pouca aderência", texto(restante, R.id.textView_descricao));

        // A fresh load confirms the server dropped the setup too.
        RecyclerView doServidor = lista(abreSetups(1));
        assertEquals(1, doServidor.getAdapter().getItemCount());
        assertEquals("Chuva em Spa: pouca aderência", texto(linha(doServidor, 0), R.id.textView_descricao));

        restante.performClick(); // the remaining row must open its own values (setup 2: 25), not the removed one's
        assertEquals("values opened from the remaining row", 25f, shadowOf(carro).getNextStartedActivity().getFloatExtra("pressao_pneu_dian_esq", 0), 0f);
    }

    @Test
    public void respostaSemAListaNaoDerrubaAsTelasDeSetup() throws Exception {
        // Every request gets a JSON object without a list; the setups tab, Cadastro_Setup and
        // Ver_Setup in edit mode must all cope with it.
        Espera.comServidorQueResponde("{\"erro\":\"sem dados\"}", () -> {
            abreAbaSetups(carro(1));
            Espera.ate(() -> ctx.getString(R.string.nenhumsetup).equals(ShadowToast.getTextOfLatestToast()));

            Cadastro_Setup cadastro = Robolectric.buildActivity(Cadastro_Setup.class, new Intent(ctx, Cadastro_Setup.class)).setup().get();
            // editar=true opens Ver_Setup in edit mode; its info page is page 0, where the track
            // spinner is looked for.
            Ver_Setup ver = Robolectric.buildActivity(Ver_Setup.class, new Intent(ctx, Ver_Setup.class).putExtra("editar", true)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Spinner[] pistas = {listaDePistas(cadastro, 8), listaDePistas(ver, 0)};
            for (Spinner p : pistas) {
                // An empty spinner has no count to wait for, so only the adapter is awaited.
                Espera.ate(() -> p.getAdapter() != null);
                assertEquals(0, p.getAdapter().getCount());
            }
        });
    }

    @Test
    public void girarATelaRecriaAsAbasDoSetup() {
        // The viewer gets a single extra; after recreate its page 1 must still hold 27.5 while a
        // new Cadastro_Setup keeps an empty field.
        Intent aberto = new Intent(ctx, Ver_Setup.class).putExtra("pressao_pneu_dian_esq", 27.5f);
        Ver_Setup ver = Robolectric.buildActivity(Ver_Setup.class, aberto).setup().recreate().get();
        Cadastro_Setup cadastro = Robolectric.buildActivity(Cadastro_Setup.class, new Intent(ctx, Cadastro_Setup.class)).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        EditText ped1 = campo(ver, R.id.viewPager, 1, R.id.ped1);
        EditText novo = campo(cadastro, R.id.viewPager, 0, R.id.ped1);
        assertEquals("27.5", ped1.getText().toString());
        assertEquals("", novo.getText().toString());
    }

    // --- helpers ---

    /** Unticks the info tab's "all tracks" box, which loads the track list, and returns the track spinner. */
    private static Spinner listaDePistas(AppCompatActivity a, int pagina) {
        // performClick toggles the box, so calling this helper twice on one page would tick it
        // again.
        CheckBox todas = campo(a, R.id.viewPager, pagina, R.id.checkBox1);
        todas.performClick();
        return campo(a, R.id.viewPager, pagina, R.id.spinner_pistas);
    }

    /** The extras Principal_Veiculos puts for a car (only those this screen needs for its setups). */
    private static Intent carro(int codigo) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CollapsingToolbarActivity.class);
        // codigo picks the car whose setups the server returns: 1 has two, 2 has none.
        i.putExtra("codigo", codigo);
        i.putExtra("modelo", "Carro " + codigo);
        i.putExtra("codigo_categoria", 0);
        return i;
    }

    /** Opens the car screen and taps its "Setups" tab (the second tab of the strip). */
    private static CollapsingToolbarActivity abreAbaSetups(Intent intent) {
        CollapsingToolbarActivity a = Robolectric.buildActivity(CollapsingToolbarActivity.class, intent).setup().get();
        // Idles before tapping, so the tab strip has been filled by setViewPager.
        shadowOf(Looper.getMainLooper()).idle();
        // R.id.tabs is a SlidingTabLayout; its child 0 is the LinearLayout of tabs, and tab 1 is
        // Setups.
        ViewGroup abas = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0);
        abas.getChildAt(1).performClick();
        return a;
    }

    /** The car screen on its "Setups" tab, once the list has arrived. */
    private static CollapsingToolbarActivity abreSetups(int codigo) {
        CollapsingToolbarActivity a = abreAbaSetups(carro(codigo));
        // The adapter is set only once the setups reply has been handled.
        Espera.ate(() -> lista(a).getAdapter() != null);
        return a;
    }

    private static RecyclerView lista(CollapsingToolbarActivity a) {
        // Page 1 of the car pager holds the setups fragment, found by the tag FragmentPagerAdapter
        // gives it.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        return (RecyclerView) f.getView().findViewById(R.id.simpleRecyclerView);
    }

    /** Lays the list out (Robolectric draws no frames by itself) and returns the row view at that position. */
    private static View linha(RecyclerView lista, int posicao) {
        // Sized so the rows the tests reach, up to position 2, get laid out;
        // findViewHolderForAdapterPosition returns null for a row that has no laid-out view.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder h = lista.findViewHolderForAdapterPosition(posicao);
        // fail throws, so the return below never sees a null holder.
        if (h == null) fail("no row at position " + posicao);
        return h.itemView;
    }

    private static String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    /** The car screen's fab on the Setups tab opens Cadastro_Setup for that car. */
    private static Cadastro_Setup abreCadastro(int codigo) {
        CollapsingToolbarActivity carro = abreSetups(codigo);
        View fab = carro.findViewById(R.id.fabbutton_edit);
        // The fab must be visible on the Setups tab before it is tapped.
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Intent aberto = shadowOf(carro).getNextStartedActivity();
        assertEquals(Cadastro_Setup.class.getName(), aberto.getComponent().getClassName());
        // The car code travels on to Cadastro_Setup, so the new setup is stored for that car.
        assertEquals(codigo, aberto.getIntExtra("codigo", 0));
        Cadastro_Setup c = Robolectric.buildActivity(Cadastro_Setup.class, aberto).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** The view of one page of a setup screen's pager (each page is a fragment of a FragmentPagerAdapter). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T campo(AppCompatActivity a, int pager, int pagina, int id) {
        // findFragmentByTag returns null for a page whose fragment has not been created, and then
        // the getView call below throws.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + pagina);
        return (T) f.getView().findViewById(id);
    }

    /** fab, then the confirm dialog's "Salvar". */
    private static void salvar(Activity a) {
        a.findViewById(R.id.fabbutton_edit).performClick();
        // The fab opens a confirm dialog, and saving starts from its positive button.
        AlertDialog confirma = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Salvar", confirma.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirma.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}

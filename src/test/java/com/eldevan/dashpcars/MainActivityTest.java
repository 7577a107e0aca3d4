/*
 * Robolectric tests of the home screen. Each test builds MainActivity fresh and idles the main
 * looper, and Espera.estadoInicial resets the shared static state before and after every test, so
 * a signed-in account or user id never carries over. The tests check the five rows of the list
 * with their texts and icons, that the donate and rate rows open store pages, and that tapping the
 * header starts the consent flow when signed out or signs out when an account is present.
 */
package com.eldevan.dashpcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The home screen: its list, Google sign-in in the header, donate and rate. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs both before and after each test, so no later test starts with this class's account or
     * MEU_ID.
     */
    @Before
    @After
    public void limpar() {
        Espera.estadoInicial();
    }

    private static MainActivity abrir() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during setup run, such as header updates, before the test reads any
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void inicio_mostraAsCincoEntradasComSeusIcones() {
        MainActivity activity = abrir();
        // Both arrays are in row order, so index i pairs row i's title with its icon.
        int[] textos = {R.string.veiculos, R.string.circuitos, R.string.velocimetro, R.string.doe, R.string.avaliar};
        int[] icones = {R.drawable.ic_car, R.drawable.ic_map, R.drawable.ic_speedometer, R.drawable.ic_gift,
                R.drawable.ic_google_play};

        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.simpleRecyclerView)).getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            View linha = Espera.linhaDoInicio(activity, i);
            assertEquals(activity.getString(textos[i]), ((TextView) linha.findViewById(R.id.titulo)).getText().toString());
            ImageView icone = (ImageView) linha.findViewById(R.id.icone);
            // getCreatedFromResId gives the resource the drawable was loaded from, since a
            // drawable can't be compared to a resource id by itself.
            assertEquals("ícone da linha " + i, icones[i], shadowOf(icone.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void doeEAvaliar_abremALoja() {
        MainActivity activity = abrir();
        ShadowActivity sombra = shadowOf(activity);

        // Row 3 is donate and row 4 is rate; each click must start one activity, read in order
        // with getNextStartedActivity.
        Espera.linhaDoInicio(activity, 3).performClick();
        Intent doe = sombra.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, doe.getAction());
        assertEquals("market://details?id=com.eldevan.noads", doe.getDataString());

        Espera.linhaDoInicio(activity, 4).performClick();
        Intent avaliar = sombra.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, avaliar.getAction());
        assertEquals("market://details?id=com.eldevan.dashpcars", avaliar.getDataString());
    }

    @Test
    public void semConta_tocarNoCabecalhoAbreOConsentimento() {
        MainActivity activity = abrir();

        activity.findViewById(R.id.backdrop).performClick();

        ShadowActivity.IntentForResult consentimento = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConnectionResult.CONSENTIMENTO, consentimento.intent.getAction());
        // Pins the request code the header uses when it starts the consent flow.
        assertEquals(56465, consentimento.requestCode);
    }

    @Test
    public void comConta_mostraONomeETocarNoCabecalhoSai() {
        // Set before the activity is built, so the header finds a signed-in account during setup.
        Plus.setContaPadrao(new Person("1234567890", "Piloto Teste", "pt", "http://plus.example/piloto",
                "http://images.example/foto.jpg?sz=50"), "piloto@example.com");
        MainActivity activity = abrir();
        TextView nome = (TextView) activity.findViewById(R.id.logintext);
        ImageView foto = (ImageView) activity.findViewById(R.id.minhafoto);

        // The name arrives asynchronously, so the test waits for it rather than asserting at once.
        Espera.ate(() -> "Piloto Teste".contentEquals(nome.getText()));
        assertEquals("1234567890", MainActivity.MEU_ID);

        activity.findViewById(R.id.backdrop).performClick();

        // Checked right after the click with no waiting, so signing out must take effect
        // synchronously.
        assertEquals("Login Google", nome.getText().toString());
        assertEquals(R.drawable.icon, shadowOf(foto.getDrawable()).getCreatedFromResId());
        assertEquals("0", MainActivity.MEU_ID);
        assertNull(Plus.getContaPadrao());
    }
}

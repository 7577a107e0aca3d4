// The launcher, not a test: starts the stand-ins (ServidorWeb, the app's web server; Jogo, the game's HTTP API, at the
// speed given by -Dvelocidade in m/s) and creates MainActivity under Robolectric, the app's host here, as Android
// would start it, then prints what the home screen shows. The README's start command runs it.
package com.eldevan.dashpcars.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevan.dashpcars.MainActivity;
import com.eldevan.dashpcars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Inicio {

    @Test
    public void inicia() {
        ServidorWeb.iniciar();
        Jogo.iniciar(Double.parseDouble(System.getProperty("velocidade", "27.78")));
        try {
            MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("DashPCars: tela inicial");
            System.out.println("  cabeçalho: " + ((TextView) tela.findViewById(R.id.logintext)).getText());
            RecyclerView lista = (RecyclerView) tela.findViewById(R.id.simpleRecyclerView);
            for (int i = 0; i < lista.getChildCount(); i++) {
                View linha = lista.getChildAt(i);
                int icone = shadowOf(((ImageView) linha.findViewById(R.id.icone)).getDrawable()).getCreatedFromResId();
                System.out.println("  " + i + ": " + ((TextView) linha.findViewById(R.id.titulo)).getText()
                        + " [" + tela.getResources().getResourceEntryName(icone) + "]");
            }
        } finally {
            ServidorWeb.parar();
            Jogo.parar();
        }
    }
}

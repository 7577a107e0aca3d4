/*
 * Polls the game's API while the screen is in the foreground and shows the car's speed. onResume
 * posts the leitura runnable, which starts a Leitura task on Dados.IP; when the task ends it shows
 * the formatted speed and, if the screen is still active, posts the next read 1000 ms later.
 * Within one chain each read starts only after the previous one has finished, and onPause ends the
 * chain by clearing ativo and removing any pending post.
 */
package com.eldevan.dashpcars.velocimetro;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.pojo.Dados;
import com.eldevan.dashpcars.setup.RecyclerAdapterSetup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The speed screen. While it is shown it reads the game's API at Dados.IP about once a second and
 * shows carState.mSpeed (metres per second) in km/h or mph, as Dados.kph says.
 */
public class Velocimetro extends AppCompatActivity {

    TextView velocidade;
    Handler handler = new Handler();
    /**
     * Checked when a read finishes; a task still running at onPause completes but posts no further
     * read.
     */
    boolean ativo;

    Runnable leitura = new Runnable() {
        @Override
        public void run() {
            new Leitura().execute(Conexao.url(Dados.IP));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.velocimetro);
        velocidade = (TextView) findViewById(R.id.velocidade);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ativo = true;
        handler.post(leitura);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ativo = false;
        handler.removeCallbacks(leitura);
    }

    /**
     * 27.8 m/s gives round(100.08) = 100 km/h, or round(62.19) = 62 mph.
     */
    public static String formata(double metrosPorSegundo) {
        if (Dados.kph) {
            return Math.round(metrosPorSegundo * 3.6) + " km/h";
        }
        return Math.round(metrosPorSegundo * 2.23694) + " mph";
    }

    public class Leitura extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            return RecyclerAdapterSetup.GET(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                velocidade.setText(formata(new JSONObject(result).getJSONObject("carState").getDouble("mSpeed")));
            } catch (JSONException e) {
            }
            // Reached whether or not the reply parsed, so a reply that fails to parse leaves the
            // previous speed on screen but does not stop polling.
            if (ativo) {
                handler.postDelayed(leitura, 1000);
            }
        }
    }
}

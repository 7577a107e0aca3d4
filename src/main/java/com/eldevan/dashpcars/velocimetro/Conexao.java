package com.eldevan.dashpcars.velocimetro;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;

import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.setup.RecyclerAdapterSetup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network checks for the speedometer: whether the device is online, and whether the game's HTTP API
 * answers at a given address.
 */
public class Conexao {

    Context context;

    public Conexao(Context context) {
        this.context = context;
    }

    /**
     * True when there is an active network and it is connected.
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks the game's API at ip in the background. If it answers with carState the speed screen
     * opens; otherwise a dialog says that the game was not found there.
     */
    public void checa_status(String ip) {
        new Status().execute(url(ip));
    }

    static String url(String ip) {
        return "http://" + ip + ":8080/crest/v1/api";
    }

    public class Status extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            return RecyclerAdapterSetup.GET(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                new JSONObject(result).getJSONObject("carState");
                context.startActivity(new Intent(context, Velocimetro.class));
            } catch (JSONException e) {
                new AlertDialog.Builder(context).setMessage(context.getString(R.string.naoencontrado)).show();
            }
        }
    }
}

/*
 * Shows a list of Obj_Setup records in a RecyclerView, filling each row's description, pista text
 * and a short date label, and forwarding taps and long presses to the RecyclerInterface given to
 * setRecyclerInterface. Every bind also starts a Status task, which calls the static GET on a
 * background thread. Back on the UI thread, it parses the JSON reply to load a profile picture
 * with Picasso and set the user name.
 */
package com.eldevan.dashpcars.setup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevan.dashpcars.CicleImageView;
import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.RecyclerInterface;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerAdapterSetup extends RecyclerView.Adapter<RecyclerAdapterSetup.ViewHolder>{
    private List<Obj_Setup> items;
    private int itemLayout;
    private RecyclerInterface recyclerInterface;
    Context context;

    /**
     * This URL is fetched once per bound row, and since it never changes, every row shows the same
     * profile image and name.
     */
    String urlpegaprofile = "https://www.googleapis.com/plus/v1/people/000000000000000000000?key=YOUR_API_KEY";


    /**
     * Never throws: on any exception the error is logged and the fixed error message is returned
     * instead of a body. onPostExecute then fails to parse that text as JSON and leaves the row's
     * image and name unchanged.
     */
    public  static String GET(String url){
        InputStream inputStream = null;
        String result = "Erro ao tentar conectar.";
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpResponse httpResponse = httpclient.execute(new HttpGet(url));
            inputStream = httpResponse.getEntity().getContent();

            if(inputStream != null)
                result = convertInputStreamToString(inputStream);
            else
                result = "Erro ao tentar conectar.";

        } catch (Exception e) {
            Log.d("InputStream", e.toString());

        }

        return result;
    }

    /**
     * Joins the lines with no separator, so line breaks are dropped; a JSON body still parses
     * because breaks between tokens are only whitespace.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader (new InputStreamReader(inputStream));
        String line = "";
        String result = "";

        while((line = bufferedReader.readLine()) != null)
            result += line;

        inputStream.close();
        return result;

    }


    public RecyclerAdapterSetup(List<Obj_Setup> items, int itemLayout, Context context) {
        this.items = items;
        this.itemLayout = itemLayout;
        this.context = context;

    }

    @Override
    public RecyclerAdapterSetup.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(v);
    }


    public void setRecyclerInterface(RecyclerInterface r){
        this.recyclerInterface = r;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Obj_Setup item = items.get(position);
        holder.text_descricao.setText(item.getDescricao());
        holder.text_data.setText(converteStringEmData(item.getData_inclusao()));
        holder.text_pista.setText(item.getPista());
        // Starts a new network request on every bind, including each time a scrolled row is
        // rebound.
        new Status(holder.image, holder.text_nome).execute(urlpegaprofile);
        // Tagging the row with its item lets click handlers recover the Obj_Setup from the view.
        holder.itemView.setTag(item);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Looks up the row's views once at creation and acts as the row's own click and long-click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public CicleImageView image;
        public TextView text_descricao, text_nome, text_data, text_pista;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (CicleImageView) itemView.findViewById(R.id.imageView);
            text_descricao = (TextView) itemView.findViewById(R.id.textView_descricao);
            text_nome = (TextView) itemView.findViewById(R.id.textView_usuario);
            text_data = (TextView) itemView.findViewById(R.id.textView_data);
            text_pista = (TextView) itemView.findViewById(R.id.textView_pista);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerInterface != null){
                // getAdapterPosition can be RecyclerView.NO_POSITION if the row is being removed
                // or the data changed before the next layout.
                recyclerInterface.onClickListener(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns true only when a listener exists, marking the long press as handled;
            // otherwise false leaves it unhandled.
            boolean result = false;
            if (recyclerInterface != null) {
                recyclerInterface.onLongClickListener(v, getAdapterPosition());
                result = true;
            }
            return result;
        }
    }




    /**
     * Formats the current date as two digits and parses them back, giving the day of the month
     * from 1 to 31 in the device's time zone; on the 5th, "05" yields 5.
     */
    public static int getDay() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd");
        Date now = new Date();
        String strDate = sdfDate.format(now);

        return Integer.parseInt(strDate);
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" and returns null if parsing fails, since the exception is only
     * printed.
     */
    public String converteStringEmData(String stringData)
    {
        SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dia = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat output_dia = new SimpleDateFormat("dd/MM");
        SimpleDateFormat output_hora = new SimpleDateFormat("HH:mm");
        String formattedTime = null;
        try {

            Date d = formatador.parse(stringData);
            // Comparing the yyyy-MM-dd forms tests for the same calendar day, year included. A
            // timestamp from today at 14:30:00 gives "14:30", while one from any other day gives
            // its dd/MM form.
            boolean hoje = dia.format(d).equals(dia.format(new Date()));

            if(hoje)
            {
                //mostra a hora
                formattedTime = output_hora.format(d);
            }
            else
            {
                //mostra o dia.
                formattedTime = output_dia.format(d);
            }

        } catch (ParseException e) { e.printStackTrace(); }

        return formattedTime;
    }

    /**
     * Each task keeps the image and name views of the row it was created for and writes into them
     * when the reply arrives; as an inner class, it uses the adapter's context for Picasso.
     */
    public class Status extends AsyncTask<String,Void,String>{
        ProgressDialog pd;
        ImageView imagem;
        TextView texto;
        public Status(ImageView img, TextView text)
        {
            imagem=img;
            texto = text;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {

            // Runs off the UI thread; only the first URL passed to execute is used.
            return  GET(urls[0]);
        }
        // onPostExecute displays the results of the AsyncTask.
        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject jsonResponse = new JSONObject(result);
                // If the reply lacks an "image" object or its "url", the JSONException skips both
                // the picture and the name.
                JSONObject image = jsonResponse.getJSONObject("image");
                Picasso.with(context).load(image.getString("url")).into(imagem); //Carrega a imagem do perfil.
                texto.setText(jsonResponse.getString("displayName")); //Grava o nome do usuario no texto.

            } catch (JSONException e) {
                e.printStackTrace();

            }



        }
    }
}

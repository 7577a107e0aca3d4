/*
 * Shows cars grouped by category in a tabbed pager, fetching each category's list from a web
 * service and opening a detail screen for a tapped car. onCreate sets the shared preferences, then
 * builds a SampleAdapter that gives one Carros fragment per entry of categorias, tied to the
 * SlidingTabLayout tabs. When a page becomes visible with an empty list, the fragment calls
 * carrega_veiculos. That starts an AssycCarros task, which POSTs the category and a sort clause,
 * parses the JSON reply into obj_carros and refreshes the grid. The sort choice is stored under
 * "ordem" in preferences, so every page and later visits reuse it.
 */
package com.eldevan.dashpcars.veiculos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.pojo.Obj_carros;
import com.eldevan.dashpcars.pojo.Obj_montadoras;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//CLASSE RELACIONADA COM XML layout/fragment_garagem.xml

public class Principal_Veiculos extends AppCompatActivity {

    /**
     * Read by every Carros fragment: its current item plus one is the category number sent to the
     * server, and its current item alone is passed to the detail screen.
     */
    ViewPager pager;
    SlidingTabLayout slide;
    /**
     * Static, so the inner fragments share one instance; the key "ordem" holds the sort index, 0
     * to 5, that carrega_veiculos turns into a clause.
     */
    static SharedPreferences mPreferences;
    static SharedPreferences.Editor mEditPrefs;
    int posicao = 0;

//CATEGORIAS
    String categorias[] ={"Kart","Prototype","Road","GT","Touring","American Stock","Open Wheel"};

    /**
     * Gives one page per category; the page count and the tab titles both come from categorias, so
     * adding a name there adds a tab.
     */
    public class SampleAdapter extends FragmentPagerAdapter {
        Context ctxt=null;
        public SampleAdapter(Context ctxt, FragmentManager mgr) {
            super(mgr);
            this.ctxt=ctxt;
        }

        @Override
        public int getCount() {
            return categorias.length;
        }

        @Override
        public Fragment getItem(int position) {


                    // A new fragment each call; the constructor does not store position, so a page
                    // learns its category from the pager's current item when it loads.
                    return new Carros(position);


        }

        @Override
        public String getPageTitle(int position) {

                return(categorias[position]);


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    public void carrega_escuderias(String string)
    {
    }

//CLASSE PARA FRAGMENT_LISTA_CARROS
    public class Carros extends Fragment
    {


        /**
         * Grid bound to obj_carros, so a grid position is also an index into that list, which the
         * click handler relies on.
         */
        GridView veiculos;
        ListView lista;
        List<Obj_montadoras> obj_montadoras = new ArrayList();
        /**
         * Emptied and refilled on each successful load; an empty list is what makes
         * setUserVisibleHint start a fetch.
         */
        List<Obj_carros> obj_carros;



        /**
         * Shows a single-choice dialog of six sort keys with the stored index preselected. The
         * labels are added in the same order as ordemstring in carrega_veiculos, so the chosen
         * index maps straight to a clause: item 2, power, sends "potencia DESC".
         */
        public void ordenar()
        {
            int pos = mPreferences.getInt("ordem", 0);
            final AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
            builderSingle.setTitle(getString(R.string.ordenar));

            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice);
            arrayAdapter.add(getString(R.string.modelo));
            arrayAdapter.add(getString(R.string.velocidade));
            arrayAdapter.add(getString(R.string.potencia));
            arrayAdapter.add(getString(R.string.aceleracao));
            arrayAdapter.add(getString(R.string.torque));
            arrayAdapter.add(getString(R.string.frenagem));

            builderSingle.setSingleChoiceItems(arrayAdapter, pos, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // commit writes synchronously, so the new order is stored before the reload
                    // and before other pages read it.
                    mEditPrefs.putInt("ordem", item).commit();

                    dialog.cancel();
                    // Reloads at once with the new order; the pager's current tab plus one gives
                    // the server category.
                    carrega_veiculos(pager.getCurrentItem() + 1, item);
                }

            });
            builderSingle.show();
        }


        /**
         * Fills obj_montadoras with two fixed entries and starts obj_carros empty, so the first
         * visible hint triggers a load.
         */
        public Carros(int pos)
        {

            obj_montadoras.add(new Obj_montadoras(0,0,"BMW"));
            obj_montadoras.add(new Obj_montadoras(1,0,"Ferrari"));
            obj_carros= new ArrayList();

        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            super.onCreateOptionsMenu(menu, inflater);
            // Cleared first, so each fragment that adds its menu replaces the items instead of
            // appending another copy of R.menu.main.
            menu.clear();
            inflater.inflate(R.menu.main, menu);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item)
        {
            boolean b = false;
            // Only the sort item is handled here; returning true marks it consumed, and other
            // items go to the default handling.
            if(item.getItemId() == R.id.ordenar)
            {
                ordenar();
                b= true;
            }
            else
            {
                b= super.onOptionsItemSelected(item);
            }


            return b;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);

            if (isVisibleToUser)
            {

                // Fetches once per page: later visits keep the loaded list until a sort change
                // reloads it. Switching to the GT tab, index 3, sends categoria "4".
                if(obj_carros.size()==0)
                {
                    carrega_veiculos(pager.getCurrentItem()+1,mPreferences.getInt("ordem", 0));
                }


            }
        }

        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(
                    R.layout.fragment_lista_carros, container, false);

            // Lets this fragment add the sort item to the toolbar.
            setHasOptionsMenu(true);

            veiculos = (GridView) rootView.findViewById(R.id.lista_notas);


            veiculos.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                // clique em um item da grade abre os detalhes do veículo
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Each car field travels as its own extra under a fixed key; codigo_categoria
                    // is the zero-based tab index, unlike the plus-one value sent to the server.
                    Intent intent = new Intent(Principal_Veiculos.this, CollapsingToolbarActivity.class);
                    intent.putExtra("codigo", obj_carros.get(position).getCodigo());
                    intent.putExtra("codigo_categoria", pager.getCurrentItem());
                    intent.putExtra("codigo_montadora", obj_carros.get(position).getCodigo_montadora());
                    intent.putExtra("velocidade_maxima", obj_carros.get(position).getVelocidade_max());
                    intent.putExtra("potencia", obj_carros.get(position).getPotencia());
                    intent.putExtra("peso", obj_carros.get(position).getPeso());
                    intent.putExtra("torque", obj_carros.get(position).getTorque());
                    intent.putExtra("modelo", obj_carros.get(position).getModelo());
                    intent.putExtra("fabricacao", obj_carros.get(position).getFabricacao());
                    intent.putExtra("tracao", obj_carros.get(position).getTracao());
                    intent.putExtra("motor", obj_carros.get(position).getMotor());
                    intent.putExtra("balanco_peso", obj_carros.get(position).getBalanco_peso());
                    intent.putExtra("url_imagem", obj_carros.get(position).getUrl_imagem());
                    intent.putExtra("aceleracao", obj_carros.get(position).getAceleracao());
                    intent.putExtra("frenagem", obj_carros.get(position).getFrenagem());
                    intent.putExtra("distancia_eixos", obj_carros.get(position).getDistancia_eixos());

                    startActivity(intent);
                }
            });

            return rootView;
        }

        /**
         * categoria is the one-based category and is sent as-is; ordem indexes ordemstring and
         * must be 0 to 5. Model sorts ascending; speed, power and torque sort descending;
         * acceleration and braking sort ascending.
         */
        public void carrega_veiculos(int categoria, int ordem)
        {
            String[] ordemstring =
            {
                "modelo ASC",
                "velocidade_maxima DESC",
                "potencia DESC",
                "aceleracao ASC",
                "torque DESC",
                "frenagem ASC"
            };

            // Arguments are positional: url[0] is the endpoint, url[1] the category and url[2] the
            // sort clause, as doInBackground reads them.
            new AssycCarros().execute("http://www.carros-api.example/dash/php/select_carros.php",Integer.toString(categoria), ordemstring[ordem]);
        }


        public class AssycCarros extends AsyncTask<String,Void, String>
        {
            /**
             * Created in onPreExecute and dismissed in onPostExecute.
             */
            ProgressDialog pd;

            protected void onPreExecute()
            {
                super.onPreExecute();

                // exibe caixa de diálogo pré execução
                pd = new ProgressDialog(Principal_Veiculos.this);
                pd.setTitle(getString(R.string.carregando));
                pd.setMessage(getString(R.string.buscandoveiculos));
                // Back cannot close it; the button only dismisses the dialog, and the task keeps
                // running and still fills the grid when it ends.
                pd.setCancelable(false);
                pd.setButton(ProgressDialog.BUTTON_POSITIVE, getString(R.string.cancelar),new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which) {
                        pd.dismiss();
                    }
                });
                pd.show();
            }

            @Override
            protected String doInBackground(String... url)
            {
                // Stays null if the request throws; onPostExecute reads null as failure and shows
                // a toast.
                String result = null;


                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(url[0]);
                try
                {
                    ArrayList<NameValuePair> valores = new ArrayList<NameValuePair>();
                    valores.add(new BasicNameValuePair("categoria", url[1]));
                    valores.add(new BasicNameValuePair("ordem", url[2]));
                    // Sent as a form-encoded body with the fields categoria and ordem.
                    httpPost.setEntity(new UrlEncodedFormEntity(valores));
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    // The body is returned as text whatever the status; a body that isn't the
                    // expected JSON ends in the JSONException toast.
                    result = EntityUtils.toString(httpResponse.getEntity());


                } catch (ClientProtocolException e) {

                } catch (IOException e) {

                }

                return result;
            }

            @Override
            protected void onPostExecute(String result)
            {
                // The progress dialog is dismissed on both success and failure before the result
                // is handled.
                // After a rotation this activity is gone, and the dialog's window with it.
                if (!getSupportFragmentManager().isDestroyed()) pd.dismiss();


                if (result != null)
                {
                    // Cleared and bound before parsing, so the grid empties first and shows the
                    // new cars on notifyDataSetChanged.
                    obj_carros.clear();
                    AdapterVideos adapter = new AdapterVideos(Principal_Veiculos.this, obj_carros);
                    veiculos.setAdapter(adapter);

                    try {
                        JSONObject jsonResponse = new JSONObject(result);
                        // Expects an object holding a "carros" array; a missing key or a
                        // non-object reply throws JSONException.
                        JSONArray jsonMainNode = jsonResponse.getJSONArray("carros");


                        for (int i = 0; i < jsonMainNode.length(); i++)
                        {
                            JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
                            // optInt returns 0 for a missing or non-numeric field, optString an
                            // empty string and optDouble NaN, so absent fields don't stop the
                            // loop.
                            int codigo = jsonChildNode.optInt("codigo");
                            int codigo_categoria= jsonChildNode.optInt("codigo_categoria");
                            int codigo_montadora= jsonChildNode.optInt("codigo_montadora");
                            int velocidade_maxima= jsonChildNode.optInt("velocidade_maxima");
                            int potencia=jsonChildNode.optInt("potencia");
                            int peso=jsonChildNode.optInt("peso");
                            int torque=jsonChildNode.optInt("torque");
                            String modelo= jsonChildNode.optString("modelo");
                            String fabricacao= jsonChildNode.optString("fabricacao");
                            String tracao= jsonChildNode.optString("tracao");
                            String motor= jsonChildNode.optString("motor");
                            String balanco_peso= jsonChildNode.optString("balanco_peso");
                            String url_imagem= jsonChildNode.optString("url_imagem");
                            float aceleracao= (float)jsonChildNode.optDouble("aceleracao");
                            float frenagem= (float)jsonChildNode.optDouble("frenagem");
                            float distancia_eixos= (float)jsonChildNode.optDouble("distancia_eixos");



                            // Argument order follows the Obj_carros constructor, which mixes
                            // strings and numbers; two swapped ints or strings would still
                            // compile.
                            obj_carros.add(new Obj_carros( codigo,  modelo,  fabricacao,  tracao,  motor,  codigo_categoria,  codigo_montadora,  velocidade_maxima,  potencia,  aceleracao,  frenagem,  peso,  torque,  balanco_peso,  distancia_eixos,  url_imagem));


                        }

                    } catch (JSONException e) {
                        // Cars parsed before the bad element stay in the list and are still shown
                        // by the notify below.
                        Toast.makeText(Principal_Veiculos.this, getString(R.string.erroaocoletar), Toast.LENGTH_SHORT).show();
                    }

                    // Runs on success and after a parse error, so the grid shows whatever was
                    // parsed.
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    Toast.makeText(Principal_Veiculos.this, getString(R.string.erroaocoletar), Toast.LENGTH_SHORT).show();
                }
            }
            private String convertInputStreamToString(InputStream inputStream) throws IOException
            {
                BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
                String line = "";
                String result = "";
                while ((line = bufferedReader.readLine()) != null) {
                    result += line;

                }
                inputStream.close();
                return result;

            }


        }
    }







    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The pages are inner classes, which the framework cannot re-create: the adapter makes them anew.
        if (savedInstanceState != null) savedInstanceState.remove("android:support:fragments");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_garagem);

        // These preferences are static and shared by every Carros fragment. They must be assigned
        // before the adapter creates fragments that read them.
        mPreferences = getSharedPreferences("minhapreferencia", MODE_PRIVATE);
        mEditPrefs = mPreferences.edit();

        // Looked up before the adapter is set, since the fragments read pager when they load.
        pager = (ViewPager) findViewById(R.id.viewPager);
        slide =(SlidingTabLayout) findViewById(R.id.tabs);


        final Toolbar tool = (Toolbar) findViewById(R.id.toolbar);
        tool.setTitle(getString(R.string.garagem));
        setSupportActionBar(tool);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // A limit of 7 with 7 categories keeps every page alive once created, so each page's
        // loaded list survives tab switches.
        pager.setOffscreenPageLimit(7);
        pager.setAdapter(buildAdapter());
        slide.setViewPager(pager);


    }








    private PagerAdapter buildAdapter() {
        // Uses the support fragment manager, the one whose saved fragment state onCreate removes.
        return(new SampleAdapter(Principal_Veiculos.this, getSupportFragmentManager()));
    }


}

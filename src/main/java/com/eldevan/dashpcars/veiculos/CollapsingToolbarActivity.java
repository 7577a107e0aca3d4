/*
 * Displays one car passed in by intent: a collapsing header with the car's image, and two tabbed
 * pages in a ViewPager, one for the car's specifications and one for setups fetched from a server.
 * onCreate reads the extras into objeto and creates the nine setup lists. The two page fragments
 * are inner classes that read objeto, the lists, the text view fields and the floating button
 * straight from the activity. The setups page posts the car code, parses the JSON reply and fills
 * the lists so that index i of every list describes the same setup. A tap on a row opens Ver_Setup
 * read-only with every value as an extra. A long press on a row owned by the current user offers
 * editing in Ver_Setup, or removal through a second POST, after which that index is dropped from
 * every list.
 */
package com.eldevan.dashpcars.veiculos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevan.dashpcars.MainActivity;
import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.RecyclerInterface;
import com.eldevan.dashpcars.fab.FloatingActionButton;
import com.eldevan.dashpcars.pojo.Obj_carros;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Aero;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Alinhamento;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Amortecedores;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Diferencial;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Marcha;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Motor;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Pneu;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Suspencao;
import com.eldevan.dashpcars.setup.Cadastro_Setup;
import com.eldevan.dashpcars.setup.RecyclerAdapterSetup;
import com.eldevan.dashpcars.setup.Ver_Setup;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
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

public class CollapsingToolbarActivity extends AppCompatActivity {

    ViewPager pager;
    SlidingTabLayout slide;
    ImageView imagem;
    CollapsingToolbarLayout co;
    /**
     * These fields stay null until Especificacoes.onCreateView binds them to its inflated layout,
     * so carrega_informacoes_capa must only run after that binding.
     */
    TextView tx_modelo, tx_fabricacao, tx_categoria, tx_potencia, tx_motor, tx_torque, tx_velocidade_max, tx_aceleracao, tx_peso, tx_frenagem, tx_tracao, tx_balanco, tx_distancia;
    /**
     * Indexed by the car's codigo_categoria in carrega_informacoes_capa, so that code must lie in
     * 0..6. For example, 3 shows "GT", and a value of 7 or more would throw
     * ArrayIndexOutOfBoundsException.
     */
    String categorias[] = {"Kart", "Prototype", "Road", "GT", "Touring", "American Stock", "Open Wheel"};
    /**
     * Holds the two tab titles; its length of 2 is the page count returned by
     * SampleAdapter.getCount, and getPageTitle indexes it by position.
     */
    String menu[] = new String[2];
    /**
     * Filled from the "codigo" extra, which defaults to 0 when the intent lacks it.
     */
    int codigo_carro = 0;
    int posicao;
    Obj_carros objeto;
    FloatingActionButton fab;
    /**
     * These nine lists run in parallel: entry i of each holds one part of the same setup. They are
     * filled together in AssycCarros.onPostExecute and read at the same index by the tap and
     * long-press handlers, so every change must keep them the same length.
     */
    List<Obj_Setup> listaobj;
    List<Obj_Setup_Pneu> objpneu;
    List<Obj_Setup_Aero> objaero;
    List<Obj_Setup_Alinhamento> objalinha;
    List<Obj_Setup_Amortecedores> objamor;
    List<Obj_Setup_Diferencial> objdif;
    List<Obj_Setup_Marcha> objrelacao;
    List<Obj_Setup_Suspencao> objsusp;
    List<Obj_Setup_Motor> objmotor;


    /**
     * Builds the toolbar, header image, pager and tabs, then turns the intent extras into objeto.
     * The page fragments read objeto and the lists, so both must be set before any page's view is
     * created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are inner classes, which the framework cannot re-create: the adapter makes them anew.
        if (savedInstanceState != null) savedInstanceState.remove("android:support:fragments");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);
        Intent c = getIntent();
        // The titles must be in menu before slide.setViewPager below, because the tab strip asks
        // the adapter's getPageTitle for them.
        menu[0] = getString(R.string.especificacoes);
        menu[1] = "Setups";
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imagem = (ImageView) findViewById(R.id.backdrop);
        co = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        co.setContentScrimColor(Color.parseColor("#353535"));
        pager = (ViewPager) findViewById(R.id.viewpager);
        // The button starts hidden because page 0 is the specifications page; SetupsCarro shows it
        // when it becomes visible, and Especificacoes hides it again.
        fab = (FloatingActionButton) findViewById(R.id.fabbutton_edit);
        fab.animate();
        fab.hide();
        slide = (SlidingTabLayout) findViewById(R.id.tabs);
        pager.setAdapter(buildAdapter());
        slide.setViewPager(pager);
        // Fresh empty lists; an empty listaobj is what makes SetupsCarro start a fetch when it
        // becomes visible.
        listaobj = new ArrayList<>();
        objpneu = new ArrayList<>();
        objaero = new ArrayList<>();
        objalinha = new ArrayList<>();
        objamor = new ArrayList<>();
        objdif = new ArrayList<>();
        objrelacao = new ArrayList<>();
        objmotor = new ArrayList<>();
        objsusp = new ArrayList<>();
        // Missing numeric extras fall back to 0, and missing string extras come back as null, so
        // objeto may carry nulls into the text views.
        codigo_carro = c.getIntExtra("codigo", 0);
        String modelo = c.getStringExtra("modelo");
        String urlimagem = c.getStringExtra("url_imagem");
        int codigo_categoria = c.getIntExtra("codigo_categoria", 0);
        int codigo_montadora = c.getIntExtra("codigo_montadora", 0);
        String fabricacao = c.getStringExtra("fabricacao");
        String motor = c.getStringExtra("motor");
        int velocidade_maxima = c.getIntExtra("velocidade_maxima", 0);
        int potencia = c.getIntExtra("potencia", 0);
        int torque = c.getIntExtra("torque", 0);
        float aceleracao = c.getFloatExtra("aceleracao", 0);
        int peso = c.getIntExtra("peso", 0);
        String tracao = c.getStringExtra("tracao");
        String balanco_peso = c.getStringExtra("balanco_peso");
        float frenagem = c.getFloatExtra("frenagem", 0);
        float distancia_eixos = c.getFloatExtra("distancia_eixos", 0);
        // objeto is the single source for the specifications page and for the car code posted to
        // the server when setups are loaded or created.
        objeto = new Obj_carros(codigo_carro, modelo, fabricacao, tracao, motor, codigo_categoria, codigo_montadora, velocidade_maxima, potencia, aceleracao, frenagem, peso, torque, balanco_peso, distancia_eixos, urlimagem);
        // Picasso loads the image off the main thread and shows R.drawable.icon in the header
        // until the image arrives.
        Picasso.with(this).load(urlimagem).placeholder(R.drawable.icon).into(imagem);
        imagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The navigation (up) arrow closes this screen and returns to whatever activity sits below
        // it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Creates the adapter with the support fragment manager, so the two pages are attached as
     * fragments of this activity.
     */
    private PagerAdapter buildAdapter() {
        return (new SampleAdapter(this, getSupportFragmentManager()));
    }

    // Slot i of every list belongs to the same setup, so they are cleared and removed from together.
    private List<List<?>> listas() {
        return Arrays.asList(listaobj, objpneu, objaero, objalinha, objamor, objdif, objrelacao, objsusp, objmotor);
    }

    /**
     * FragmentPagerAdapter keeps each page fragment in the fragment manager once created, and
     * calls getItem only when no fragment exists yet for that position.
     */
    public class SampleAdapter extends FragmentPagerAdapter {
        Context ctxt = null;

        public SampleAdapter(Context ctxt, FragmentManager mgr) {
            super(mgr);
            this.ctxt = ctxt;
        }


        @Override
        public int getCount() {
            // Two pages: specifications at position 0 and setups at position 1.
            return menu.length;
        }

        /**
         * Position 0 gives a new Especificacoes and position 1 a new SetupsCarro; other positions
         * fall through and return null, but getCount never allows more than 0 and 1.
         */
        @Override
        public Fragment getItem(int posicao) {
            Fragment f = null;
            switch (posicao) {
                case 0:
                    f = new Especificacoes();
                    break;
                case 1:
                    f = new SetupsCarro();
                    break;
            }
            return (f);
        }

        @Override
        public String getPageTitle(int position) {
            return menu[position];
        }
    }

    /**
     * Writes each value into its bound text view with a unit suffix. For example, acel 3.2 gives
     * "3.2 seg.", velm 180 gives "180 mph", pot 500 gives "500 HP" and pes 2800 gives "2800 Lbs".
     * Strings such as mod and trac go in unchanged.
     */
    private void carrega_informacoes_capa(int cod, String mod, String fab, String trac, String mot, int cod_cat, int cod_mont, int velm, int pot, float acel,
                                          float frena, int pes, int tor, String bacopes, float distancia, String URL) {
        tx_aceleracao.setText(acel + " seg.");
        tx_modelo.setText(mod);
        tx_fabricacao.setText(fab);
        // The category is shown by name, looked up from the numeric code in categorias.
        tx_categoria.setText(categorias[cod_cat]);
        tx_motor.setText(mot);
        tx_velocidade_max.setText(velm + " mph");
        tx_potencia.setText(pot + " HP");
        tx_torque.setText(tor + " ft-lbf");
        tx_peso.setText(pes + " Lbs");
        tx_tracao.setText(trac);
        tx_balanco.setText(bacopes);
        tx_frenagem.setText(frena + " seg.");
        // Concatenating with "" turns the float into text with no unit, so 2.7f shows as "2.7".
        tx_distancia.setText(distancia + "");
    }

    /**
     * Specifications page: inflates its layout, binds the activity's text view fields to it and
     * fills them from objeto.
     */
    class Especificacoes extends Fragment {

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // Hiding here undoes the fab.show() done by SetupsCarro when the user swipes back to
            // this page.
            if (isVisibleToUser) fab.hide();

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Every tx_ field is assigned from this view before carrega_informacoes_capa runs,
            // because that method writes through the same fields.
            View v = inflater.inflate(R.layout.item_sobre_carros2, container, false);
            tx_modelo = (TextView) v.findViewById(R.id.tx_modelo);
            tx_fabricacao = (TextView) v.findViewById(R.id.tx_fabricacao);
            tx_categoria = (TextView) v.findViewById(R.id.tx_categoria);
            tx_motor = (TextView) v.findViewById(R.id.tx_motor);
            tx_velocidade_max = (TextView) v.findViewById(R.id.tx_velocidade_max);
            tx_potencia = (TextView) v.findViewById(R.id.tx_potencia);
            tx_torque = (TextView) v.findViewById(R.id.tx_torque);
            tx_aceleracao = (TextView) v.findViewById(R.id.tx_aceleracao);
            tx_peso = (TextView) v.findViewById(R.id.tx_peso);
            tx_tracao = (TextView) v.findViewById(R.id.tx_tracao);
            tx_balanco = (TextView) v.findViewById(R.id.tx_balanco);
            tx_frenagem = (TextView) v.findViewById(R.id.tx_frenagem);
            tx_distancia = (TextView) v.findViewById(R.id.tx_distancia);
            carrega_informacoes_capa(objeto.codigo, objeto.modelo, objeto.fabricacao, objeto.tracao, objeto.motor, objeto.codigo_categoria, objeto.codigo_montadora, objeto.velocidade_max,
                    objeto.potencia, objeto.aceleracao, objeto.frenagem, objeto.peso, objeto.torque, objeto.balanco_peso, objeto.distancia_eixos, objeto.url_imagem);
            return v;
        }
    }
    /**
     * Setups page and the target of the row adapter's tap and long-press callbacks. It loads
     * setups when it becomes visible, and onCreateView prepares the RecyclerView and adapter that
     * the load's results are shown in.
     */
    class SetupsCarro extends Fragment implements RecyclerInterface{
        RecyclerAdapterSetup adapterR;
        RecyclerView mSimpleRecyclerView;

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // Showing the button here and hiding it in Especificacoes makes the add-setup button
            // appear only on this page.
            if (isVisibleToUser){
                fab.show();
                // A fetch starts only while listaobj is empty. After a load that returned at least
                // one setup, revisiting the tab does not refetch; after a load with no setups,
                // each visit fetches again.
                if(listaobj.size()==0){
                    // The first argument is the endpoint URL and the second is the car code as
                    // text, which doInBackground posts as the form field codigocarro.
                    new AssycCarros().execute("http://www.setupserver.example/dash/php/select_setup.php", objeto.getCodigo() + "");

                }
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.item_setup_sobre_carro,
                    container, false);
            // The shared floating button gets its action here, so it opens the new-setup screen
            // for this car only once this page's view has been created.
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   Intent cadastrar_setup = new Intent(getActivity(), Cadastro_Setup.class);
                    cadastrar_setup.putExtra("codigo", objeto.getCodigo());
                    startActivity(cadastrar_setup);
                }
            });
            // AssycCarros.onPostExecute later uses this view and adapterR, so both must be set
            // before a load finishes.
            mSimpleRecyclerView = (RecyclerView) v.findViewById(R.id.simpleRecyclerView); // Assigning the RecyclerView Object to the xml View
            mSimpleRecyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mSimpleRecyclerView.setLayoutManager(mLayoutManager);
            // The adapter is given listaobj itself and is only attached to the RecyclerView when a
            // load completes, so the list stays blank until then.
            adapterR = new RecyclerAdapterSetup(listaobj, R.layout.item_setup, getActivity());
            // Registers this fragment so the adapter's row taps and long presses reach
            // onClickListener and onLongClickListener below.
            adapterR.setRecyclerInterface(this);

            return v;
        }

        /**
         * Opens Ver_Setup for the tapped row. It reads index position from each of the nine
         * parallel lists and copies every value under the same key name as the JSON field it came
         * from, so position must be valid in all nine lists.
         */
        @Override
        public void onClickListener(View view, int position) {
            Intent ver_setup = new Intent(CollapsingToolbarActivity.this, Ver_Setup.class);
            ver_setup.putExtra("pressao_pneu_dian_esq", objpneu.get(position).getPneu_d_e());
            ver_setup.putExtra("pressao_pneu_dian_dir", objpneu.get(position).getPneu_d_d());
            ver_setup.putExtra("pressao_pneu_tras_esq", objpneu.get(position).getPneu_t_e());
            ver_setup.putExtra("pressao_pneu_tras_dir", objpneu.get(position).getPneu_t_d());
            ver_setup.putExtra("pressao_freio", objpneu.get(position).getPressao_freio());
            ver_setup.putExtra("duto_freio", objpneu.get(position).getDuto_freio());
            ver_setup.putExtra("escorregamento_contro_tracao", objpneu.get(position).getEscorregamento_tracao());
            ver_setup.putExtra("aero_vert_dia", objaero.get(position).getAero_vert_dia());
            ver_setup.putExtra("aero_vert_tras", objaero.get(position).getAero_vert_tras());
            ver_setup.putExtra("aero_elevador", objaero.get(position).getAero_elevador());
            ver_setup.putExtra("aero_dif_peso_lateral", objaero.get(position).getAero_dif_peso_lateral());
            ver_setup.putExtra("aero_dif_peso_longitudinal", objaero.get(position).getAero_dif_peso_longitudinal());
            ver_setup.putExtra("ali_relacao_direcao", objalinha.get(position).getAli_relacao_direcao());
            ver_setup.putExtra("ali_angulo_cas_esq", objalinha.get(position).getAli_angulo_cas_esq());
            ver_setup.putExtra("ali_angulo_cas_dir", objalinha.get(position).getAli_angulo_cas_dir());
            ver_setup.putExtra("ali_cam_dia_esq", objalinha.get(position).getAli_cam_dia_esq());
            ver_setup.putExtra("ali_cam_dia_dir", objalinha.get(position).getAli_cam_dia_dir());
            ver_setup.putExtra("ali_cam_tras_esq", objalinha.get(position).getAli_cam_tras_esq());
            ver_setup.putExtra("ali_cam_tras_dir", objalinha.get(position).getAli_cam_tras_dir());
            ver_setup.putExtra("ali_angulo_converg_di", objalinha.get(position).getAli_angulo_converg_di());
            ver_setup.putExtra("ali_angulo_converg_tra", objalinha.get(position).getAli_angulo_converg_tra());
            ver_setup.putExtra("sus_barra_tras", objsusp.get(position).getSus_barra_tras());
            ver_setup.putExtra("sus_barra_dia", objsusp.get(position).getSus_barra_dia());
            ver_setup.putExtra("sus_dist_solo_dia_esq", objsusp.get(position).getSus_dist_solo_dia_esq());
            ver_setup.putExtra("sus_dist_solo_dia_dir", objsusp.get(position).getSus_dist_solo_dia_dir());
            ver_setup.putExtra("sus_dist_solo_tras_esq", objsusp.get(position).getSus_dist_solo_tras_esq());
            ver_setup.putExtra("sus_dist_solo_tras_dir", objsusp.get(position).getSus_dist_solo_tras_dir());
            ver_setup.putExtra("sus_elas_mola_dia_esq", objsusp.get(position).getSus_elas_mola_dia_esq());
            ver_setup.putExtra("sus_elas_mola_dia_dir", objsusp.get(position).getSus_elas_mola_dia_dir());
            ver_setup.putExtra("sus_elas_mola_tras_esq", objsusp.get(position).getSus_elas_mola_tras_esq());
            ver_setup.putExtra("sus_elas_mola_tras_dir", objsusp.get(position).getSus_elas_mola_tras_dir());
            ver_setup.putExtra("sus_barra_panhard_esq", objsusp.get(position).getSus_barra_panhard_esq());
            ver_setup.putExtra("sus_barra_panhard_dir", objsusp.get(position).getSus_barra_panhard_dir());
            ver_setup.putExtra("amor_imp_di_esq", objamor.get(position).getAmor_imp_di_esq());
            ver_setup.putExtra("amor_imp_di_dir", objamor.get(position).getAmor_imp_di_dir());
            ver_setup.putExtra("amor_imp_tras_esq", objamor.get(position).getAmor_imp_tras_esq());
            ver_setup.putExtra("amor_imp_tras_dir", objamor.get(position).getAmor_imp_tras_dir());
            ver_setup.putExtra("amor_lento_imp_di_esq", objamor.get(position).getAmor_lento_imp_di_esq());
            ver_setup.putExtra("amor_lento_imp_di_dir", objamor.get(position).getAmor_lento_imp_di_dir());
            ver_setup.putExtra("amor_lento_imp_tras_esq", objamor.get(position).getAmor_lento_imp_tras_esq());
            ver_setup.putExtra("amor_lento_imp_tras_dir", objamor.get(position).getAmor_lento_imp_tras_dir());
            ver_setup.putExtra("amor_rapido_imp_di_esq", objamor.get(position).getAmor_rapido_imp_di_esq());
            ver_setup.putExtra("amor_rapido_imp_di_dir", objamor.get(position).getAmor_rapido_imp_di_dir());
            ver_setup.putExtra("amor_rapido_imp_tras_esq", objamor.get(position).getAmor_rapido_imp_tras_esq());
            ver_setup.putExtra("amor_rapido_imp_tras_dir", objamor.get(position).getAmor_rapido_imp_tras_dir());
            ver_setup.putExtra("amor_retorno_lento_di_esq", objamor.get(position).getAmor_retorno_lento_di_esq());
            ver_setup.putExtra("amor_retorno_lento_di_dir", objamor.get(position).getAmor_retorno_lento_di_dir());
            ver_setup.putExtra("amor_retorno_lento_tras_esq", objamor.get(position).getAmor_retorno_lento_tras_esq());
            ver_setup.putExtra("amor_retorno_lento_tras_dir", objamor.get(position).getAmor_retorno_lento_tras_dir());
            ver_setup.putExtra("dif_lim_ace", objdif.get(position).getDif_lim_ace());
            ver_setup.putExtra("dif_lim_des", objdif.get(position).getDif_lim_des());
            ver_setup.putExtra("dif_pre_carga", objdif.get(position).getDif_pre_carga());
            ver_setup.putExtra("dif_visco", objdif.get(position).getDif_visco());
            ver_setup.putExtra("dif_radiador", objdif.get(position).getDif_radiador());
            ver_setup.putExtra("marcha_final", objrelacao.get(position).getMarcha_final());
            ver_setup.putExtra("marcha1", objrelacao.get(position).getMarcha1());
            ver_setup.putExtra("marcha2", objrelacao.get(position).getMarcha2());
            ver_setup.putExtra("marcha3", objrelacao.get(position).getMarcha3());
            ver_setup.putExtra("marcha4", objrelacao.get(position).getMarcha4());
            ver_setup.putExtra("marcha5", objrelacao.get(position).getMarcha5());
            ver_setup.putExtra("marcha6", objrelacao.get(position).getMarcha6());
            ver_setup.putExtra("marcha7", objrelacao.get(position).getMarcha7());
            ver_setup.putExtra("marcha8", objrelacao.get(position).getMarcha8());
            ver_setup.putExtra("marcha_sensibilidade_pico", objrelacao.get(position).getMarcha_sensibilidade_pico());
            ver_setup.putExtra("motor_carga", objmotor.get(position).getMotor_carga());
            ver_setup.putExtra("motor_combustivel", objmotor.get(position).getMotor_combustivel());
            ver_setup.putExtra("motor_pressao", objmotor.get(position).getMotor_pressao());
            ver_setup.putExtra("motor_mapeamento", objmotor.get(position).getMotor_mapeamento());
            ver_setup.putExtra("moto_restritor", objmotor.get(position).getMoto_restritor());
            ver_setup.putExtra("descricao", listaobj.get(position).getDescricao());
            // false marks the screen as view-only, unlike the long-press edit path, which passes
            // true along with idsetup and codigo.
            ver_setup.putExtra("editar", false);
            startActivity(ver_setup);
        }

        /**
         * Posts the car code to the select endpoint in the background, then rebuilds the nine
         * lists from the JSON reply on the main thread and attaches the adapter.
         */
        public class AssycCarros extends AsyncTask<String, Void, String> {
            ProgressDialog pd;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // setCancelable(false) stops the back key from closing the dialog. The cancel
                // button only dismisses it; the task keeps running and its result is still
                // applied.
                pd = new ProgressDialog(getActivity());
                pd.setTitle(getString(R.string.carregando));
                pd.setMessage(getString(R.string.carregandosetup));
                pd.setCancelable(false);
                pd.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pd.dismiss();
                    }
                });
                pd.show();
            }

            @Override
            protected String doInBackground(String... url_dados) {
                // Returns the response body as text, whatever the HTTP status, or null when the
                // request throws ClientProtocolException or IOException. onPostExecute treats null
                // as a failed load.
                String result = null;
                String url_select = url_dados[0];
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(url_select);
                try {
                    ArrayList<NameValuePair> list = new ArrayList<>();
                    // The server receives the car code as the form field codigocarro, URL-encoded
                    // in the POST body.
                    list.add(new BasicNameValuePair("codigocarro", url_dados[1]));
                    httpPost.setEntity(new UrlEncodedFormEntity(list));
                    HttpResponse resposta = httpClient.execute(httpPost);
                    return EntityUtils.toString(resposta.getEntity());
                } catch (ClientProtocolException e) {
                } catch (IOException e) {
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                // After a rotation this activity is gone, and the dialog's window with it.
                if (!getSupportFragmentManager().isDestroyed()) pd.dismiss();
                // A null result means the request failed, which leads to the short error toast at
                // the end instead of touching the lists.
                if (result != null) {
                    // All nine lists are emptied together before refilling, so repeated loads do
                    // not duplicate rows and index i still means the same setup in each list.
                    for (List<?> lista : listas()) lista.clear();
                    try {
                        // The reply must be an object whose "setup" key holds an array. If it does
                        // not parse, or an element is not an object, JSONException is caught, and
                        // only the setups read before that point stay in the lists.
                        JSONObject jsonResponse = new JSONObject(result);
                        JSONArray jsonMainNode = jsonResponse.getJSONArray("setup");
                        for (int i = 0; i < jsonMainNode.length(); i++) {
                            JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
                            // The opt methods never throw: a missing key gives 0 from optInt, ""
                            // from optString and NaN from optDouble, which the float cast keeps as
                            // Float.NaN. No JSON read sits between the nine add calls, so an
                            // exception cannot leave the lists of unequal length.
                            int codigo = jsonChildNode.optInt("codigo_setup");
                            String descricao = jsonChildNode.optString("descricao");
                            String codigo_usuario_setup = jsonChildNode.optString("codigo_usuario_setup");
                            String data_inclusao = jsonChildNode.optString("data_inclusao");
                            String pista = jsonChildNode.optString("pista");
                            // This local shadows the activity's codigo_carro field; it is the car
                            // code from this JSON row and goes into that row's Obj_Setup.
                            int codigo_carro = jsonChildNode.optInt("codigo_carro");
                            float pneu_d_e = (float) jsonChildNode.optDouble("pressao_pneu_dian_esq");
                            float pneu_d_d = (float) jsonChildNode.optDouble("pressao_pneu_dian_dir");
                            float pneu_t_e = (float) jsonChildNode.optDouble("pressao_pneu_tras_esq");
                            float pneu_t_d = (float) jsonChildNode.optDouble("pressao_pneu_tras_dir");
                            float pressao_freio = (float) jsonChildNode.optDouble("pressao_freio");
                            float duto_freio = (float) jsonChildNode.optDouble("duto_freio");
                            float escorregamento_contro_tracao = (float) jsonChildNode.optDouble("escorregamento_contro_tracao");
                            float aero_vert_dia = (float) jsonChildNode.optDouble("aero_vert_dia");
                            float aero_vert_tras = (float) jsonChildNode.optDouble("aero_vert_tras");
                            float aero_elevador = (float) jsonChildNode.optDouble("aero_elevador");
                            float aero_dif_peso_lateral = (float) jsonChildNode.optDouble("aero_dif_peso_lateral");
                            float aero_dif_peso_longitudinal = (float) jsonChildNode.optDouble("aero_dif_peso_longitudinal");
                            float ali_relacao_direcao = (float) jsonChildNode.optDouble("ali_relacao_direcao");
                            float ali_angulo_cas_esq = (float) jsonChildNode.optDouble("ali_angulo_cas_esq");
                            float ali_angulo_cas_dir = (float) jsonChildNode.optDouble("ali_angulo_cas_dir");
                            float ali_cam_dia_esq = (float) jsonChildNode.optDouble("ali_cam_dia_esq");
                            float ali_cam_dia_dir = (float) jsonChildNode.optDouble("ali_cam_dia_dir");
                            float ali_cam_tras_esq = (float) jsonChildNode.optDouble("ali_cam_tras_esq");
                            float ali_cam_tras_dir = (float) jsonChildNode.optDouble("ali_cam_tras_dir");
                            float ali_angulo_converg_di = (float) jsonChildNode.optDouble("ali_angulo_converg_di");
                            float ali_angulo_converg_tra = (float) jsonChildNode.optDouble("ali_angulo_converg_tra");
                            float sus_barra_tras = (float) jsonChildNode.optDouble("sus_barra_tras");
                            float sus_barra_dia = (float) jsonChildNode.optDouble("sus_barra_dia");
                            float sus_dist_solo_dia_esq = (float) jsonChildNode.optDouble("sus_dist_solo_dia_esq");
                            float sus_dist_solo_dia_dir = (float) jsonChildNode.optDouble("sus_dist_solo_dia_dir");
                            float sus_dist_solo_tras_esq = (float) jsonChildNode.optDouble("sus_dist_solo_tras_esq");
                            float sus_dist_solo_tras_dir = (float) jsonChildNode.optDouble("sus_dist_solo_tras_dir");
                            float sus_elas_mola_dia_esq = (float) jsonChildNode.optDouble("sus_elas_mola_dia_esq");
                            float sus_elas_mola_dia_dir = (float) jsonChildNode.optDouble("sus_elas_mola_dia_dir");
                            float sus_elas_mola_tras_esq = (float) jsonChildNode.optDouble("sus_elas_mola_tras_esq");
                            float sus_elas_mola_tras_dir = (float) jsonChildNode.optDouble("sus_elas_mola_tras_dir");
                            float sus_barra_panhard_esq = (float) jsonChildNode.optDouble("sus_barra_panhard_esq");
                            float sus_barra_panhard_dir = (float) jsonChildNode.optDouble("sus_barra_panhard_dir");
                            float amor_imp_di_esq = (float) jsonChildNode.optDouble("amor_imp_di_esq");
                            float amor_imp_di_dir = (float) jsonChildNode.optDouble("amor_imp_di_dir");
                            float amor_imp_tras_esq = (float) jsonChildNode.optDouble("amor_imp_tras_esq");
                            float amor_imp_tras_dir = (float) jsonChildNode.optDouble("amor_imp_tras_dir");
                            float amor_lento_imp_di_esq = (float) jsonChildNode.optDouble("amor_lento_imp_di_esq");
                            float amor_lento_imp_di_dir = (float) jsonChildNode.optDouble("amor_lento_imp_di_dir");
                            float amor_lento_imp_tras_esq = (float) jsonChildNode.optDouble("amor_lento_imp_tras_esq");
                            float amor_lento_imp_tras_dir = (float) jsonChildNode.optDouble("amor_lento_imp_tras_dir");
                            float amor_rapido_imp_di_esq = (float) jsonChildNode.optDouble("amor_rapido_imp_di_esq");
                            float amor_rapido_imp_di_dir = (float) jsonChildNode.optDouble("amor_rapido_imp_di_dir");
                            float amor_rapido_imp_tras_esq = (float) jsonChildNode.optDouble("amor_rapido_imp_tras_esq");
                            float amor_rapido_imp_tras_dir = (float) jsonChildNode.optDouble("amor_rapido_imp_tras_dir");
                            float amor_retorno_lento_di_esq = (float) jsonChildNode.optDouble("amor_retorno_lento_di_esq");
                            float amor_retorno_lento_di_dir = (float) jsonChildNode.optDouble("amor_retorno_lento_di_dir");
                            float amor_retorno_lento_tras_esq = (float) jsonChildNode.optDouble("amor_retorno_lento_tras_esq");
                            float amor_retorno_lento_tras_dir = (float) jsonChildNode.optDouble("amor_retorno_lento_tras_dir");
                            float dif_lim_ace = (float) jsonChildNode.optDouble("dif_lim_ace");
                            float dif_lim_des = (float) jsonChildNode.optDouble("dif_lim_des");
                            float dif_pre_carga = (float) jsonChildNode.optDouble("dif_pre_carga");
                            float dif_visco = (float) jsonChildNode.optDouble("dif_visco");
                            float dif_radiador = (float) jsonChildNode.optDouble("dif_radiador");
                            float marcha_final = (float) jsonChildNode.optDouble("marcha_final");
                            float marcha1 = (float) jsonChildNode.optDouble("marcha1");
                            float marcha2 = (float) jsonChildNode.optDouble("marcha2");
                            float marcha3 = (float) jsonChildNode.optDouble("marcha3");
                            float marcha4 = (float) jsonChildNode.optDouble("marcha4");
                            float marcha5 = (float) jsonChildNode.optDouble("marcha5");
                            float marcha6 = (float) jsonChildNode.optDouble("marcha6");
                            float marcha7 = (float) jsonChildNode.optDouble("marcha7");
                            float marcha8 = (float) jsonChildNode.optDouble("marcha8");
                            float marcha_sensibilidade_pico = (float) jsonChildNode.optDouble("marcha_sensibilidade_pico");
                            float motor_carga = (float) jsonChildNode.optDouble("motor_carga");
                            float motor_combustivel = (float) jsonChildNode.optDouble("motor_combustivel");
                            float motor_pressao = (float) jsonChildNode.optDouble("motor_pressao");
                            float motor_mapeamento = (float) jsonChildNode.optDouble("motor_mapeamento");
                            float moto_restritor = (float) jsonChildNode.optDouble("moto_restritor");
                            // Each pass adds exactly one entry to each of the nine lists. The
                            // order of the adds differs from listas() but does not matter, since
                            // all nine grow by one per setup.
                            objmotor.add(new Obj_Setup_Motor(motor_carga, motor_combustivel, motor_pressao, motor_mapeamento, moto_restritor));
                            objrelacao.add(new Obj_Setup_Marcha(marcha_final, marcha1, marcha2, marcha3, marcha4, marcha5, marcha6, marcha7, marcha8, marcha_sensibilidade_pico));
                            objdif.add(new Obj_Setup_Diferencial(dif_lim_ace, dif_lim_des, dif_pre_carga, dif_visco, dif_radiador));
                            objpneu.add(new Obj_Setup_Pneu(pneu_d_e, pneu_d_d, pneu_t_e, pneu_t_d, pressao_freio, duto_freio, escorregamento_contro_tracao));
                            objaero.add(new Obj_Setup_Aero(aero_vert_dia, aero_vert_tras, aero_elevador, aero_dif_peso_lateral, aero_dif_peso_longitudinal));
                            objalinha.add(new Obj_Setup_Alinhamento(ali_relacao_direcao, ali_angulo_cas_esq, ali_angulo_cas_dir, ali_cam_dia_esq, ali_cam_dia_dir, ali_cam_tras_esq, ali_cam_tras_dir, ali_angulo_converg_di, ali_angulo_converg_tra));
                            objsusp.add(new Obj_Setup_Suspencao(sus_barra_tras, sus_barra_dia, sus_dist_solo_dia_esq, sus_dist_solo_dia_dir, sus_dist_solo_tras_esq, sus_dist_solo_tras_dir, sus_elas_mola_dia_esq, sus_elas_mola_dia_dir, sus_elas_mola_tras_esq, sus_elas_mola_tras_dir, sus_barra_panhard_esq, sus_barra_panhard_dir));
                            objamor.add(new Obj_Setup_Amortecedores(amor_imp_di_esq, amor_imp_di_dir, amor_imp_tras_esq, amor_imp_tras_dir, amor_lento_imp_di_esq, amor_lento_imp_di_dir, amor_lento_imp_tras_esq, amor_lento_imp_tras_dir, amor_rapido_imp_di_esq, amor_rapido_imp_di_dir, amor_rapido_imp_tras_esq, amor_rapido_imp_tras_dir, amor_retorno_lento_di_esq, amor_retorno_lento_di_dir, amor_retorno_lento_tras_esq, amor_retorno_lento_tras_dir));
                            listaobj.add(new Obj_Setup(codigo, codigo_carro, codigo_usuario_setup, descricao, pista, data_inclusao));
                        }

                    } catch (JSONException e) {
                    }
                    // The adapter is set again on every load so the RecyclerView rebinds from the
                    // refilled listaobj.
                    mSimpleRecyclerView.setAdapter(adapterR);
                    // A reply that parsed to no setups, or failed before the first one, shows the
                    // long "no setup" toast over an empty list.
                    if (listaobj.size() == 0) {
                        Toast.makeText(CollapsingToolbarActivity.this, getString(R.string.nenhumsetup), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Only reached when doInBackground returned null, for example when there is no
                    // network.
                    Toast.makeText(CollapsingToolbarActivity.this, getString(R.string.erro), Toast.LENGTH_SHORT).show();
                }
            }
        }
        /**
         * Reads the stream line by line and joins the lines with no separators, since readLine
         * strips line endings; "a\nb" becomes "ab". The stream is closed after the last line is
         * read.
         */
        private String convertInputStreamToString(InputStream inputStream) throws IOException {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            String result = "";
            while ((line = bufferedReader.readLine()) != null)
                result += line;
            inputStream.close();
            return result;
        }

        /**
         * Offers edit and remove only for setups whose user code matches MainActivity.MEU_ID.
         * Returns true in every case, so the long press is always consumed, even when no dialog
         * opens.
         */
        @Override
        public boolean onLongClickListener(View view, final int position) {
            // Concatenating with "" turns the user code into a string; trim drops surrounding
            // spaces before the comparison with MEU_ID.
            String meuid=""+listaobj.get(position).getCodigo_usuario();
            if (meuid.trim().equals(MainActivity.MEU_ID)) {
                new AlertDialog.Builder(CollapsingToolbarActivity.this)
                        .setMessage(getString(R.string.desejafazeralgo))
                        .setPositiveButton(getString(R.string.editar), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Same extras as the tap path, but editar is true and the setup
                                // and car codes are added so Ver_Setup can tell which saved setup
                                // it is changing.
                                Intent editar = new Intent(CollapsingToolbarActivity.this, Ver_Setup.class);
                                editar.putExtra("pressao_pneu_dian_esq", objpneu.get(position).getPneu_d_e());
                                editar.putExtra("pressao_pneu_dian_dir", objpneu.get(position).getPneu_d_d());
                                editar.putExtra("pressao_pneu_tras_esq", objpneu.get(position).getPneu_t_e());
                                editar.putExtra("pressao_pneu_tras_dir", objpneu.get(position).getPneu_t_d());
                                editar.putExtra("pressao_freio", objpneu.get(position).getPressao_freio());
                                editar.putExtra("duto_freio", objpneu.get(position).getDuto_freio());
                                editar.putExtra("escorregamento_contro_tracao", objpneu.get(position).getEscorregamento_tracao());
                                editar.putExtra("aero_vert_dia", objaero.get(position).getAero_vert_dia());
                                editar.putExtra("aero_vert_tras", objaero.get(position).getAero_vert_tras());
                                editar.putExtra("aero_elevador", objaero.get(position).getAero_elevador());
                                editar.putExtra("aero_dif_peso_lateral", objaero.get(position).getAero_dif_peso_lateral());
                                editar.putExtra("aero_dif_peso_longitudinal", objaero.get(position).getAero_dif_peso_longitudinal());
                                editar.putExtra("ali_relacao_direcao", objalinha.get(position).getAli_relacao_direcao());
                                editar.putExtra("ali_angulo_cas_esq", objalinha.get(position).getAli_angulo_cas_esq());
                                editar.putExtra("ali_angulo_cas_dir", objalinha.get(position).getAli_angulo_cas_dir());
                                editar.putExtra("ali_cam_dia_esq", objalinha.get(position).getAli_cam_dia_esq());
                                editar.putExtra("ali_cam_dia_dir", objalinha.get(position).getAli_cam_dia_dir());
                                editar.putExtra("ali_cam_tras_esq", objalinha.get(position).getAli_cam_tras_esq());
                                editar.putExtra("ali_cam_tras_dir", objalinha.get(position).getAli_cam_tras_dir());
                                editar.putExtra("ali_angulo_converg_di", objalinha.get(position).getAli_angulo_converg_di());
                                editar.putExtra("ali_angulo_converg_tra", objalinha.get(position).getAli_angulo_converg_tra());
                                editar.putExtra("sus_barra_tras", objsusp.get(position).getSus_barra_tras());
                                editar.putExtra("sus_barra_dia", objsusp.get(position).getSus_barra_dia());
                                editar.putExtra("sus_dist_solo_dia_esq", objsusp.get(position).getSus_dist_solo_dia_esq());
                                editar.putExtra("sus_dist_solo_dia_dir", objsusp.get(position).getSus_dist_solo_dia_dir());
                                editar.putExtra("sus_dist_solo_tras_esq", objsusp.get(position).getSus_dist_solo_tras_esq());
                                editar.putExtra("sus_dist_solo_tras_dir", objsusp.get(position).getSus_dist_solo_tras_dir());
                                editar.putExtra("sus_elas_mola_dia_esq", objsusp.get(position).getSus_elas_mola_dia_esq());
                                editar.putExtra("sus_elas_mola_dia_dir", objsusp.get(position).getSus_elas_mola_dia_dir());
                                editar.putExtra("sus_elas_mola_tras_esq", objsusp.get(position).getSus_elas_mola_tras_esq());
                                editar.putExtra("sus_elas_mola_tras_dir", objsusp.get(position).getSus_elas_mola_tras_dir());
                                editar.putExtra("sus_barra_panhard_esq", objsusp.get(position).getSus_barra_panhard_esq());
                                editar.putExtra("sus_barra_panhard_dir", objsusp.get(position).getSus_barra_panhard_dir());
                                editar.putExtra("amor_imp_di_esq", objamor.get(position).getAmor_imp_di_esq());
                                editar.putExtra("amor_imp_di_dir", objamor.get(position).getAmor_imp_di_dir());
                                editar.putExtra("amor_imp_tras_esq", objamor.get(position).getAmor_imp_tras_esq());
                                editar.putExtra("amor_imp_tras_dir", objamor.get(position).getAmor_imp_tras_dir());
                                editar.putExtra("amor_lento_imp_di_esq", objamor.get(position).getAmor_lento_imp_di_esq());
                                editar.putExtra("amor_lento_imp_di_dir", objamor.get(position).getAmor_lento_imp_di_dir());
                                editar.putExtra("amor_lento_imp_tras_esq", objamor.get(position).getAmor_lento_imp_tras_esq());
                                editar.putExtra("amor_lento_imp_tras_dir", objamor.get(position).getAmor_lento_imp_tras_dir());
                                editar.putExtra("amor_rapido_imp_di_esq", objamor.get(position).getAmor_rapido_imp_di_esq());
                                editar.putExtra("amor_rapido_imp_di_dir", objamor.get(position).getAmor_rapido_imp_di_dir());
                                editar.putExtra("amor_rapido_imp_tras_esq", objamor.get(position).getAmor_rapido_imp_tras_esq());
                                editar.putExtra("amor_rapido_imp_tras_dir", objamor.get(position).getAmor_rapido_imp_tras_dir());
                                editar.putExtra("amor_retorno_lento_di_esq", objamor.get(position).getAmor_retorno_lento_di_esq());
                                editar.putExtra("amor_retorno_lento_di_dir", objamor.get(position).getAmor_retorno_lento_di_dir());
                                editar.putExtra("amor_retorno_lento_tras_esq", objamor.get(position).getAmor_retorno_lento_tras_esq());
                                editar.putExtra("amor_retorno_lento_tras_dir", objamor.get(position).getAmor_retorno_lento_tras_dir());
                                editar.putExtra("dif_lim_ace", objdif.get(position).getDif_lim_ace());
                                editar.putExtra("dif_lim_des", objdif.get(position).getDif_lim_des());
                                editar.putExtra("dif_pre_carga", objdif.get(position).getDif_pre_carga());
                                editar.putExtra("dif_visco", objdif.get(position).getDif_visco());
                                editar.putExtra("dif_radiador", objdif.get(position).getDif_radiador());
                                editar.putExtra("marcha_final", objrelacao.get(position).getMarcha_final());
                                editar.putExtra("marcha1", objrelacao.get(position).getMarcha1());
                                editar.putExtra("marcha2", objrelacao.get(position).getMarcha2());
                                editar.putExtra("marcha3", objrelacao.get(position).getMarcha3());
                                editar.putExtra("marcha4", objrelacao.get(position).getMarcha4());
                                editar.putExtra("marcha5", objrelacao.get(position).getMarcha5());
                                editar.putExtra("marcha6", objrelacao.get(position).getMarcha6());
                                editar.putExtra("marcha7", objrelacao.get(position).getMarcha7());
                                editar.putExtra("marcha8", objrelacao.get(position).getMarcha8());
                                editar.putExtra("marcha_sensibilidade_pico", objrelacao.get(position).getMarcha_sensibilidade_pico());
                                editar.putExtra("motor_carga", objmotor.get(position).getMotor_carga());
                                editar.putExtra("motor_combustivel", objmotor.get(position).getMotor_combustivel());
                                editar.putExtra("motor_pressao", objmotor.get(position).getMotor_pressao());
                                editar.putExtra("motor_mapeamento", objmotor.get(position).getMotor_mapeamento());
                                editar.putExtra("moto_restritor", objmotor.get(position).getMoto_restritor());
                                editar.putExtra("descricao", listaobj.get(position).getDescricao());
                                editar.putExtra("editar", true);
                                editar.putExtra("idsetup", listaobj.get(position).getCodigo_setup());
                                editar.putExtra("codigo", listaobj.get(position).getCodigo_carro());
                                startActivity(editar);
                            }
                        }).setNegativeButton(getString(R.string.remover), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The server identifies the setup by its codigo_setup,
                                        // while position is kept so the local lists can drop the
                                        // same row after a successful removal.
                                        int postid = listaobj.get(position).getCodigo_setup();
                                        removerpost(CollapsingToolbarActivity.this, postid, position);
                                    }
                                }
                        ).show();
            }
            return true;
        }
        /**
         * Posts the setup id to the remove endpoint in the background. Only a reply starting with
         * "Removido" counts as success; then index posicao is removed from all nine lists and the
         * adapter is told that row is gone.
         */
        private void removerpost(final Context c, final long iddopost, final int posicao) {
            String url = "http://www.setupserver.example/dash/php/remover_setup.php";
            // The client and request are built on the calling thread and captured by the task,
            // which executes them on its background thread.
            final HttpClient httpClient = new DefaultHttpClient();
            final HttpPost httpPost = new HttpPost(url);
            new AsyncTask<Void, Integer, String>() {
                ProgressDialog pd;
                @Override
                protected void onPreExecute() {
                    // Uses the context passed in, the activity, so the dialog belongs to its
                    // window; setCancelable(false) keeps it up until onPostExecute cancels it.
                    pd = new ProgressDialog(c);
                    pd.setMessage(getString(R.string.removendo));
                    pd.setCancelable(false);
                    pd.show();
                }
                @Override
                protected String doInBackground(Void... params) {
                    Log.v("TAGGG", "IN doInBackground");
                    try {
                        ArrayList<NameValuePair> list = new ArrayList<>();
                        // The long id is sent as text in the form field id; for example, 42 posts
                        // id=42.
                        list.add(new BasicNameValuePair("id", iddopost + ""));
                        httpPost.setEntity(new UrlEncodedFormEntity(list));
                        HttpResponse resposta = httpClient.execute(httpPost);
                        // As in AssycCarros, the body is returned whatever the HTTP status, and
                        // null means the request threw.
                        return EntityUtils.toString(resposta.getEntity());
                    } catch (ClientProtocolException e) {
                    } catch (IOException e) {
                    }
                    return null;
                }
                @Override
                protected void onProgressUpdate(Integer... progress) {
                    super.onProgressUpdate(progress);
                    Log.v("TAGGG", "Progress: " + progress[0] + "%");
                }
                @Override
                protected void onPostExecute(String msg) {
                    // Same guard as the load task: the dialog is only cancelled while this
                    // activity's fragment manager is not destroyed.
                    if (!getSupportFragmentManager().isDestroyed()) pd.cancel();
                    // Success is decided by the text alone. For example, "  Removido ok" passes
                    // after trim, while null, an empty reply or any other text shows the removal
                    // error toast and leaves the lists unchanged.
                    if (msg != null && msg.trim().startsWith("Removido")) {
                        // On success the server's own reply text is what the user sees.
                        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                        // Removing posicao from each list shifts later setups down by one in all
                        // nine at once, keeping the lists aligned; notifyItemRemoved then updates
                        // the RecyclerView for that single row.
                        for (List<?> lista : listas()) lista.remove(posicao);
                        adapterR.notifyItemRemoved(posicao);
                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.erroaoremover), Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        }
    }
}

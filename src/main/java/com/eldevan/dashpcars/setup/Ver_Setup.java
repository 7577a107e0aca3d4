/*
 * Shows one saved car setup across nine tabbed, swipeable pages and, in edit mode, posts the
 * changed values back to a web service. onCreate reads every setup value from float Intent extras
 * into eight setup objects. Each page fragment, an inner class, copies its group of values into
 * EditText widgets that it stores on the activity's fields. When the editar flag is false those
 * widgets are made read-only and the save button is hidden. Otherwise the button collects every
 * widget's text, the description and the chosen circuit, and passes them to editar_setup, which
 * closes the screen if the reply confirms the edit.
 */
package com.eldevan.dashpcars.setup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.eldevan.dashpcars.MainActivity;
import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.fab.FloatingActionButton;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Aero;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Alinhamento;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Amortecedores;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Diferencial;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Marcha;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Motor;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Pneu;
import com.eldevan.dashpcars.pojo.setup.Obj_Setup_Suspencao;
import com.eldevan.dashpcars.veiculos.SlidingTabLayout;

import java.io.IOException;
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

/**
 * Every page is a non-static inner class, so all pages share this activity's fields. Pages write
 * their widgets into these fields and read the setup objects from them, and the save button later
 * reads all the widgets back from the same fields.
 */
public class Ver_Setup extends AppCompatActivity {

	/**
	 * Each EditText field is null until the page that owns it has built its view. The save button
	 * dereferences every one of them, so all nine pages must have been created before a save.
	 */
	EditText pneu_d_e ;
	EditText pneu_d_d ;
	EditText pneu_t_e;
	EditText pneu_t_d ;
	EditText pressao_freio ;
	EditText duto_freio ;
	EditText escorregamento_tracao ;
	EditText aero_vert_dia ;
	EditText aero_vert_tras;
	EditText aero_elevador ;
	EditText aero_dif_peso_lateral ;
	EditText aero_dif_peso_longitudinal;
	EditText ali_relacao_direcao ;
	EditText ali_angulo_cas_esq ;
	EditText ali_angulo_cas_dir;
	EditText ali_cam_dia_esq ;
	EditText ali_cam_dia_dir;
	EditText ali_cam_tras_esq ;
	EditText ali_cam_tras_dir ;
	EditText ali_angulo_converg_di;
	EditText ali_angulo_converg_tra ;
	EditText sus_barra_tras ;
	EditText sus_barra_dia ;
	EditText sus_dist_solo_dia_esq ;
	EditText sus_dist_solo_dia_dir;
	EditText sus_dist_solo_tras_esq ;
	EditText sus_dist_solo_tras_dir;
	EditText sus_elas_mola_dia_esq;
	EditText sus_elas_mola_dia_dir;
	EditText sus_elas_mola_tras_esq;
	EditText sus_elas_mola_tras_dir ;
	EditText sus_barra_panhard_esq ;
	EditText sus_barra_panhard_dir ;
	EditText amor_imp_di_esq ;
	EditText amor_imp_di_dir;
	EditText amor_imp_tras_esq;
	EditText amor_imp_tras_dir ;
	EditText amor_lento_imp_di_esq ;
	EditText amor_lento_imp_di_dir;
	EditText amor_lento_imp_tras_esq;
	EditText amor_lento_imp_tras_dir ;
	EditText amor_rapido_imp_di_esq ;
	EditText amor_rapido_imp_di_dir;
	EditText amor_rapido_imp_tras_esq;
	EditText amor_rapido_imp_tras_dir ;
	EditText amor_retorno_lento_di_esq ;
	EditText amor_retorno_lento_di_dir;
	EditText amor_retorno_lento_tras_esq;
	EditText amor_retorno_lento_tras_dir ;
	EditText dif_lim_ace;
	EditText dif_lim_des ;
	EditText dif_pre_carga;
	EditText dif_visco ;
	EditText dif_radiador ;
	EditText marcha_final ;
	EditText marcha1;
	EditText marcha2 ;
	EditText marcha3;
	EditText marcha4 ;
	EditText marcha5 ;
	EditText marcha6 ;
	EditText marcha7;
	EditText marcha8 ;
	EditText marcha_sensibilidade_pico ;
	EditText motor_carga ;
	EditText motor_combustivel ;
	EditText motor_pressao;
	EditText motor_mapeamento ;
	EditText moto_restritor ;
	EditText descricao;
	/**
	 * Also serves as the tabs' source through slide.
	 */
	ViewPager pager;
	/**
	 * Car code from the Intent extra "codigo", or 0 when it is missing; editar_setup posts it as
	 * codigo_carro.
	 */
	int id_carro ;
	/**
	 * Setup id from the Intent extra "idsetup", or 0 when it is missing. The save button passes it
	 * to editar_setup, which posts it as id_setup.
	 */
	int id_setup ;
	/**
	 * Value holders built once in onCreate from the Intent. The pages only read them to fill their
	 * fields, so edits never flow back into these objects.
	 */
	Obj_Setup_Pneu objpneu ;
	Obj_Setup_Aero objaero ;
	Obj_Setup_Alinhamento objalinha ;
	Obj_Setup_Suspencao objsusp ;
	Obj_Setup_Amortecedores objamor ;
	Obj_Setup_Diferencial objdif ;
	Obj_Setup_Marcha objrelacao ;
	Obj_Setup_Motor objmotor ;
	/**
	 * Tab strip that mirrors the pager's pages and titles.
	 */
	SlidingTabLayout slide;
	/**
	 * Description text from the Intent, shown by the information page.
	 */
	String sDescricao = "";
	FloatingActionButton fab;
	/**
	 * True only when the Intent's "editar" extra is true. When false, every field is made
	 * read-only, the information page's circuit controls are hidden and the save button is
	 * removed.
	 */
	boolean editar ;
	/**
	 * Circuit sent with a save: either "Todas" or a circuit name picked in the information page's
	 * spinner.
	 */
	String pista = "Todas";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are inner classes, which the framework cannot re-create: the adapter makes them anew.
		if (savedInstanceState != null) savedInstanceState.remove("android:support:fragments");
		// The framework restores saved fragments inside super.onCreate, so the bundle entry must
		// already be removed when this line runs.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.atividade_setup);

		// The index of each title must match the page that getItem builds at the same position,
		// for example index 4 is the title shown for SetupSuspencao. The array length also sets
		// the page count.
		categorias[0] = getString(R.string.informacoestitulo);
		categorias[1] = getString(R.string.pneus);
		categorias[2] = getString(R.string.aero);
		categorias[3] = getString(R.string.alinhamento);
		categorias[4] = getString(R.string.suspencao);
		categorias[5] = getString(R.string.amortedores);
		categorias[6] = getString(R.string.diferencial);
		categorias[7] = getString(R.string.relacao);
		categorias[8] = getString(R.string.motor);

        // The support toolbar stands in for the action bar, and the up arrow enabled below is
        // shown on it.
        Toolbar tool = (Toolbar) findViewById(R.id.toolbar);
        tool.setTitle("Setup");
        setSupportActionBar(tool);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow just closes the screen, so nothing that was typed is saved.
        tool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

		pager = (ViewPager) findViewById(R.id.viewPager);
        slide = (SlidingTabLayout) findViewById(  R.id.tabs);
		// With nine pages, a limit of 8 lets the pager keep every other page alive around page 0.
		// All pages therefore get built and keep their views, so none of the shared EditText
		// fields stays null or goes stale when the save button reads them.
		pager.setOffscreenPageLimit(8);
		// The pages read the setup objects when their views are built, so those objects have to be
		// set below before any page view exists.
		pager.setAdapter(buildAdapter());
        // The tab strip reads the pager's adapter for its titles, so it is linked only after the
        // adapter is set.
        slide.setViewPager(pager);

		showDialogCarroSelecao();

		Intent i = getIntent();
		// Both ids default to 0 when the extra is missing.
		id_carro = i.getIntExtra("codigo", 0);
		id_setup = i.getIntExtra("idsetup", 0);

		// A missing extra becomes 0, which a page later shows as "0.0". Each extra key used here
		// is also the form name that editar_setup posts the matching value under, for example
		// "pressao_pneu_dian_esq".
		objpneu = new Obj_Setup_Pneu(i.getFloatExtra("pressao_pneu_dian_esq", 0),i.getFloatExtra("pressao_pneu_dian_dir", 0),i.getFloatExtra("pressao_pneu_tras_esq",0),
				i.getFloatExtra("pressao_pneu_tras_dir", 0), i.getFloatExtra("pressao_freio", 0), i.getFloatExtra("duto_freio", 0), i.getFloatExtra("escorregamento_contro_tracao", 0));

		// Same pattern for the aero values: five floats, each defaulting to 0.
		objaero = new Obj_Setup_Aero(i.getFloatExtra("aero_vert_dia", 0),i.getFloatExtra("aero_vert_tras", 0),i.getFloatExtra("aero_elevador", 0),i.getFloatExtra("aero_dif_peso_lateral", 0),
				i.getFloatExtra("aero_dif_peso_longitudinal", 0));

		// Alignment values, nine floats, in the order the constructor takes them.
		objalinha = new Obj_Setup_Alinhamento(i.getFloatExtra("ali_relacao_direcao", 0),i.getFloatExtra("ali_angulo_cas_esq", 0),i.getFloatExtra("ali_angulo_cas_dir", 0),i.getFloatExtra("ali_cam_dia_esq", 0),i.getFloatExtra("ali_cam_dia_dir", 0),
				i.getFloatExtra("ali_cam_tras_esq", 0),i.getFloatExtra("ali_cam_tras_dir", 0),i.getFloatExtra("ali_angulo_converg_di", 0),i.getFloatExtra("ali_angulo_converg_tra", 0));

		// Suspension values, twelve floats, covering the bars, ride heights, spring rates and
		// panhard settings.
		objsusp = new Obj_Setup_Suspencao(i.getFloatExtra("sus_barra_tras", 0),i.getFloatExtra("sus_barra_dia", 0),i.getFloatExtra("sus_dist_solo_dia_esq", 0),i.getFloatExtra("sus_dist_solo_dia_dir", 0),i.getFloatExtra("sus_dist_solo_tras_esq", 0),
				i.getFloatExtra("sus_dist_solo_tras_dir", 0),i.getFloatExtra("sus_elas_mola_dia_esq", 0),i.getFloatExtra("sus_elas_mola_dia_dir", 0),i.getFloatExtra("sus_elas_mola_tras_esq", 0),i.getFloatExtra("sus_elas_mola_tras_dir", 0),
				i.getFloatExtra("sus_barra_panhard_esq", 0),i.getFloatExtra("sus_barra_panhard_dir", 0));

		// Damper values, sixteen floats: four groups of four corners in the order front-left,
		// front-right, rear-left, rear-right, as the key suffixes show.
		objamor = new Obj_Setup_Amortecedores(i.getFloatExtra("amor_imp_di_esq", 0),i.getFloatExtra("amor_imp_di_dir", 0),i.getFloatExtra("amor_imp_tras_esq", 0),i.getFloatExtra("amor_imp_tras_dir", 0),i.getFloatExtra("amor_lento_imp_di_esq", 0),i.getFloatExtra("amor_lento_imp_di_dir", 0),i.getFloatExtra("amor_lento_imp_tras_esq", 0),
				i.getFloatExtra("amor_lento_imp_tras_dir", 0),i.getFloatExtra("amor_rapido_imp_di_esq", 0),i.getFloatExtra("amor_rapido_imp_di_dir", 0),i.getFloatExtra("amor_rapido_imp_tras_esq", 0),i.getFloatExtra("amor_rapido_imp_tras_dir", 0),i.getFloatExtra("amor_retorno_lento_di_esq", 0),i.getFloatExtra("amor_retorno_lento_di_dir", 0),i.getFloatExtra("amor_retorno_lento_tras_esq", 0),i.getFloatExtra("amor_retorno_lento_tras_dir", 0));

		// Differential values, five floats.
		objdif = new Obj_Setup_Diferencial(i.getFloatExtra("dif_lim_ace", 0),i.getFloatExtra("dif_lim_des", 0),i.getFloatExtra("dif_pre_carga", 0),i.getFloatExtra("dif_visco", 0),i.getFloatExtra("dif_radiador", 0));

		// Final drive, eight gears and a sensitivity value, ten floats in total.
		objrelacao = new Obj_Setup_Marcha(i.getFloatExtra("marcha_final", 0),i.getFloatExtra("marcha1", 0),i.getFloatExtra("marcha2", 0),
				i.getFloatExtra("marcha3", 0),i.getFloatExtra("marcha4", 0),i.getFloatExtra("marcha5", 0),
				i.getFloatExtra("marcha6", 0),i.getFloatExtra("marcha7", 0),i.getFloatExtra("marcha8", 0),
				i.getFloatExtra("marcha_sensibilidade_pico", 0));

		// Engine values, five floats.
		objmotor = new Obj_Setup_Motor(i.getFloatExtra("motor_carga", 0),i.getFloatExtra("motor_combustivel", 0),i.getFloatExtra("motor_pressao", 0),i.getFloatExtra("motor_mapeamento", 0),
				i.getFloatExtra("moto_restritor", 0));

		// A missing "descricao" extra leaves this null.
		sDescricao = i.getStringExtra("descricao");
		// Defaults to false, so a caller that omits the flag opens the setup in view-only mode.
		editar = i.getBooleanExtra("editar", false);
		fab = (FloatingActionButton) findViewById(R.id.fabbutton_edit);
		// Hiding the button is the only thing that blocks saving in view-only mode. The listener
		// below is still attached.
		if(!editar){
			fab.setVisibility(View.GONE);
		}

		// Saving takes two steps: the button opens a confirmation dialog, and only its positive
		// button sends anything.
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog has no negative button, so backing out of it simply leaves everything
				// as it is.
				new AlertDialog.Builder(Ver_Setup.this)
				.setMessage("Deseja salvar Setup? Tenha certeza de ter Revisado todos os atributos e parametros e só assim pressione salvar.")
				.setPositiveButton("Salvar",  new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						// The argument order must match editar_setup's parameter list exactly,
						// because every argument is a String and a swapped pair would still
						// compile. The field texts are passed as typed, with no parsing or range
						// checks on this side.
						editar_setup(id_setup, pneu_d_e.getText().toString(),pneu_d_d.getText().toString(), pneu_t_e.getText().toString(), pneu_t_d.getText().toString(), pressao_freio.getText().toString(),
								duto_freio.getText().toString(),escorregamento_tracao.getText().toString(), aero_vert_dia.getText().toString(), aero_vert_tras.getText().toString(), aero_elevador.getText().toString(),
								aero_dif_peso_lateral.getText().toString(), aero_dif_peso_longitudinal.getText().toString(),ali_relacao_direcao.getText().toString(), ali_angulo_cas_esq.getText().toString(), ali_angulo_cas_dir.getText().toString(),
								ali_cam_dia_esq.getText().toString(), ali_cam_dia_dir.getText().toString(),ali_cam_tras_esq.getText().toString(), ali_cam_tras_dir.getText().toString(), ali_angulo_converg_di.getText().toString(),
								ali_angulo_converg_tra.getText().toString(), sus_barra_tras.getText().toString(),sus_barra_dia.getText().toString(), sus_dist_solo_dia_esq.getText().toString(), sus_dist_solo_dia_dir.getText().toString(),
								sus_dist_solo_tras_esq.getText().toString(), sus_dist_solo_tras_dir.getText().toString(),sus_elas_mola_dia_esq.getText().toString(), sus_elas_mola_dia_dir.getText().toString(), sus_elas_mola_tras_esq.getText().toString(),
								sus_elas_mola_tras_dir.getText().toString(),sus_barra_panhard_esq.getText().toString(), sus_barra_panhard_dir.getText().toString(), amor_imp_di_esq.getText().toString(), amor_imp_di_dir.getText().toString(),
								amor_imp_tras_esq.getText().toString(), amor_imp_tras_dir.getText().toString(),amor_lento_imp_di_esq.getText().toString(), amor_lento_imp_di_dir.getText().toString(), amor_lento_imp_tras_esq.getText().toString(),
								amor_lento_imp_tras_dir.getText().toString(),amor_rapido_imp_di_esq.getText().toString(), amor_rapido_imp_di_dir.getText().toString(), amor_rapido_imp_tras_esq.getText().toString(), amor_rapido_imp_tras_dir.getText().toString(),
								amor_retorno_lento_di_esq.getText().toString(), amor_retorno_lento_di_dir.getText().toString(),amor_retorno_lento_tras_esq.getText().toString(), amor_retorno_lento_tras_dir.getText().toString(), dif_lim_ace.getText().toString(),
								dif_lim_des.getText().toString(), dif_pre_carga.getText().toString(),dif_visco.getText().toString(), dif_radiador.getText().toString(), marcha_final.getText().toString(),
								marcha1.getText().toString(), marcha2.getText().toString(),marcha3.getText().toString(), marcha4.getText().toString(), marcha5.getText().toString(),
								marcha6.getText().toString(), marcha7.getText().toString(),marcha8.getText().toString(), marcha_sensibilidade_pico.getText().toString(), motor_carga.getText().toString(),
								motor_combustivel.getText().toString(), motor_pressao.getText().toString(),motor_mapeamento.getText().toString(), moto_restritor.getText().toString(), descricao.getText().toString(),
								pista);

					}
				}).show();
			}
		});
	}

	private void showDialogCarroSelecao(){


	}

	/**
	 * Field initializers run before onCreate, so this array already exists when onCreate fills in
	 * its nine titles.
	 */
	String[] categorias = new String[9];

	/**
	 * A new adapter is built for each onCreate, so the pages are always fresh instances of the
	 * inner classes.
	 */
	private PagerAdapter buildAdapter() {
		return (new SampleAdapter(Ver_Setup.this, getSupportFragmentManager()));
	}

	/**
	 * Maps each pager position from 0 to 8 to a new page fragment of the matching section.
	 */
	public class SampleAdapter extends FragmentPagerAdapter {
		Context ctxt = null;

		public SampleAdapter(Context ctxt, FragmentManager mgr) {
			super(mgr);
			this.ctxt = ctxt;
		}

		@Override
		public int getCount() {
			// Nine, the length of the titles array.
			return categorias.length;
		}

		@Override
		public Fragment getItem(int position) {

			// Positions outside 0 to 8 would return null, but getCount keeps the pager inside that
			// range. The adapter calls this only when a page has no existing fragment yet, so each
			// page class is built about once per activity instance.
			Fragment fragment = null;
			switch (position) {
			case 0:
				fragment = new SetupInformacoes();
				break;
			case 1:
				fragment = new SetupPneu();
				break;
			case 2:
				fragment = new SetupAero();
				break;
			case 3:
				fragment = new SetupAlinhamento();
				break;
			case 4:
				fragment = new SetupSuspencao();
				break;
			case 5:
				fragment = new SetupAmortecedores();
				break;
			case 6:
				fragment = new SetupDiferencial();
				break;
			case 7:
				fragment = new SetupRelacaoMarcha();
				break;
			case 8:
				fragment = new SetupMotor();
				break;
			}
			return (fragment);
		}

		@Override
		public String getPageTitle(int position) {
			// Reads the title filled in onCreate for the same index.
			return categorias[position];
		}
	}

	/**
	 * First page, showing the description text plus a checkbox and a spinner that choose the
	 * circuit sent with a save.
	 */
	class SetupInformacoes extends Fragment {

		Spinner spinner ;
		CheckBox check;
		List<String> obj;
		public SetupInformacoes() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View view =inflater.inflate(R.layout.setup_informacoes, container, false);
			check = (CheckBox) view.findViewById(R.id.checkBox1);
			spinner = (Spinner) view.findViewById(R.id.spinner_pistas);

			// This page sets the activity's descricao field, which the save button reads.
			descricao = (EditText) view.findViewById(R.id.infoed_descricao);
			descricao.setText(sDescricao);
			// setKeyListener(null) stops keyboard input, which is how every page makes its fields
			// read-only.
			if(!editar){
				descricao.setKeyListener(null);
				check.setVisibility(View.GONE);
				spinner.setVisibility(View.GONE);

			}
			// The list is empty each time the view is built, so the first uncheck after that
			// always triggers a fetch.
			obj = new ArrayList<String>();
			check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
											 boolean isChecked) {

					// Unchecked means a specific circuit is wanted. The spinner is shown, and the
					// circuits are fetched on the first uncheck; once loaded, the current
					// selection is taken as the circuit.
					if(!isChecked){
						spinner.setVisibility(View.VISIBLE);
						// If a previous fetch failed or returned no circuits, the list is still
						// empty, and the next uncheck tries the request again.
						if(obj.isEmpty()){
							new AssycCarros().execute("http://www.setups.example/dash/php/select_circuitos.php");
						}else{

							// The list already has items, and the spinner's adapter was set from
							// that same list, so there is a selected item to read.
							pista = spinner.getSelectedItem().toString();
						}
					}else{
						// Checked resets the circuit to "Todas", whatever the spinner shows.
						pista = "Todas";
						spinner.setVisibility(View.GONE);
					}

				}
			});

			// Each spinner selection overwrites pista and echoes the name in a toast. This
			// includes any selection the spinner reports once its adapter has been set.
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView,
										   View selectedItemView, int position, long id) {
					pista = spinner.getSelectedItem().toString();
					Toast.makeText(Ver_Setup.this, pista, Toast.LENGTH_SHORT).show();
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
					
				}

			});
			return view;
		}
		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
			super.onCreateOptionsMenu(menu, inflater);
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			return super.onOptionsItemSelected(item);
		}
		
		/**
		 * Fetches the circuit names with a POST, then fills obj and the spinner from the reply on
		 * the main thread.
		 */
		public class AssycCarros extends AsyncTask<String, Void, String>{
			ProgressDialog pd;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();


				// The dialog is shown before the request starts, and onPostExecute dismisses it.
				pd = new ProgressDialog(Ver_Setup.this);
				pd.setTitle(getString(R.string.carregando));
				pd.setMessage(getString(R.string.buscandocircuitos));

				pd.show();
			}

			@Override
			protected String doInBackground(String... urls) {

				// Runs off the main thread. The first URL is posted with no body, and the whole
				// reply body is returned as a String.
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(urls[0]);

				try {
					HttpResponse resposta = httpClient.execute(httpPost);
					return EntityUtils.toString(resposta.getEntity());
				} catch (ClientProtocolException e) {
				} catch (IOException e) {
				}

				// Any protocol or I/O failure ends up here, and onPostExecute treats null as an
				// error.
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				// After a rotation this activity is gone, and the dialog's window with it.
				if (!getSupportFragmentManager().isDestroyed()) pd.dismiss();

				// A null result means the request failed, so the list and the spinner stay as they
				// were.
				if(result != null){
					// Clearing first means a repeated fetch replaces the names instead of adding
					// duplicates.
					obj.clear();

					JSONObject myJson;
					try {
						// The reply must be a JSON object whose "circuitos" array holds objects
						// with a "nome_localidade" string. For example, an array of two such
						// objects gives the spinner two items.
						myJson = new JSONObject(result);
						JSONArray jsonMainNode = myJson.getJSONArray("circuitos");

						for (int i = 0; i < jsonMainNode.length(); i++) {
							JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);

							// optString yields an empty string when the key is absent, so such an
							// entry still adds a blank item.
							String nome_localidade = jsonChildNode.optString("nome_localidade");

							obj.add(nome_localidade);
						}
					} catch (JSONException e) {
						// A parse error partway through keeps the names added before it, and the
						// adapter below is still set with them.
						Toast.makeText(Ver_Setup.this, getString(R.string.erro), Toast.LENGTH_SHORT).show();
					}

					// The adapter wraps obj itself, and the checkbox listener later checks obj for
					// emptiness to decide whether to fetch.
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(Ver_Setup.this,
							android.R.layout.simple_list_item_1, obj);
					spinner.setAdapter(adapter);
				} else {
					// Reached when the request failed or returned no body.
					Toast.makeText(Ver_Setup.this, getString(R.string.erro), Toast.LENGTH_SHORT).show();
				}
			}

		}
	}

	/**
	 * Tyre and brake page. It binds seven widgets and fills them from objpneu.
	 */
	class SetupPneu extends Fragment {

		public SetupPneu() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View view =inflater.inflate(R.layout.setup_pneu, container, false);
			// Each widget is stored on the activity's field of the same name, for the save button
			// to read later.
			pneu_d_e  = (EditText) view.findViewById(R.id.ped1);
			pneu_d_d  = (EditText) view.findViewById(R.id.ped2);
			pneu_t_e = (EditText) view.findViewById(R.id.ped3);
			pneu_t_d  = (EditText) view.findViewById(R.id.ped4);
			pressao_freio  = (EditText) view.findViewById(R.id.ped5);
			duto_freio  = (EditText) view.findViewById(R.id.ped6);
			escorregamento_tracao  = (EditText) view.findViewById(R.id.ped7);


			// Concatenating with "" prints the float in Java's default form, for example 27.5f
			// shows as "27.5" and 0 shows as "0.0".
			pneu_d_d.setText(""+objpneu.getPneu_d_d());
			pneu_d_e.setText(""+objpneu.getPneu_d_e());
			pneu_t_d.setText(""+objpneu.getPneu_t_d());
			pneu_t_e.setText(""+objpneu.getPneu_t_e());
			pressao_freio.setText(""+objpneu.getPressao_freio());
			duto_freio.setText(""+objpneu.getDuto_freio());
			escorregamento_tracao.setText(""+objpneu.getEscorregamento_tracao());

			// In view-only mode all seven widgets lose their key listener, and the same thing
			// happens on every page below.
			if(!editar){
				pneu_d_d.setKeyListener(null);
				pneu_d_e.setKeyListener(null);
				pneu_t_d.setKeyListener(null);
				pneu_t_e.setKeyListener(null);
				pressao_freio.setKeyListener(null);
				duto_freio.setKeyListener(null);
				escorregamento_tracao.setKeyListener(null);
			}
			return view;
		}
	}

	/**
	 * Aero page. It binds five widgets and fills them from objaero.
	 */
	class SetupAero extends Fragment {

		public SetupAero() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View view =inflater.inflate(R.layout.setup_aerodinamica, container, false);
			aero_vert_dia  = (EditText) view.findViewById(R.id.aero0);
			aero_vert_tras  = (EditText) view.findViewById(R.id.aero1);
			aero_elevador = (EditText) view.findViewById(R.id.aero2);
			aero_dif_peso_lateral  = (EditText) view.findViewById(R.id.aero3);
			aero_dif_peso_longitudinal  = (EditText) view.findViewById(R.id.aero4);
			
			aero_vert_dia.setText(""+objaero.getAero_vert_dia());
			aero_vert_tras.setText(""+objaero.getAero_vert_tras());
			aero_elevador.setText(""+objaero.getAero_elevador());
			aero_dif_peso_lateral.setText(""+objaero.getAero_dif_peso_lateral());
			aero_dif_peso_longitudinal.setText(""+objaero.getAero_dif_peso_longitudinal());

			if(!editar){
				aero_vert_dia.setKeyListener(null);
				aero_vert_tras.setKeyListener(null);
				aero_elevador.setKeyListener(null);
				aero_dif_peso_lateral.setKeyListener(null);
				aero_dif_peso_longitudinal.setKeyListener(null);
			}
			return view;
		}
	}

	/**
	 * Alignment page. It binds nine widgets, aed0 to aed8, in the same order as the alignment
	 * constructor's arguments.
	 */
	class SetupAlinhamento extends Fragment {

		public SetupAlinhamento() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View view =inflater.inflate(R.layout.setup_alinhamento, container, false);
			ali_relacao_direcao  = (EditText) view.findViewById(R.id.aed0);
			ali_angulo_cas_esq  = (EditText) view.findViewById(R.id.aed1);
			ali_angulo_cas_dir = (EditText) view.findViewById(R.id.aed2);
			ali_cam_dia_esq  = (EditText) view.findViewById(R.id.aed3);
			ali_cam_dia_dir  = (EditText) view.findViewById(R.id.aed4);
			ali_cam_tras_esq  = (EditText) view.findViewById(R.id.aed5);
			ali_cam_tras_dir  = (EditText) view.findViewById(R.id.aed6);
			ali_angulo_converg_di  = (EditText) view.findViewById(R.id.aed7);
			ali_angulo_converg_tra  = (EditText) view.findViewById(R.id.aed8);

			ali_relacao_direcao.setText(""+objalinha.getAli_relacao_direcao());
			ali_angulo_cas_esq.setText(""+objalinha.getAli_angulo_cas_esq());
			ali_angulo_cas_dir.setText(""+objalinha.getAli_angulo_cas_dir());
			ali_cam_dia_esq.setText(""+objalinha.getAli_cam_dia_esq());
			ali_cam_dia_dir.setText(""+objalinha.getAli_cam_dia_dir());
			ali_cam_tras_esq.setText(""+objalinha.getAli_cam_tras_esq());
			ali_cam_tras_dir.setText(""+objalinha.getAli_cam_tras_dir());
			ali_angulo_converg_di.setText(""+objalinha.getAli_angulo_converg_di());
			ali_angulo_converg_tra.setText(""+objalinha.getAli_angulo_converg_tra());

			if(!editar){
				ali_relacao_direcao.setKeyListener(null);
				ali_angulo_cas_esq.setKeyListener(null);
				ali_angulo_cas_dir.setKeyListener(null);
				ali_cam_dia_esq.setKeyListener(null);
				ali_cam_dia_dir.setKeyListener(null);
				ali_cam_tras_esq.setKeyListener(null);
				ali_cam_tras_dir.setKeyListener(null);
				ali_angulo_converg_di.setKeyListener(null);
				ali_angulo_converg_tra.setKeyListener(null);
			}

			return view;
		}
	}

	/**
	 * Suspension page. It binds twelve widgets, sed0 to sed11, and fills them from objsusp.
	 */
	class SetupSuspencao extends Fragment {

		public SetupSuspencao() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View view =inflater.inflate(R.layout.setup_suspensao, container, false);
			sus_barra_tras  = (EditText) view.findViewById(R.id.sed0);
			sus_barra_dia  = (EditText) view.findViewById(R.id.sed1);
			sus_dist_solo_dia_esq = (EditText) view.findViewById(R.id.sed2);
			sus_dist_solo_dia_dir  = (EditText) view.findViewById(R.id.sed3);
			sus_dist_solo_tras_esq  = (EditText) view.findViewById(R.id.sed4);
			sus_dist_solo_tras_dir  = (EditText) view.findViewById(R.id.sed5);
			sus_elas_mola_dia_esq  = (EditText) view.findViewById(R.id.sed6);
			sus_elas_mola_dia_dir  = (EditText) view.findViewById(R.id.sed7);
			sus_elas_mola_tras_esq  = (EditText) view.findViewById(R.id.sed8);
			sus_elas_mola_tras_dir  = (EditText) view.findViewById(R.id.sed9);
			sus_barra_panhard_esq  = (EditText) view.findViewById(R.id.sed10);
			sus_barra_panhard_dir  = (EditText) view.findViewById(R.id.sed11);


			sus_barra_tras.setText(""+objsusp.getSus_barra_tras());
			sus_barra_dia.setText(""+objsusp.getSus_barra_dia());
			sus_dist_solo_dia_esq.setText(""+objsusp.getSus_dist_solo_dia_esq());
			sus_dist_solo_dia_dir.setText(""+objsusp.getSus_dist_solo_dia_dir());
			sus_dist_solo_tras_esq.setText(""+objsusp.getSus_dist_solo_tras_esq());
			sus_dist_solo_tras_dir.setText(""+objsusp.getSus_dist_solo_tras_dir());
			sus_elas_mola_dia_esq.setText(""+objsusp.getSus_elas_mola_dia_esq());
			sus_elas_mola_dia_dir.setText(""+objsusp.getSus_elas_mola_dia_dir());
			sus_elas_mola_tras_esq.setText(""+objsusp.getSus_elas_mola_tras_esq());
			sus_elas_mola_tras_dir.setText(""+objsusp.getSus_elas_mola_tras_dir());
			sus_barra_panhard_esq.setText(""+objsusp.getSus_barra_panhard_esq());
			sus_barra_panhard_dir.setText(""+objsusp.getSus_barra_panhard_dir());


			if(!editar){
				sus_barra_tras.setKeyListener(null);
				sus_barra_dia.setKeyListener(null);
				sus_dist_solo_dia_esq.setKeyListener(null);
				sus_dist_solo_dia_dir.setKeyListener(null);
				sus_dist_solo_tras_esq.setKeyListener(null);
				sus_dist_solo_tras_dir.setKeyListener(null);
				sus_elas_mola_dia_esq.setKeyListener(null);
				sus_elas_mola_dia_dir.setKeyListener(null);
				sus_elas_mola_tras_esq.setKeyListener(null);
				sus_elas_mola_tras_dir.setKeyListener(null);
				sus_barra_panhard_esq.setKeyListener(null);
				sus_barra_panhard_dir.setKeyListener(null);
			}

			return view;
		}
	}

	/**
	 * Damper page. It binds sixteen widgets, amored0 to amored15, one per corner in each of the
	 * four damper groups.
	 */
	class SetupAmortecedores extends Fragment {

		public SetupAmortecedores() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View view =inflater.inflate(R.layout.setup_amortecedores, container, false);
			amor_imp_di_esq  = (EditText) view.findViewById(R.id.amored0);
			amor_imp_di_dir  = (EditText) view.findViewById(R.id.amored1);
			amor_imp_tras_esq = (EditText) view.findViewById(R.id.amored2);
			amor_imp_tras_dir  = (EditText) view.findViewById(R.id.amored3);
			amor_lento_imp_di_esq  = (EditText) view.findViewById(R.id.amored4);
			amor_lento_imp_di_dir  = (EditText) view.findViewById(R.id.amored5);
			amor_lento_imp_tras_esq  = (EditText) view.findViewById(R.id.amored6);
			amor_lento_imp_tras_dir  = (EditText) view.findViewById(R.id.amored7);
			amor_rapido_imp_di_esq  = (EditText) view.findViewById(R.id.amored8);
			amor_rapido_imp_di_dir  = (EditText) view.findViewById(R.id.amored9);
			amor_rapido_imp_tras_esq  = (EditText) view.findViewById(R.id.amored10);
			amor_rapido_imp_tras_dir  = (EditText) view.findViewById(R.id.amored11);
			amor_retorno_lento_di_esq  = (EditText) view.findViewById(R.id.amored12);
			amor_retorno_lento_di_dir  = (EditText) view.findViewById(R.id.amored13);
			amor_retorno_lento_tras_esq  = (EditText) view.findViewById(R.id.amored14);
			amor_retorno_lento_tras_dir  = (EditText) view.findViewById(R.id.amored15);


			amor_imp_di_esq  .setText(""+objamor.getAmor_imp_di_esq());
			amor_imp_di_dir  .setText(""+objamor.getAmor_imp_di_dir());
			amor_imp_tras_esq .setText(""+objamor.getAmor_imp_tras_esq());
			amor_imp_tras_dir  .setText(""+objamor.getAmor_imp_tras_dir());
			amor_lento_imp_di_esq  .setText(""+objamor.getAmor_lento_imp_di_esq());
			amor_lento_imp_di_dir  .setText(""+objamor.getAmor_lento_imp_di_dir());
			amor_lento_imp_tras_esq  .setText(""+objamor.getAmor_lento_imp_tras_esq());
			amor_lento_imp_tras_dir  .setText(""+objamor.getAmor_lento_imp_tras_dir());
			amor_rapido_imp_di_esq  .setText(""+objamor.getAmor_rapido_imp_di_esq());
			amor_rapido_imp_di_dir  .setText(""+objamor.getAmor_rapido_imp_di_dir());
			amor_rapido_imp_tras_esq  .setText(""+objamor.getAmor_rapido_imp_tras_esq());
			amor_rapido_imp_tras_dir  .setText(""+objamor.getAmor_rapido_imp_tras_dir());
			amor_retorno_lento_di_esq  .setText(""+objamor.getAmor_retorno_lento_di_esq());
			amor_retorno_lento_di_dir  .setText(""+objamor.getAmor_retorno_lento_di_dir());
			amor_retorno_lento_tras_esq  .setText(""+objamor.getAmor_retorno_lento_tras_esq());
			amor_retorno_lento_tras_dir  .setText(""+objamor.getAmor_retorno_lento_tras_dir());

			if(!editar){
				amor_imp_di_esq.setKeyListener(null);
				amor_imp_di_dir.setKeyListener(null);
				amor_imp_tras_esq.setKeyListener(null);
				amor_imp_tras_dir.setKeyListener(null);
				amor_lento_imp_di_esq.setKeyListener(null);
				amor_lento_imp_di_dir.setKeyListener(null);
				amor_lento_imp_tras_esq.setKeyListener(null);
				amor_lento_imp_tras_dir.setKeyListener(null);
				amor_rapido_imp_di_esq.setKeyListener(null);
				amor_rapido_imp_di_dir.setKeyListener(null);
				amor_rapido_imp_tras_esq.setKeyListener(null);
				amor_rapido_imp_tras_dir.setKeyListener(null);
				amor_retorno_lento_di_esq.setKeyListener(null);
				amor_retorno_lento_di_dir.setKeyListener(null);
				amor_retorno_lento_tras_esq.setKeyListener(null);
				amor_retorno_lento_tras_dir.setKeyListener(null);
			}
			return view;
		}
	}

	/**
	 * Differential page. It binds five widgets and fills them from objdif.
	 */
	class SetupDiferencial extends Fragment {

		public SetupDiferencial() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View view =inflater.inflate(R.layout.setup_diferencial, container, false);
			dif_lim_ace  = (EditText) view.findViewById(R.id.difed0);
			dif_lim_des  = (EditText) view.findViewById(R.id.difed1);
			dif_pre_carga = (EditText) view.findViewById(R.id.difed2);
			dif_visco  = (EditText) view.findViewById(R.id.difed3);
			dif_radiador  = (EditText) view.findViewById(R.id.difed4);

			dif_lim_ace.setText(""+objdif.getDif_lim_ace());
			dif_lim_des.setText(""+objdif.getDif_lim_des());
			dif_pre_carga.setText(""+objdif.getDif_pre_carga());
			dif_visco.setText(""+objdif.getDif_visco());
			dif_radiador.setText(""+objdif.getDif_radiador());

			if(!editar){
				dif_lim_ace.setKeyListener(null);
				dif_lim_des.setKeyListener(null);
				dif_pre_carga.setKeyListener(null);
				dif_visco.setKeyListener(null);
				dif_radiador.setKeyListener(null);
			}
			return view;
		}
	}

	/**
	 * Gear page. rel0 is the final drive, rel1 to rel8 are the gears and rel9 is the sensitivity
	 * value.
	 */
	class SetupRelacaoMarcha extends Fragment {

		public SetupRelacaoMarcha() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View view =inflater.inflate(R.layout.setup_marchas, container, false);

			marcha_final  = (EditText) view.findViewById(R.id.rel0);
			marcha1 = (EditText) view.findViewById(R.id.rel1);
			marcha2  = (EditText) view.findViewById(R.id.rel2);
			marcha3 = (EditText) view.findViewById(R.id.rel3);
			marcha4  = (EditText) view.findViewById(R.id.rel4);
			marcha5  = (EditText) view.findViewById(R.id.rel5);
			marcha6  = (EditText) view.findViewById(R.id.rel6);
			marcha7 = (EditText) view.findViewById(R.id.rel7);
			marcha8  = (EditText) view.findViewById(R.id.rel8);
			marcha_sensibilidade_pico  = (EditText) view.findViewById(R.id.rel9);

			marcha_final.setText(""+objrelacao.getMarcha_final());
			marcha1.setText(""+objrelacao.getMarcha1());
			marcha2.setText(""+objrelacao.getMarcha2());
			marcha3.setText(""+objrelacao.getMarcha3());
			marcha4.setText(""+objrelacao.getMarcha4());
			marcha5.setText(""+objrelacao.getMarcha5());
			marcha6.setText(""+objrelacao.getMarcha6());
			marcha7.setText(""+objrelacao.getMarcha7());
			marcha8.setText(""+objrelacao.getMarcha8());
			marcha_sensibilidade_pico.setText(""+objrelacao.getMarcha_sensibilidade_pico());

			if(!editar){
				marcha_final.setKeyListener(null);
				marcha1.setKeyListener(null);
				marcha2.setKeyListener(null);
				marcha3.setKeyListener(null);
				marcha4.setKeyListener(null);
				marcha5.setKeyListener(null);
				marcha6.setKeyListener(null);
				marcha7.setKeyListener(null);
				marcha8.setKeyListener(null);
				marcha_sensibilidade_pico.setKeyListener(null);
			}
			return view;
		}
	}

	/**
	 * Engine page. It binds five widgets and fills them from objmotor.
	 */
	class SetupMotor extends Fragment {

		public SetupMotor() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View view =inflater.inflate(R.layout.setup_motor, container, false);

			motor_carga  = (EditText) view.findViewById(R.id.motor0);
			motor_combustivel  = (EditText) view.findViewById(R.id.motor1);
			motor_pressao  = (EditText) view.findViewById(R.id.motor2);
			motor_mapeamento  = (EditText) view.findViewById(R.id.motor3);
			moto_restritor  = (EditText) view.findViewById(R.id.motor4);

			motor_carga.setText(""+objmotor.getMotor_carga());
			motor_combustivel.setText(""+objmotor.getMotor_combustivel());
			motor_pressao.setText(""+objmotor.getMotor_pressao());
			motor_mapeamento.setText(""+objmotor.getMotor_mapeamento());
			moto_restritor.setText(""+objmotor.getMoto_restritor());

			if(!editar){
				motor_carga.setKeyListener(null);
				motor_combustivel.setKeyListener(null);
				motor_pressao.setKeyListener(null);
				motor_mapeamento.setKeyListener(null);
				moto_restritor.setKeyListener(null);
			}
			return view;
		}
	}

	/**
	 * Inside this method the parameter names hide the activity's EditText fields of the same name,
	 * so each name here means the String text, not the widget. Every parameter is final because
	 * the anonymous task below reads them. id_carro, which is not a parameter, still comes from
	 * the activity's field.
	 */
	public void editar_setup(final int id_setup, final String pneu_d_e, final String pneu_d_d, final String pneu_t_e,final String pneu_t_d, final String pressao_freio, final String duto_freio, final String escorregamento_tracao, 
			final String aero_vert_dia, final String aero_vert_tras, final String aero_elevador, final String aero_dif_peso_lateral, final String aero_dif_peso_longitudinal,
			final String ali_relacao_direcao, final String ali_angulo_cas_esq, final String ali_angulo_cas_dir, final String ali_cam_dia_esq, final String ali_cam_dia_dir, 
			final String ali_cam_tras_esq, final String ali_cam_tras_dir, final String ali_angulo_converg_di, final String ali_angulo_converg_tra,
			final String sus_barra_tras, final String sus_barra_dia,final String sus_dist_solo_dia_esq, final String sus_dist_solo_dia_dir, final String sus_dist_solo_tras_esq,
			final String sus_dist_solo_tras_dir, final String sus_elas_mola_dia_esq, final String sus_elas_mola_dia_dir,final String sus_elas_mola_tras_esq, final String sus_elas_mola_tras_dir,
			final String sus_barra_panhard_esq, final String sus_barra_panhard_dir, final String amor_imp_di_esq,final String amor_imp_di_dir, final String amor_imp_tras_esq, final String amor_imp_tras_dir, 
			final String amor_lento_imp_di_esq,final String amor_lento_imp_di_dir, final String amor_lento_imp_tras_esq, final String amor_lento_imp_tras_dir, final String amor_rapido_imp_di_esq,
			final String amor_rapido_imp_di_dir,final String amor_rapido_imp_tras_esq, final String amor_rapido_imp_tras_dir, final String amor_retorno_lento_di_esq, final String amor_retorno_lento_di_dir, 
			final String amor_retorno_lento_tras_esq,final String amor_retorno_lento_tras_dir, final String dif_lim_ace, final String dif_lim_des, final String dif_pre_carga, 
			final String dif_visco,final String dif_radiador, final String marcha_final, final String marcha1, final String marcha2, final String marcha3, final String marcha4, 
			final String marcha5,final String marcha6, final String marcha7, final String marcha8, final String marcha_sensibilidade_pico, final String motor_carga,
			final String motor_combustivel,final String motor_pressao, final String motor_mapeamento, final String moto_restritor, final String descricao, final String pista){
		// A one-shot task: it shows a blocking dialog, posts the form off the main thread, then
		// reports the result on the main thread.
		new AsyncTask<Void, Integer, String>() {
			ProgressDialog pd;

			@Override
			protected void onPreExecute() {

				pd = new ProgressDialog(Ver_Setup.this);
				pd.setMessage("Carregando...");
				// The dialog cannot be cancelled, so the user cannot trigger a second save while
				// one is in flight.
				pd.setCancelable(false);
				pd.show();
			}
			@Override
			protected String doInBackground(Void... params) {
				Log.v("TAGGG", "IN doInBackground");			
				HttpClient httpClients = new DefaultHttpClient();
				// Fixed edit endpoint, sent as one form-encoded POST.
				HttpPost httpPosts = new HttpPost("http://www.setups.example/dash/php/editar_setup.php");

				try {
					ArrayList<NameValuePair> valores = new ArrayList<NameValuePair>();

					// The setup to update, sent as decimal text.
					valores.add(new BasicNameValuePair("id_setup", ""+id_setup));
					// Read from MainActivity's static field at the moment the request is built.
					valores.add(new BasicNameValuePair("codigo_usuario_setup", MainActivity.MEU_ID));
					valores.add(new BasicNameValuePair("descricao", descricao));
					// Either "Todas" or the circuit picked on the information page.
					valores.add(new BasicNameValuePair("pista", pista));


					// Taken from the activity's field, not from a parameter.
					valores.add(new BasicNameValuePair("codigo_carro", ""+id_carro));


					// Form names match the Intent extra keys that onCreate read, so an unedited
					// value goes back under the same name it came in with.
					valores.add(new BasicNameValuePair("pressao_pneu_dian_esq", pneu_d_e));
					valores.add(new BasicNameValuePair("pressao_pneu_dian_dir", pneu_d_d));
					valores.add(new BasicNameValuePair("pressao_pneu_tras_esq", pneu_t_e));
					valores.add(new BasicNameValuePair("pressao_pneu_tras_dir", pneu_t_d));
					valores.add(new BasicNameValuePair("pressao_freio", pressao_freio));
					valores.add(new BasicNameValuePair("duto_freio", duto_freio));
					valores.add(new BasicNameValuePair("escorregamento_contro_tracao", escorregamento_tracao));


					valores.add(new BasicNameValuePair("aero_vert_dia", aero_vert_dia));
					valores.add(new BasicNameValuePair("aero_vert_tras", aero_vert_tras));
					valores.add(new BasicNameValuePair("aero_elevador", aero_elevador));
					valores.add(new BasicNameValuePair("aero_dif_peso_lateral", aero_dif_peso_lateral));
					valores.add(new BasicNameValuePair("aero_dif_peso_longitudinal", aero_dif_peso_longitudinal));


					valores.add(new BasicNameValuePair("ali_relacao_direcao", ali_relacao_direcao));
					valores.add(new BasicNameValuePair("ali_angulo_cas_esq", ali_angulo_cas_esq));
					valores.add(new BasicNameValuePair("ali_angulo_cas_dir", ali_angulo_cas_dir));
					valores.add(new BasicNameValuePair("ali_cam_dia_esq", ali_cam_dia_esq));
					valores.add(new BasicNameValuePair("ali_cam_dia_dir", ali_cam_dia_dir));
					valores.add(new BasicNameValuePair("ali_cam_tras_esq", ali_cam_tras_esq));
					valores.add(new BasicNameValuePair("ali_cam_tras_dir", ali_cam_tras_dir));
					valores.add(new BasicNameValuePair("ali_angulo_converg_di", ali_angulo_converg_di));
					valores.add(new BasicNameValuePair("ali_angulo_converg_tra", ali_angulo_converg_tra));


					valores.add(new BasicNameValuePair("sus_barra_tras", sus_barra_tras ));
					valores.add(new BasicNameValuePair("sus_barra_dia", sus_barra_dia ));
					valores.add(new BasicNameValuePair("sus_dist_solo_dia_esq", sus_dist_solo_dia_esq));
					valores.add(new BasicNameValuePair("sus_dist_solo_dia_dir", sus_dist_solo_dia_dir));
					valores.add(new BasicNameValuePair("sus_dist_solo_tras_esq", sus_dist_solo_tras_esq));
					valores.add(new BasicNameValuePair("sus_dist_solo_tras_dir", sus_dist_solo_tras_dir));
					valores.add(new BasicNameValuePair("sus_elas_mola_dia_esq", sus_elas_mola_dia_esq));
					valores.add(new BasicNameValuePair("sus_elas_mola_dia_dir", sus_elas_mola_dia_dir));
					valores.add(new BasicNameValuePair("sus_elas_mola_tras_esq", sus_elas_mola_tras_esq));
					valores.add(new BasicNameValuePair("sus_elas_mola_tras_dir", sus_elas_mola_tras_dir));
					valores.add(new BasicNameValuePair("sus_barra_panhard_esq", sus_barra_panhard_esq ));
					valores.add(new BasicNameValuePair("sus_barra_panhard_dir", sus_barra_panhard_dir ));


					valores.add(new BasicNameValuePair("amor_imp_di_esq", amor_imp_di_esq ));
					valores.add(new BasicNameValuePair("amor_imp_di_dir", amor_imp_di_dir));
					valores.add(new BasicNameValuePair("amor_imp_tras_esq", amor_imp_tras_esq));
					valores.add(new BasicNameValuePair("amor_imp_tras_dir", amor_imp_tras_dir));
					valores.add(new BasicNameValuePair("amor_lento_imp_di_esq", amor_lento_imp_di_esq));
					valores.add(new BasicNameValuePair("amor_lento_imp_di_dir", amor_lento_imp_di_dir));
					valores.add(new BasicNameValuePair("amor_lento_imp_tras_esq", amor_lento_imp_tras_esq));
					valores.add(new BasicNameValuePair("amor_lento_imp_tras_dir", amor_lento_imp_tras_dir));
					valores.add(new BasicNameValuePair("amor_rapido_imp_di_esq", amor_rapido_imp_di_esq));
					valores.add(new BasicNameValuePair("amor_rapido_imp_di_dir", amor_rapido_imp_di_dir));
					valores.add(new BasicNameValuePair("amor_rapido_imp_tras_esq", amor_rapido_imp_tras_esq));
					valores.add(new BasicNameValuePair("amor_rapido_imp_tras_dir", amor_rapido_imp_tras_dir));
					valores.add(new BasicNameValuePair("amor_retorno_lento_di_esq", amor_retorno_lento_di_esq));
					valores.add(new BasicNameValuePair("amor_retorno_lento_di_dir", amor_retorno_lento_di_dir));
					valores.add(new BasicNameValuePair("amor_retorno_lento_tras_esq", amor_retorno_lento_tras_esq));
					valores.add(new BasicNameValuePair("amor_retorno_lento_tras_dir", amor_retorno_lento_tras_dir));


					valores.add(new BasicNameValuePair("dif_lim_ace", dif_lim_ace));
					valores.add(new BasicNameValuePair("dif_lim_des", dif_lim_des));
					valores.add(new BasicNameValuePair("dif_pre_carga", dif_pre_carga));
					valores.add(new BasicNameValuePair("dif_visco", dif_visco));
					valores.add(new BasicNameValuePair("dif_radiador", dif_radiador));


					valores.add(new BasicNameValuePair("marcha_final", marcha_final));
					valores.add(new BasicNameValuePair("marcha1", marcha1));
					valores.add(new BasicNameValuePair("marcha2", marcha2));
					valores.add(new BasicNameValuePair("marcha3", marcha3));
					valores.add(new BasicNameValuePair("marcha4", marcha4));
					valores.add(new BasicNameValuePair("marcha5", marcha5));
					valores.add(new BasicNameValuePair("marcha6", marcha6));
					valores.add(new BasicNameValuePair("marcha7", marcha7));
					valores.add(new BasicNameValuePair("marcha8", marcha8));
					valores.add(new BasicNameValuePair("marcha_sensibilidade_pico", marcha_sensibilidade_pico));


					valores.add(new BasicNameValuePair("motor_carga", motor_carga));
					valores.add(new BasicNameValuePair("motor_combustivel", motor_combustivel));
					valores.add(new BasicNameValuePair("motor_pressao", motor_pressao));
					valores.add(new BasicNameValuePair("motor_mapeamento", motor_mapeamento));
					valores.add(new BasicNameValuePair("moto_restritor", moto_restritor));


					// The pairs are URL-encoded into an application/x-www-form-urlencoded body in
					// the order they were added.
					httpPosts.setEntity(new UrlEncodedFormEntity(valores));
					HttpResponse resposta = httpClients.execute(httpPosts);

					// The whole reply body is returned for onPostExecute to inspect.
					return EntityUtils.toString(resposta.getEntity());

				} catch (ClientProtocolException e) {
				} catch (IOException e) {
				}
				// Failures are swallowed here, and the null makes onPostExecute show the error
				// toast.
				return null;
			}

			@Override
			protected void onProgressUpdate(Integer... progress) {

				super.onProgressUpdate(progress);
				Log.v("TAGGG", "Progress: " + progress[0] + "%");
			}

			@Override
			protected void onPostExecute(String msg) {

				if (!getSupportFragmentManager().isDestroyed()) pd.cancel();
				// msg is null when the request failed
				if (msg != null && msg.contains("Editado")) {
					Toast.makeText(Ver_Setup.this, getString(R.string.editadocomsucesso), Toast.LENGTH_SHORT).show();
					// Closes the screen only after a confirmed edit, so the caller sees the setup
					// again only once the server has accepted it.
					finish();
				} else {
					Toast.makeText(Ver_Setup.this, getString(R.string.erroaocadastrar), Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();


	}
}

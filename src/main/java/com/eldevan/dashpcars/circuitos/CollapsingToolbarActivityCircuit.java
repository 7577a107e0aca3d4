/*
 * Shows one circuit's detail screen: a collapsing toolbar with a backdrop image and two swipeable
 * tabs. onCreate reads the circuit's fields from the launching Intent into objeto and loads the
 * image with Picasso. SampleAdapter feeds the ViewPager an Especificacoes page and a SetupsCarro
 * page. Both pages are inner classes that share the activity's state: Especificacoes binds the
 * four tx_ TextView fields, fills them from objeto through carrega_informacoes_capa, and hides the
 * shared fab whenever it becomes visible.
 */
package com.eldevan.dashpcars.circuitos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.pojo.Circuitobj;
import com.eldevan.dashpcars.veiculos.SlidingTabLayout;
import com.squareup.picasso.Picasso;

public class CollapsingToolbarActivityCircuit extends AppCompatActivity {


	ImageView imagem;
	CollapsingToolbarLayout co;
	FloatingActionButton fab;
	/**
	 * Built near the end of onCreate from the Intent extras; Especificacoes reads it when its view
	 * is created, so it must be set before that page is drawn.
	 */
	Circuitobj objeto;
	ViewPager pager;
	SlidingTabLayout slide;
	int posicao;
	/**
	 * Assigned only in Especificacoes.onCreateView and null until then, so
	 * carrega_informacoes_capa must not run earlier.
	 */
	TextView tx_circuito, tx_tipo, tx_layout, tx_localidade;
	/**
	 * Tab titles indexed by pager position; its length is SampleAdapter.getCount().
	 */
	String[] menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are inner classes, which the framework cannot re-create: the adapter makes them anew.
		if (savedInstanceState != null) savedInstanceState.remove("android:support:fragments");
		// The removal above must come before this call, because super.onCreate is where saved
		// fragments are restored.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collapsing_toolbar);
		// Titulos das abas; getString so pode ser chamado apos o contexto estar pronto
		menu = new String[] { getString(R.string.informacoes), getString(R.string.setup) };
		Intent i = getIntent();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		ActionBar bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);

		imagem = (ImageView) findViewById(R.id.backdrop);
		co = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
		co.setContentScrimColor(Color.parseColor("#353535"));

		pager = (ViewPager) findViewById(R.id.viewpager);
		fab = (FloatingActionButton) findViewById(R.id.fabbutton_edit);

		fab.hide();

		slide = (SlidingTabLayout) findViewById(R.id.tabs);

		// Must follow the menu assignment, since getCount reads menu.length: with two titles the
		// pager has pages 0 and 1.
		pager.setAdapter(buildAdapter());

		slide.setViewPager(pager);

		// Informacoes da capa

		int codigo = i.getIntExtra("codigo", 0);
		// A missing codigo extra falls back to 0, and a missing string extra comes back as null.
		String nome = i.getStringExtra("nome");
		String tipo = i.getStringExtra("tipo");
		String localidade = i.getStringExtra("localidade");
		String layout = i.getStringExtra("layout");
		String imgurl = i.getStringExtra("imagem");

		objeto = new Circuitobj(codigo, nome, tipo, localidade, layout, imgurl);

		// The placeholder icon is shown until the download finishes.
		Picasso.with(this).load(imgurl).placeholder(R.drawable.icon).into(imagem);

		imagem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		toolbar.setNavigationOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The toolbar's up arrow just closes this screen.
				finish();
			}
		});
	}

	private PagerAdapter buildAdapter() {
		return (new SampleAdapter(this, getSupportFragmentManager()));
	}

	/**
	 * Needs the tx_ fields already bound by Especificacoes.onCreateView; each argument goes
	 * straight into its own TextView.
	 */
	private void carrega_informacoes_capa(int codigo, String nome, String tipo, String localidade, String layout) {
		tx_circuito.setText(nome);
		tx_layout.setText(layout);
		tx_localidade.setText(localidade);
		tx_tipo.setText(tipo);
	}

	// =========== Ligando Capa e Setup

	public class SampleAdapter extends FragmentPagerAdapter {
		Context ctxt = null;

		public SampleAdapter(Context ctxt, FragmentManager mgr) {
			super(mgr);
			this.ctxt = ctxt;
		}

		@Override
		public int getCount() {
			// Must stay in step with the getItem cases.
			return menu.length;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			// Positions 0 and 1 map to the two pages, and any other position returns null, which
			// getCount keeps from being asked. FragmentPagerAdapter calls this only when no
			// fragment for that position is already attached.
			switch (position) {
			case 0:
				fragment = new Especificacoes();
				break;
			case 1:
				fragment = new SetupsCarro();
				break;

			default:
				break;
			}
			return fragment;
		}

		@Override
		public String getPageTitle(int position) {
			// Uses the same index as getItem, so position 1 gives the setup title.
			return menu[position];
		}
	}

	// ========================== Especificacoes do circuito

	class Especificacoes extends Fragment {

		@Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
			super.setUserVisibleHint(isVisibleToUser);
			// fab belongs to the activity, so it is hidden again each time this tab is shown.
			if (isVisibleToUser) {
				fab.hide();
			}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.item_sobre_circuito2, container, false);

			tx_circuito = (TextView) view.findViewById(R.id.tx_circuito);
			tx_tipo = (TextView) view.findViewById(R.id.tx_tipo);
			tx_layout = (TextView) view.findViewById(R.id.tx_layout);
			tx_localidade = (TextView) view.findViewById(R.id.tx_localidade);

			// nome_localidade fills tx_circuito and localizacao fills tx_localidade, following the
			// parameter order of carrega_informacoes_capa.
			carrega_informacoes_capa(objeto.codigo, objeto.nome_localidade, objeto.tipo, objeto.localizacao, objeto.layout);

			return view;
		}
	}

	// ======================= Setup para o carro

	class SetupsCarro extends Fragment {
		@Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
			super.setUserVisibleHint(isVisibleToUser);

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Only inflates a layout; nothing in it is bound or filled here.
			View view = inflater.inflate(R.layout.item_setup_sobre_carro, container, false);

			return view;
		}
	}
}

/*
 * Lists racing circuits fetched from a web endpoint. onCreate sets up the toolbar and the
 * ListView, then starts AssycCarros with the endpoint URL. The task shows a progress dialog on the
 * UI thread and sends a form POST on a worker thread. Back on the UI thread, it parses the JSON
 * reply into Circuitobj items in obj, which backs an AdapterCircuitos on lista. Tapping a row only
 * shows an alert dialog built from string resources.
 */
package com.eldevan.dashpcars.circuitos;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.adapter.AdapterCircuitos;
import com.eldevan.dashpcars.pojo.Circuitobj;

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

public class Principal_Circuitos extends AppCompatActivity {

	ListView lista;
	/**
	 * Backing list for the adapter; onPostExecute refills it in place, so the adapter and this
	 * field must refer to the same list.
	 */
	List<Circuitobj> obj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_circuito);

		Toolbar tool = (Toolbar) findViewById(R.id.toolbar);
		tool.setTitle(getString(R.string.circuitos));
		setSupportActionBar(tool);
		
		ActionBar bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		
		tool.setNavigationOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		// Created before the task starts, so onPostExecute always finds a list to clear.
		obj = new ArrayList<Circuitobj>();
		lista = (ListView) findViewById(R.id.listView1);
		
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				new AlertDialog.Builder(Principal_Circuitos.this).setTitle(getString(R.string.embreve)).
				setMessage(getString(R.string.detalhesembreve)).show();
				
			}
		});
		
		// doInBackground reads only the first argument.
		new AssycCarros().execute("http://www.dashserver.example/dash/php/select_circuitos.php");
	}
	
	public class AssycCarros extends AsyncTask<String, Void, String>{

		/**
		 * Created in onPreExecute and closed in onPostExecute or by its own button.
		 */
		ProgressDialog pd;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			pd = new ProgressDialog(Principal_Circuitos.this);
			pd.setTitle(getString(R.string.carregando));
			pd.setMessage(getString(R.string.buscandocircuitos));
			// The back key and outside taps cannot close it. The positive button only dismisses
			// the dialog, and the request keeps running, so onPostExecute still fills the list.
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
		protected String doInBackground(String... urls) {
			HttpClient httpClient = new DefaultHttpClient();
			// This runs off the UI thread, so no views are touched here.
			HttpPost httpPost = new HttpPost(urls[0]);
			try {
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				// Both fields are sent as URL-encoded parameters in the POST body.
				pairs.add(new BasicNameValuePair("categoria", ""));
				pairs.add(new BasicNameValuePair("ordem", ""));
				httpPost.setEntity(new UrlEncodedFormEntity(pairs));
				HttpResponse response = httpClient.execute(httpPost);
				
				// The whole response body is returned as one string and parsed later on the UI
				// thread.
				return EntityUtils.toString(response.getEntity());
				
			} catch (ClientProtocolException e1) {
			} catch (IOException e2) {
			}
			// Reached on any protocol or I/O failure; with a null result, onPostExecute leaves the
			// list as it was.
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			// After a rotation this activity is gone, and the dialog's window with it.
			if (!getSupportFragmentManager().isDestroyed()) pd.dismiss();
			
			if(result != null){
				obj.clear();
				// The adapter is attached while obj is still empty and learns of the new rows
				// through notifyDataSetChanged after parsing.
				AdapterCircuitos adapter = new AdapterCircuitos(Principal_Circuitos.this, obj);
				lista.setAdapter(adapter);
				
				try {
					// Expects a top-level object holding a circuitos array; a reply whose
					// circuitos array has two objects yields two rows.
					JSONArray jsonMainNode = new JSONObject(result).getJSONArray("circuitos");
					for(int i=0; i< jsonMainNode.length(); i++){
						JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
						
						// The opt getters do not throw on a missing key; optInt yields 0 instead.
						int codigo = jsonChildNode.optInt("codigo");
						String nome_localidade = jsonChildNode.optString("nome_localidade");
						String tipo = jsonChildNode.optString("tipo");
						String localizacao = jsonChildNode.optString("localizacao");
						String layout = jsonChildNode.optString("layout");
						String imagem = jsonChildNode.optString("imagem");
						
						obj.add(new Circuitobj(codigo, nome_localidade, tipo, localizacao, layout, imagem));
						
						
					}
				} catch (JSONException e) {
					// Rows parsed before the failing element stay in obj and are still shown,
					// since notifyDataSetChanged runs after the catch.
					Toast.makeText(Principal_Circuitos.this, getString(R.string.erro), Toast.LENGTH_SHORT).show();
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

}

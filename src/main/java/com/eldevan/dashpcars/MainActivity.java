/*
 * Home screen that lists five menu entries and sends taps to the vehicles, circuits, speedometer
 * setup and store pages, while also running an optional Google+ sign-in through a GoogleApiClient.
 * The client is built in onCreate, connected in onStart and disconnected in onStop. A failed
 * connection is kept and only resolved through the consent screen after the user taps the header
 * image, and the outcome returns through onActivityResult. A successful connection fills the
 * header name and photo and sets the static MEU_ID, which goes back to "0" when no profile is
 * available or the user signs out. Shared preferences supply the kph flag and the last IP typed
 * for the speedometer.
 */
package com.eldevan.dashpcars;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevan.dashpcars.circuitos.Principal_Circuitos;
import com.eldevan.dashpcars.pojo.Dados;
import com.eldevan.dashpcars.pojo.Obj_Inicio;
import com.eldevan.dashpcars.veiculos.Principal_Veiculos;
import com.eldevan.dashpcars.velocimetro.ComoUsar;
import com.eldevan.dashpcars.velocimetro.Conexao;
import com.eldevan.dashpcars.velocimetro.Configurar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements RecyclerInterface,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private RecyclerView mSimpleRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    List<Obj_Inicio> list;
    String urlImagem = "http://images.example/dash/back_pcars.jpg";
    /**
     * Static and shared across the app; both are reassigned from the "minhapreferencia" file on
     * every onCreate.
     */
    static SharedPreferences mPreferences;
    static SharedPreferences.Editor mEditPrefs;
    CicleImageView profileImagem;
    TextView profileNome;
    /**
     * "0" means no signed-in profile; set by getDataProfile and reset by the sign-out tap.
     */
    public static String MEU_ID = "0";

    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult.
     */
    private static final int SIGN_IN_CODE = 56465;
    private ConnectionResult connectionResult;
    /**
     * isSignInButtonClicked stays true from a header tap until the next connection outcome;
     * isConsentScreenOpened blocks new failures from replacing connectionResult while the
     * resolution screen is showing.
     */
    private boolean isSignInButtonClicked, isConsentScreenOpened;
    private GoogleApiClient googleApiClient;
    /**
     * itens and imagens are parallel arrays, and each index is the list position handled in
     * onClickListener.
     */
    String[] itens = new String[5];
    int[] imagens = new int[5];

    @Override
    public void onStart() {
        super.onStart();
        // Connects each time the activity becomes visible; the result arrives through onConnected
        // or onConnectionFailed.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // A cancelled or failed resolution clears the tap flag, so the next failure is stored
        // without reopening the consent screen.
        if (requestCode == SIGN_IN_CODE) {
            isConsentScreenOpened = false;

            if (resultCode != RESULT_OK) {
                isSignInButtonClicked = false;
            }

            // Reconnects after the resolution so the client can pick up the account just chosen.
            if (!googleApiClient.isConnecting()) {
                googleApiClient.connect();
            }
        }
    }

    @Override
    public void onConnected(final Bundle bundle) {
        // Clearing the flag means later failures wait for a new tap before a resolution starts.
        isSignInButtonClicked = false;
        getDataProfile();
    }

    @Override
    public void onConnectionSuspended(final int i) {
        // A suspended connection is reconnected straight away with no retry limit.
        googleApiClient.connect();
    }

    public void resolveSignIn() {
        // Does nothing when no failure with a resolution has been stored yet; if the resolution
        // intent cannot be sent, reconnecting produces a fresh ConnectionResult.
        if (connectionResult != null && connectionResult.hasResolution()) {
            try {
                isConsentScreenOpened = true;
                connectionResult.startResolutionForResult(this, SIGN_IN_CODE);
            } catch (IntentSender.SendIntentException e) {
                isConsentScreenOpened = false;
                googleApiClient.connect();
            }
        }
    }


    public void getDataProfile() {
        // The display name goes to the header text, the photo is loaded into the round image and
        // the id becomes MEU_ID; a null person resets MEU_ID to "0" and shows a toast.
        Person p = Plus.PeopleApi.getCurrentPerson(googleApiClient);

        if (p != null) {
            String id = p.getId();
            String name = p.getDisplayName();
            String language = p.getLanguage();
            String profileUrl = p.getUrl();
            String urlImagem = p.getImage().getUrl();
            String email = Plus.AccountApi.getAccountName(googleApiClient);
            profileNome.setText(name);

            // Removes the "?sz=50" part of the photo URL before Picasso loads it.
            Picasso.with(this).load(urlImagem.replace("?sz=50", "")).placeholder(null).into(profileImagem);

            MEU_ID = id;
        } else {
            MEU_ID = "0";
            Toast.makeText(this, getString(R.string.dadosnaoliberados), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        // Without a resolution the Play Services error dialog is shown and the result is not
        // stored, so a later tap has nothing to resolve.
        if (!connectionResult.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(),
                    this, 0).show();
            return;
        }
        // While the consent screen is open, extra failures are ignored; otherwise the failure is
        // kept and resolved at once only if the user has already tapped.
        if (!isConsentScreenOpened) {
            this.connectionResult = connectionResult;
            if (isSignInButtonClicked) {
                resolveSignIn();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inicio);

        itens[0] = getString(R.string.veiculos);
        itens[1] = getString(R.string.circuitos);
        itens[2] = getString(R.string.velocimetro);
        itens[3] = getString(R.string.doe);
        itens[4] = getString(R.string.avaliar);

        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();

        // kph defaults to false when the preference was never written.
        mPreferences = getSharedPreferences("minhapreferencia", MODE_PRIVATE);
        mEditPrefs = mPreferences.edit();
        Dados.kph = mPreferences.getBoolean("kph", false);

        mSimpleRecyclerView = (RecyclerView) findViewById(R.id.simpleRecyclerView);

        CollapsingToolbarLayout co = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        co.setContentScrimColor(Color.parseColor("#353535")); // CONFIGURA A COR CINZA ESCURA
        mSimpleRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mSimpleRecyclerView.setLayoutManager(mLayoutManager);
        list = new ArrayList<>();

        imagens[0] = R.drawable.ic_car;
        imagens[1] = R.drawable.ic_map;
        imagens[2] = R.drawable.ic_speedometer;
        imagens[3] = R.drawable.ic_gift;
        imagens[4] = R.drawable.ic_google_play;

        // Positions 0 to 4 become the five rows; the adapter reports taps back through
        // onClickListener with the same position.
        for (int i = 0; i <= 4; i++) {
            list.add(new Obj_Inicio(itens[i], imagens[i]));
        }

        RecyclerAdapterInicio adapter = new RecyclerAdapterInicio(list, R.layout.item_mural);
        adapter.setRecyclerInterface(this);
        mSimpleRecyclerView.setAdapter(adapter);

        ImageView imagem = (ImageView) findViewById(R.id.backdrop);
        profileImagem = (CicleImageView) findViewById(R.id.minhafoto);
        profileNome = (TextView) findViewById(R.id.logintext);

        // The header image works as a toggle: when connected it signs out and resets the header,
        // otherwise it starts the resolution.
        imagem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is set before the check, so if no failure is stored yet, the next
                // onConnectionFailed opens the consent screen on its own.
                isSignInButtonClicked = true;
                if (googleApiClient.isConnected()) {
                    isSignInButtonClicked = false;
                    MEU_ID = "0";
                    Plus.AccountApi.clearDefaultAccount(googleApiClient);
                    googleApiClient.disconnect();
                    profileNome.setText("Login Google");
                    profileImagem.setImageResource(R.drawable.icon);
                } else {
                    resolveSignIn();
                }
            }
        });

        Picasso.with(this).load(urlImagem).placeholder(null).into(imagem);
    }

    /**
     * Returns false and saves nothing when Conexao reports no connection; otherwise stores the IP
     * in Dados.IP and in preferences, calls checa_status and returns true no matter what that call
     * does.
     */
    public boolean projectCarsEncontrado(String ip) {
        Conexao c = new Conexao(this);
        if (c.isConnected()) {
            Dados.IP = ip;
            mEditPrefs.putString("ip", ip).commit();
            c.checa_status(ip);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClickListener(View view, int position) {

        // Positions follow itens: 0 vehicles (needs a connection), 1 circuits, 2 IP dialog, 3 and
        // 4 store pages.
        switch (position) {
            case 0:

                Conexao c = new Conexao(this);
                if (c.isConnected()) {
                    startActivity(new Intent(this, Principal_Veiculos.class));
                } else {
                    Toast.makeText(this, getString(R.string.necessario), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:

                startActivity(new Intent(this, Principal_Circuitos.class));
                break;
            case 2:

                AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                final EditText input = new EditText(MainActivity.this);
                input.setHint("Ex: 192.168.0...");

                alertDialog.setTitle(getString(R.string.seuip));
                alertDialog.setMessage(getString(R.string.mensagemip));

                alertDialog.setView(input, 26, 16, 26, 0);

                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.iniciar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (input.getText().toString().trim().length() > 0) {

                            if (!projectCarsEncontrado(input.getText().toString())) {
                                new AlertDialog.Builder(MainActivity.this).setMessage(getString(R.string.seminternet)).show();
                            }
                        } else {
                            new AlertDialog.Builder(MainActivity.this).setMessage(getString(R.string.insiraseuip)).show();
                        }
                    }
                });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Como_usar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(MainActivity.this, ComoUsar.class));
                    }
                });
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.Configurar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(MainActivity.this, Configurar.class));
                    }
                });

                // Prefills the field with the last saved IP and puts the cursor after it; the
                // empty default leaves the field blank on first use.
                input.setText(mPreferences.getString("ip", ""));
                input.setSelection(input.length());
                alertDialog.show();

                break;
            case 3:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.eldevan.noads"));
                startActivity(intent);
                break;
            case 4:
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Builds the store page for this app from its own package name.
                i.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(i);
                break;
        }

    }

    @Override
    public boolean onLongClickListener(View view, int position) {
        // Long presses are not consumed.
        return false;
    }

}

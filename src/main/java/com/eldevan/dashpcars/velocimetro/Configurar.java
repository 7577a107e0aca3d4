/*
 * Lets the user choose km/h for the speedometer with one check box, stored under "kph" in the
 * private "minhapreferencia" preferences. The box starts from the stored value, false (mph) when
 * unset, and each change goes both to the preference and to the static Dados.kph that
 * Velocimetro.formata reads.
 */
package com.eldevan.dashpcars.velocimetro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.pojo.Dados;

/**
 * Speedometer settings: km/h or mph, kept in the "kph" preference and in Dados.kph.
 */
public class Configurar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configurar);
        final SharedPreferences preferencias = getSharedPreferences("minhapreferencia", MODE_PRIVATE);
        CheckBox kph = (CheckBox) findViewById(R.id.checkBox_kph);
        kph.setChecked(preferencias.getBoolean("kph", false));
        kph.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes synchronously, so the stored value is in place before Dados.kph
                // changes.
                preferencias.edit().putBoolean("kph", isChecked).commit();
                Dados.kph = isChecked;
            }
        });
    }
}

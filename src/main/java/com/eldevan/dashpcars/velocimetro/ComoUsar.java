/*
 * Shows the static how-to layout for setting up the speedometer; it does nothing but set the
 * content view.
 */
package com.eldevan.dashpcars.velocimetro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.eldevan.dashpcars.R;

/**
 * Explains how to set up the speedometer.
 */
public class ComoUsar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.como_usar);
    }
}

/*
 * Loads the light font in onCreate, so subclasses can use mTfLight only after calling
 * super.onCreate. A missing asset makes createFromAsset throw.
 */
package com.valtefen.miracle.VitalDetails;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the graph screens: loads the light font their chart labels and values use.
 */
public class DemoBase extends AppCompatActivity {

    protected Typeface mTfLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
    }
}

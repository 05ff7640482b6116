package com.brividex.healthdietandfitness;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher: the content tiles of main_fragment_1 above the calculator tiles of
 * main_fragment_2, on one screen.
 */
public class MainActivity extends FragmentActivity {

    /**
     * All ten tiles the tests look up must come from this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}

package com.brividex.healthdietandfitness;

import android.app.Activity;

/** Opened from a home-screen tile; its title is its label in the manifest. */
public class HomeRemediesFatLossActivity extends Activity {
}

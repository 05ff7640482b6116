/*
 * Shows four calculator tiles and tries to show an interstitial ad before every tile click, with
 * no counter. onCreateView inflates the layout, starts the first ad load and sends all four tiles
 * to onClick. On a click, a loaded ad is shown and the calculator opens when the ad closes.
 * Otherwise the calculator opens immediately and the ad object is replaced by a new load. The goTo
 * helpers build an explicit intent from the fragment's context and start it through the host
 * activity.
 */
package com.brividex.healthdietandfitness.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brividex.healthdietandfitness.R;
import com.brividex.healthdietandfitness.calculator.BMICalculatorActivity;
import com.brividex.healthdietandfitness.calculator.BodyFatCalculator;
import com.brividex.healthdietandfitness.calculator.CalorieCalculator;
import com.brividex.healthdietandfitness.calculator.WHRCalculator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class main_fragment_2 extends Fragment implements View.OnClickListener {

    /**
     * Per-instance ad state. Unlike the other fragment, no click count is kept, so every click
     * attempts an ad.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;

    public main_fragment_2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_fragment_2, container, false);
        ImageView img_Bmi_calculator = view.findViewById(R.id.img_Bmi_calculator);
        ImageView img_body_fat_calculator = view.findViewById(R.id.img_body_fat_calculator);
        ImageView img_calorie_calculator = view.findViewById(R.id.img_calorie_calculator);
        ImageView img_Whr_calculator = view.findViewById(R.id.img_Whr_calculator);

        // Must run before any click, because onClick calls isLoaded on mInterstitialAd without a
        // null check.
        loadInterstitialAd();

        img_Bmi_calculator.setOnClickListener(this);
        img_body_fat_calculator.setOnClickListener(this);
        img_calorie_calculator.setOnClickListener(this);
        img_Whr_calculator.setOnClickListener(this);

        return view;
    }

    //Load Ad
    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_Ad));
        adRequest = new AdRequest.Builder()
                .addTestDevice("94F1592368871953C85E2B0F61E4B67A")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    //Destroying Ad
    private void destroyInterstitialAd() {
        mInterstitialAd = null;
        adRequest = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Bmi_calculator:

                // If the previous ad is still loading, the user goes straight to the calculator
                // and this click starts yet another load.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToBMICalculator();
                    destroyInterstitialAd();
                    loadInterstitialAd();
                }
                // Set after show(), which is enough since onAdClosed fires only on dismissal. The
                // callback opens the calculator and queues the next ad. If the else branch ran,
                // this listener is attached to the newly created ad instead.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        goToBMICalculator();
                        destroyInterstitialAd();
                        loadInterstitialAd();
                    }
                });

                break;

            // Same ad-then-navigate flow as the BMI tile, for the WHR calculator.
            case R.id.img_Whr_calculator:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToWHRCalculator();
                    destroyInterstitialAd();
                    loadInterstitialAd();
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        goToWHRCalculator();
                        destroyInterstitialAd();
                        loadInterstitialAd();
                    }
                });

                break;

            // Same flow, opening the body fat calculator.
            case R.id.img_body_fat_calculator:

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToBodyFatCalculator();
                    destroyInterstitialAd();
                    loadInterstitialAd();
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        goToBodyFatCalculator();
                        destroyInterstitialAd();
                        loadInterstitialAd();
                    }
                });
                break;

            // Same flow, opening the calorie calculator.
            case R.id.img_calorie_calculator:

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToCalorieCalculator();
                    destroyInterstitialAd();
                    loadInterstitialAd();
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        goToCalorieCalculator();
                        destroyInterstitialAd();
                        loadInterstitialAd();
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Each helper starts its screen with FLAG_ACTIVITY_NEW_TASK through getActivity(). It needs
     * the fragment to still be attached, including when called later from onAdClosed.
     */
    private void goToBMICalculator() {
        Intent intent = new Intent(getContext(), BMICalculatorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    private void goToBodyFatCalculator() {
        Intent intent = new Intent(getContext(), BodyFatCalculator.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    private void goToCalorieCalculator() {
        Intent intent = new Intent(getContext(), CalorieCalculator.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    private void goToWHRCalculator() {
        Intent intent = new Intent(getContext(), WHRCalculator.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }
}

/*
 * Presents six image tiles that each open a separate content screen, and spaces an interstitial ad
 * between those openings. onCreateView inflates the layout, sends every tile's clicks to onClick
 * and starts the first ad load. onClick bumps a click counter shared by all instances of this
 * fragment. On every second click it either shows the loaded ad and opens the screen when the ad
 * closes, or opens the screen at once and replaces the ad with a fresh load. loadInterstitialAd
 * must have run before any click, since onClick calls methods on mInterstitialAd without a null
 * check.
 */
package com.brividex.healthdietandfitness.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brividex.healthdietandfitness.BellyExerciseActivity;
import com.brividex.healthdietandfitness.BellyFatCausesActivity;
import com.brividex.healthdietandfitness.ButtExercseActivity;
import com.brividex.healthdietandfitness.DietPlanActivity;
import com.brividex.healthdietandfitness.HomeRemediesFatLossActivity;
import com.brividex.healthdietandfitness.R;
import com.brividex.healthdietandfitness.TipsToReduceBellyFatActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class main_fragment_1 extends Fragment implements View.OnClickListener {

    /**
     * Static, so the count is shared by every instance of this fragment and survives the fragment
     * being recreated. It only ever reaches 2 before the ad branch resets it to 0.
     */
    public static int adCounter = 0;
    /**
     * Request for the ad currently loading; replaced on each reload and cleared by
     * destroyInterstitialAd.
     */
    AdRequest adRequest;
    /**
     * The one interstitial in play at a time; each load creates a new object here rather than
     * reusing the old one.
     */
    private InterstitialAd mInterstitialAd;

    public main_fragment_1() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view =inflater.inflate(R.layout.fragment_main_fragment_1, container, false);
        ImageView img_belly_exercise = view.findViewById(R.id.img_belly_exercise);
        ImageView img_butt_exercise = view.findViewById(R.id.img_butt_exercise);
        ImageView img_Diet_plan = view.findViewById(R.id.img_diet_plan);
        ImageView img_belly_fat_causes = view.findViewById(R.id.img_belly_fat_causes);
        ImageView img_remedies_belly_Fat = view.findViewById(R.id.img_remedies_belly_Fat);
        ImageView img_tips_reduce_belly_fat = view.findViewById(R.id.img_tips_reduce_belly_fat);
        // All six tiles share this fragment as their listener, so onClick tells them apart by view
        // id.
        img_belly_exercise.setOnClickListener(this);
        img_butt_exercise.setOnClickListener(this);
        img_Diet_plan.setOnClickListener(this);
        img_belly_fat_causes.setOnClickListener(this);
        img_remedies_belly_Fat.setOnClickListener(this);
        img_tips_reduce_belly_fat.setOnClickListener(this);

        // Started as soon as the view exists, giving the ad time to load before the second click
        // that may show it.
        loadInterstitialAd();

        return view;
    }

    private void loadInterstitialAd()
    {
        // loadAd is asynchronous, so isLoaded stays false until the request completes; the unit id
        // comes from string resources.
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_Ad));
        // addTestDevice marks requests coming from the listed device as test requests.
        adRequest = new AdRequest.Builder()
                .addTestDevice("94F1592368871953C85E2B0F61E4B67A")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Only drops the references. Every caller runs loadInterstitialAd right after, so onClick
     * never sees a null mInterstitialAd.
     */
    private void destroyInterstitialAd()
    {
        mInterstitialAd=null;
        adRequest=null;
    }

    @Override
    public void onClick(View v) {
        // Incremented before the switch, so clicks on any tile add to the same total. From 0, the
        // first click makes it 1 and navigates directly. The second click makes it 2, takes the ad
        // branch and resets it to 0. The third click then behaves like the first.
        adCounter++;

        switch (v.getId()) {
            case R.id.img_belly_exercise:
                if (adCounter == 2) {
                    adCounter = 0;
                    // When the ad is still loading or has failed, the user is not held back: the
                    // screen opens at once and a new load is started for the next cycle.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        goToBellyExerciseActivity();
                        destroyInterstitialAd();
                        loadInterstitialAd();
                    }
                    // Registered after show(), which is enough because onAdClosed fires only when
                    // the user dismisses the ad. The callback opens the screen and then loads the
                    // next ad. If the else branch ran, this listener goes on the newly created ad
                    // instead.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            goToBellyExerciseActivity();
                            destroyInterstitialAd();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    // On an odd-numbered click the ad is skipped entirely and the screen opens
                    // directly.
                    goToBellyExerciseActivity();
                }
                break;

            // Same two-click ad pacing as the belly exercise tile; only the destination differs.
            case R.id.img_butt_exercise:
                if (adCounter == 2) {
                    adCounter = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        goToButtExerciseActivity();
                        destroyInterstitialAd();
                        loadInterstitialAd();
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            goToButtExerciseActivity();
                            destroyInterstitialAd();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    goToButtExerciseActivity();
                }
                break;

            // Same two-click ad pacing, opening the diet plan screen.
            case R.id.img_diet_plan:
                if (adCounter == 2) {
                    adCounter = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        goTo7DaysDietPlanActivity();
                        destroyInterstitialAd();
                        loadInterstitialAd();
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            goTo7DaysDietPlanActivity();
                            destroyInterstitialAd();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    goTo7DaysDietPlanActivity();
                }
                break;

            // Same two-click ad pacing, opening the belly fat causes screen.
            case R.id.img_belly_fat_causes:
                if (adCounter == 2) {
                    adCounter = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        goToBellyFatCausesActivity();
                        destroyInterstitialAd();
                        loadInterstitialAd();
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            goToBellyFatCausesActivity();
                            destroyInterstitialAd();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    goToBellyFatCausesActivity();
                }
                break;

            // Same two-click ad pacing, opening the home remedies screen.
            case R.id.img_remedies_belly_Fat:
                if (adCounter == 2) {
                    adCounter = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        goToFatLossRemediesActivity();
                        destroyInterstitialAd();
                        loadInterstitialAd();
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            goToFatLossRemediesActivity();
                            destroyInterstitialAd();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    goToFatLossRemediesActivity();
                }
                break;

            // Same two-click ad pacing, opening the belly fat tips screen.
            case R.id.img_tips_reduce_belly_fat:
                if (adCounter == 2) {
                    adCounter = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        goToReduceBellyFatTip();
                        destroyInterstitialAd();
                        loadInterstitialAd();
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            goToReduceBellyFatTip();
                            destroyInterstitialAd();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    goToReduceBellyFatTip();
                }
                break;

            // An unmatched id has already incremented adCounter above.
            default:
                break;
        }

    }

    /**
     * Each goTo helper launches its screen through the host activity with FLAG_ACTIVITY_NEW_TASK.
     * It needs the fragment to still be attached, including when it is called later from
     * onAdClosed.
     */
    private void goToBellyExerciseActivity() {
        Intent intent = new Intent(getActivity(), BellyExerciseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    private void goToButtExerciseActivity() {
        Intent intent = new Intent(getActivity(), ButtExercseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    private void goTo7DaysDietPlanActivity() {
        Intent intent = new Intent(getActivity(), DietPlanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    private void goToBellyFatCausesActivity() {
        Intent intent = new Intent(getActivity(), BellyFatCausesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }


    private void goToFatLossRemediesActivity() {
        Intent intent = new Intent(getActivity(), HomeRemediesFatLossActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }


    private void goToReduceBellyFatTip() {
        Intent intent = new Intent(getActivity(), TipsToReduceBellyFatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);

    }
}

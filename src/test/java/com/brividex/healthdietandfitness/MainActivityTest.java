/*
 * Drives the home screen under Robolectric and checks that each of its ten tiles lies wholly on
 * screen, and which screen each tile opens and when. The InterstitialAd used here finishes loads
 * and closes shown ads only when the main looper runs. A tap that goes through an ad therefore
 * starts nothing until closeAd idles the looper. This lets the tests observe launch order. Content
 * tiles depend on the tap count, and calculator tiles on whether an ad is loaded at tap time.
 */
package com.brividex.healthdietandfitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.brividex.healthdietandfitness.calculator.BMICalculatorActivity;
import com.brividex.healthdietandfitness.calculator.BodyFatCalculator;
import com.brividex.healthdietandfitness.calculator.CalorieCalculator;
import com.brividex.healthdietandfitness.calculator.WHRCalculator;
import com.brividex.healthdietandfitness.main_fragment.main_fragment_1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        // adCounter is read through the class, so it is static and outlives each activity;
        // resetting it makes every test count taps from the same start.
        main_fragment_1.adCounter = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeScreenShowsAllTenTiles() {
        int[] tiles = {R.id.img_belly_exercise, R.id.img_butt_exercise, R.id.img_diet_plan,
                R.id.img_belly_fat_causes, R.id.img_remedies_belly_Fat,
                R.id.img_tips_reduce_belly_fat, R.id.img_Bmi_calculator,
                R.id.img_body_fat_calculator, R.id.img_calorie_calculator, R.id.img_Whr_calculator};
        for (int id : tiles) {
            View tile = activity.findViewById(id);
            Rect onScreen = new Rect();
            // isShown alone passes for a view clipped off screen, while getGlobalVisibleRect
            // returns false when none of it is visible.
            assertTrue(tile.isShown() && tile.getGlobalVisibleRect(onScreen));
            // Equal areas mean nothing is clipped; a 300x200 tile whose visible rect is 300x150
            // fails.
            assertEquals(tile.getWidth() * tile.getHeight(), onScreen.width() * onScreen.height());
        }
    }

    @Test
    public void contentTilesOpenAtOnceOnOddTapsAndThroughTheAdOnEvenTaps() throws Exception {
        tap(R.id.img_belly_exercise);
        assertOpened(BellyExerciseActivity.class, "Belly Exercise");
        tap(R.id.img_butt_exercise);
        // Second tap: the ad is shown, and the launch waits for its close.
        assertNull(shadowOf(activity).getNextStartedActivity());
        closeAd();
        assertOpened(ButtExercseActivity.class, "Butt Exercise");

        tap(R.id.img_diet_plan);
        assertOpened(DietPlanActivity.class, "7 Days Diet Plan");
        tap(R.id.img_belly_fat_causes);
        // The fifth tap is odd, so Home Remedies opens at once while the ad from the fourth tap is
        // still open.
        tap(R.id.img_remedies_belly_Fat);
        assertOpened(HomeRemediesFatLossActivity.class, "Home Remedies for Fat Loss");
        // The ad shown for the last even tap is not closed yet, so none is loaded.
        tap(R.id.img_tips_reduce_belly_fat);
        assertOpened(TipsToReduceBellyFatActivity.class, "Tips to Reduce Belly Fat");
        closeAd();
        assertOpened(BellyFatCausesActivity.class, "Belly Fat Causes");
    }

    @Test
    public void calculatorTilesOpenThroughTheAdOrAtOnceWhenNoneIsLoaded() throws Exception {
        tap(R.id.img_Bmi_calculator);
        // An ad is loaded by now, so it is shown and nothing starts yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        closeAd();
        assertOpened(BMICalculatorActivity.class, "BMI Calculator");

        tap(R.id.img_Whr_calculator);
        // The WHR tap used the ad up and no load has run since, so Body Fat opens at once, ahead
        // of WHR.
        tap(R.id.img_body_fat_calculator);
        assertOpened(BodyFatCalculator.class, "Body Fat Calculator");
        closeAd();
        assertOpened(WHRCalculator.class, "WHR Calculator");

        tap(R.id.img_calorie_calculator);
        // The looper run in closeAd finished a fresh load, so this tap goes through an ad again.
        assertNull(shadowOf(activity).getNextStartedActivity());
        closeAd();
        assertOpened(CalorieCalculator.class, "Calorie Calculator");
    }

    private void tap(int tile) {
        // performClick returns true only when a click listener ran, so a tile with no handler
        // fails here.
        assertTrue(activity.findViewById(tile).performClick());
    }

    /** Lets the ads stand-in close the shown ad and finish loading the next. */
    private static void closeAd() {
        // idle also runs tasks posted while it runs, so an ad's close and the next load both
        // finish in one call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the launch and the title the screen opens with, without running the looper. */
    private void assertOpened(Class<? extends Activity> screen, String title) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each launch is checked once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A second pending launch would mean one tap started two screens.
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageManager packages = activity.getPackageManager();
        // loadLabel reads the activity's label from the manifest.
        assertEquals(title, packages.getActivityInfo(intent.getComponent(), 0).loadLabel(packages));
    }
}

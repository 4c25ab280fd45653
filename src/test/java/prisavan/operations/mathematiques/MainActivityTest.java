/*
 * Checks the home screen. It covers the medals and stars seeded on first start, the pictures shown
 * for stored levels after the screen comes back, the screen each button starts, the rating dialog,
 * and the interstitial ad cycle. Levels are written through DBhelper.updateScore(level, row) and
 * are read back on the next resume.
 */
package prisavan.operations.mathematiques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ScreenTest {
    /**
     * Ten medal images; the stars of medal i are entries i*3 to i*3+2 of main.stars.
     */
    static final int[] MEDALS = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6,
            R.id.img7, R.id.img8, R.id.img9, R.id.divImage};

    @Test
    public void firstStartSeedsTwentyLevelsAndShowsFirstMedals() {
        // A fresh database holds 20 score rows.
        assertEquals(20, new DBhelper(main).getScoreCount());
        for (int i = 0; i < MEDALS.length; i++) {
            assertEquals(R.drawable.gree, image(main, MEDALS[i]));
            for (int star = 0; star < 3; star++) {
                assertEquals(R.drawable.ic_star_gree_24dp, image(main, main.stars.get(i * 3 + star).getId()));
            }
        }
    }

    @Test
    public void returningShowsTheStoredLevel() {
        // Row 1 is given level 5 and row 10 level 22; the resume below makes the screen read them
        // again.
        new DBhelper(main).updateScore(5, 1);
        new DBhelper(main).updateScore(22, 10);
        // Driving the lifecycle through restart and resume makes the home screen reread the stored
        // levels.
        home.pause().stop().restart().start().resume();

        assertEquals(R.drawable.onerrr, image(main, R.id.img1));
        assertEquals(R.drawable.ic_star_orange_24dp, image(main, R.id.s1));
        assertEquals(R.drawable.ic_star_gree_24dp, image(main, R.id.s2));
        assertEquals(R.drawable.ic_star_gree_24dp, image(main, R.id.s3));
        assertEquals(R.drawable.kaysar, image(main, R.id.divImage));
        for (int star : new int[]{R.id.divEtoile1, R.id.divEtoile2, R.id.divEtoile3}) {
            assertEquals(R.drawable.ic_star_orange_24dp, image(main, star));
        }
        // Row 2 was never changed, so its medal keeps the first-start picture.
        assertEquals(R.drawable.gree, image(main, R.id.img2));
    }

    @Test
    public void eachButtonStartsItsScreen() {
        // Each entry holds the button label and the expected screen class, optionally followed by
        // an intent extra name and its expected value.
        Object[][] buttons = {
                {"جمع", PlayGame.class, "operation", 1}, {"طرح", PlayGame.class, "operation", 2},
                {"ضرب", Multiplication.class}, {"جدول الضرب", MultiplicationTable.class},
                {"مقارنة", Compare.class}, {"ترتيب", RankGame.class},
                {"حساب", Problems.class, "key", 6}, {"مسائل", Problems.class, "key", 7},
                {"الزوايا", Ongles.class}, {"قسمة", Division.class}};
        for (Object[] button : buttons) {
            tap(main, (String) button[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            if (button.length > 2) {
                // getIntExtra defaults to 0, so a missing extra fails against the expected 1, 2, 6
                // or 7.
                assertEquals(button[3], started.getIntExtra((String) button[2], 0));
            }
        }
    }

    @Test
    public void rateDialogClosesOrOpensTheStorePage() {
        tap(main, "تقييم");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog must start no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(main, "تقييم");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The view intent carries the store page for this package name.
        assertEquals("https://play.google.com/store/apps/details?id=prisavan.operations.mathematiques",
                store.getDataString());
    }

    @Test
    public void loadedInterstitialIsShownAndTheNextLoaded() {
        Activity[] shownOn = new Activity[1];
        // startHome clears the ad field before setup, so a value here means the home screen loaded
        // an ad while starting.
        assertNotNull(AdsManger.mInterstitialAd);
        // This subclass records the activity it is shown on instead of displaying anything.
        InterstitialAd ad = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shownOn[0] = activity;
            }
        };
        AdsManger.mInterstitialAd = ad;

        AdsManger.InterstitialAdShow(main);
        // Running the main looper delivers the load callback that was posted after the ad was
        // shown.
        wait(0);

        assertSame(main, shownOn[0]);
        // A new ad object replaces the one just shown.
        assertNotSame(ad, AdsManger.mInterstitialAd);
    }
}

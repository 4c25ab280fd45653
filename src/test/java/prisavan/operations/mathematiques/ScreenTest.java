package prisavan.operations.mathematiques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Starts the home screen as the launcher does, and opens exercise screens through its buttons. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    ActivityController<MainActivity> home;
    MainActivity main;

    @Before
    public void startHome() {
        // MediaPlayer.create reads no file under Robolectric: it needs each sound's media info.
        for (int sound : new int[]{R.raw.coins_sound, R.raw.buttonsound, R.raw.error}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    "android.resource://prisavan.operations.mathematiques/" + sound),
                    new ShadowMediaPlayer.MediaInfo(800, 0));
        }
        AdsManger.mInterstitialAd = null;
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
    }

    /** Stores level in the row with id row, then taps the home button labelled label. */
    <T extends Activity> T open(Class<T> type, String label, int level, int row) {
        new DBhelper(main).updateScore(level, row);
        tap(main, label);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void tap(Activity activity, String label) {
        View button = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        button.performClick();
    }

    private static View find(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the keys of digits in the order written. */
    static void enter(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) tap(activity, String.valueOf(digit));
    }

    /** Taps the digits of value units first, padded with zeros to places digits. */
    static void type(Activity activity, int value, int places) {
        enter(activity, new StringBuilder(String.format("%0" + places + "d", value)).reverse().toString());
    }

    /** The number that a row of cells shows, empty cells adding nothing. */
    static String number(Activity activity, int... cells) {
        StringBuilder shown = new StringBuilder();
        for (int cell : cells) shown.append(text(activity, cell));
        return shown.toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int textColor(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    int stored(int row) {
        return new DBhelper(main).getAllScore().get(row - 1);
    }

    /** The level dialog now showing: checks its message and presses its close button. */
    static void closeDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        dialog.findViewById(R.id.close).performClick();
    }
}

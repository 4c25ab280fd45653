/*
 * Checks the screens that take one typed answer per level: calculations and word problems in
 * Problems, and angle pictures in Ongles. reject types a wrong answer, checks it turns red and
 * clears it. solve types the right answer, waits, closes the level dialog and returns the stored
 * level. The tests cover checking with nothing typed, over-long entries, moving to the next
 * problem or picture, and replaying the last entry of a list.
 */
package prisavan.operations.mathematiques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Calculations, word problems and angles: one typed answer a level, checked on request. */
public class ProblemsTest extends ScreenTest {
    /** Types a wrong answer, checks it is marked red, then clears it. */
    void reject(Activity game, View answer, String digits) {
        // The digits are tapped as written, so "35" taps 3 then 5.
        enter(game, digits);
        tap(game, "تحقق");
        assertEquals(R.drawable.red, background(answer));
        tap(game, "مسح");
    }

    /** Types a right answer, closes the level dialog and returns the level then stored. */
    int solve(Activity game, View answer, String digits, int level, int row) {
        enter(game, digits);
        tap(game, "تحقق");
        assertEquals(R.drawable.green, background(answer));
        // The level dialog appears only after a 700 ms delay.
        wait(700);
        closeDialog("لقد انهيت المستوى " + level);
        return stored(row);
    }

    @Test
    public void calculationsShowTheFirstProblemAtLevelOne() {
        Problems game = open(Problems.class, "حساب", 1, 7);
        View answer = game.findViewById(R.id.repenseView);
        assertEquals("5 + ... = 13", text(game, R.id.problemView));

        // Checking with nothing typed only plays the error sound: no colour change and no dialog.
        tap(game, "تحقق");
        assertTrue(game.error.isPlaying());
        assertEquals(R.drawable.white, background(answer));
        assertNull(ShadowDialog.getLatestDialog());

        reject(game, answer, "5");
        // An eleven-digit entry is rejected too, and clearing brings back the "?" placeholder.
        reject(game, answer, "12345678901");
        assertEquals("?", text(game, R.id.repenseView));
        assertEquals(R.drawable.white, background(answer));

        // 5 + 8 = 13 completes level 1, stores level 2 and shows the next problem.
        assertEquals(2, solve(game, answer, "8", 1, 7));
        assertEquals("17 - ... = 5", text(game, R.id.problemView));
    }

    @Test
    public void wordProblemsShowTheFirstProblemAtLevelOne() {
        Problems game = open(Problems.class, "مسائل", 1, 8);
        assertTrue(text(game, R.id.problemView).startsWith("ثمن التذكرة هو 20 قطع نقدية"));
        assertEquals(2, solve(game, game.findViewById(R.id.repenseView), "35", 1, 8));
    }

    @Test
    public void anglesTakeTheValueOfThePicture() {
        Ongles game = open(Ongles.class, "الزوايا", 1, 9);
        View answer = game.findViewById(R.id.repence);
        assertEquals(R.drawable.s11, image(game, R.id.image_view));
        assertEquals("B =   ?", text(game, R.id.repence));

        // The typed digits replace the placeholder after "B =".
        enter(game, "80");
        assertEquals("B = 80", text(game, R.id.repence));
        tap(game, "تحقق");
        assertEquals(R.drawable.red, background(answer));
        tap(game, "مسح");
        reject(game, answer, "12345678901");
        assertEquals("B =   ?", text(game, R.id.repence));

        assertEquals(2, solve(game, answer, "90", 1, 9));
        // Level 2 shows the next picture.
        assertEquals(R.drawable.s8, image(game, R.id.image_view));
    }

    /** The last entry of a list, answered right, is played again: the stored level stays. */
    @Test
    public void lastLevelIsReplayed() {
        Problems calculations = open(Problems.class, "حساب", 24, 7);
        // At level 24 the stored level stays 24, so this is the last calculation level.
        assertEquals(24, solve(calculations, calculations.findViewById(R.id.repenseView), "100", 24, 7));
        assertEquals("المستوى 24", text(calculations, R.id.level));

        Ongles angles = open(Ongles.class, "الزوايا", 19, 9);
        assertEquals(19, solve(angles, angles.findViewById(R.id.repence), "1660", 19, 9));
        // The last picture stays on screen when its level is replayed.
        assertEquals(R.drawable.s100, image(angles, R.id.image_view));
    }
}

/*
 * Plays the column multiplication screen, where answers are typed a digit at a time, units first.
 * For a two-digit multiplier, answer fills the two partial-product rows (p1, then p2 shifted one
 * place) before the result row, and checks that each row turns green. The tests also check wrong
 * entries turning red, clearing, and that after a level or question change the digit cells hold
 * only the new numbers. A fixed Random seed makes the later draws known.
 */
package prisavan.operations.mathematiques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;

import java.util.Random;

public class MultiplicationTest extends ScreenTest {
    /**
     * Gives the count of decimal digits, e.g. 1271 gives 4.
     */
    static int length(int number) {
        return String.valueOf(number).length();
    }

    /** Types each row right, units first: for a two-digit multiplier p1, then 0 and p2. */
    static void answer(Multiplication game, int question) {
        assertEquals(question + "/3", text(game, R.id.question));
        // A two-digit multiplier shows two partial-product rows before the result.
        if (game.charN1.length == 2) {
            type(game, game.p1, length(game.p1));
            assertEquals(Color.GREEN, textColor(game, R.id.r5));
            // The tens row is p2 times ten, units first, so p2 = 24 is typed as 0, 4, 2.
            type(game, game.p2 * 10, length(game.p2) + 1);
            assertEquals(Color.GREEN, textColor(game, R.id.r55));
        }
        type(game, game.n1 * game.n2, game.result.length);
        assertEquals(Color.GREEN, textColor(game, R.id.r555));
        // A key tapped after the last cell, before the pause, must not disturb the next question's
        // checks.
        tap(game, "0");
        // 1300 ms lets the delayed next question appear.
        wait(1300);
    }

    @Test
    public void oneDigitLevelAdvancesAndTheNextShowsOnlyItsOwnDigits() {
        Multiplication game = open(Multiplication.class, "ضرب", 6, 3);
        // At level 6 the multiplier has one digit, so the partial-product block stays hidden.
        assertEquals(View.GONE, game.findViewById(R.id.view1).getVisibility());
        tap(game, ".");
        // All zeros is wrong for any product, so the result row turns red.
        type(game, 0, game.result.length);
        assertEquals(Color.RED, textColor(game, R.id.r555));
        tap(game, "مسح");
        assertEquals("?", text(game, R.id.r555));

        for (int question = 1; question <= 3; question++) answer(game, question);
        closeDialog("لقد انهيت المستوى 6");
        assertEquals(7, stored(3));
        assertEquals("المستوى 7", text(game, R.id.level));
        // Level 6 has a three-digit top number, level 7 a two-digit one: no digit of the last stays.
        assertEquals(String.valueOf(game.n2), number(game, R.id.text1, R.id.text2, R.id.text3, R.id.text4));
        assertEquals(String.valueOf(game.n1), number(game, R.id.text5, R.id.text6, R.id.text7, R.id.text8));
    }

    @Test
    public void twoDigitMultiplierTakesBothPartialProductsThenTheResult() {
        Multiplication game = open(Multiplication.class, "ضرب", 7, 3);
        assertEquals(View.VISIBLE, game.findViewById(R.id.view3).getVisibility());
        // Only questions drawn after this point use the seed; the one on screen was already drawn.
        game.random = new Random(4);
        type(game, game.p1, length(game.p1));
        assertEquals(Color.GREEN, textColor(game, R.id.r5));

        tap(game, ".");
        tap(game, ".");
        // Zeros in the second row are wrong, and one more digit keeps it red.
        type(game, 0, length(game.p2));
        assertEquals(Color.RED, textColor(game, R.id.r55));
        tap(game, "1");
        assertEquals(Color.RED, textColor(game, R.id.r55));
        tap(game, "مسح");
        // Clearing the second row must not mark the result row red.
        assertNotEquals(Color.RED, textColor(game, R.id.r44));
        assertEquals("?", text(game, R.id.r55));
        tap(game, ".");
        type(game, game.p2, length(game.p2));
        assertEquals(Color.GREEN, textColor(game, R.id.r55));

        // A result off by one turns red; the right value after clearing turns green.
        type(game, game.n1 * game.n2 + 1, game.result.length);
        assertEquals(Color.RED, textColor(game, R.id.r555));
        tap(game, "مسح");
        type(game, game.n1 * game.n2, game.result.length);
        assertEquals(Color.GREEN, textColor(game, R.id.r555));
        wait(1300);
        // The seed draws 31 x 41 = 1271, then 37 x 24 = 888: no digit of 1271 stays in the row.
        assertEquals(1271, game.n1 * game.n2);
        answer(game, 2);
        int[] resultRow = {R.id.r111, R.id.r222, R.id.r333, R.id.r444, R.id.r555};
        // After 1271 the three-digit 888 leaves three "?" cells and its fourth cell empty, as
        // empty cells add nothing.
        assertEquals("???", number(game, resultRow));
        answer(game, 3);
        assertEquals("888", number(game, resultRow));
    }
}

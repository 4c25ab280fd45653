/*
 * Plays the addition and subtraction screen, where the result is typed units first into
 * numbreOfplace cells. answer computes the expected sum or difference from n1 and n2, pads it with
 * zeros to the cell count, and checks that it turns green. The tests cover wrong entries,
 * cell-by-cell clearing and its colour, level advance, and a seeded subtraction whose difference
 * is shorter than the first number.
 */
package prisavan.operations.mathematiques;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;

import java.util.Random;

public class PlayGameTest extends ScreenTest {
    /**
     * The digit cells of the two numbers, in order; number joins their text, so "1432" reads from
     * these four.
     */
    static final int[] FIRST = {R.id.text1, R.id.text2, R.id.text3, R.id.text4};
    static final int[] SECOND = {R.id.text5, R.id.text6, R.id.text7, R.id.text8};

    /** Types the right answer, units first, into as many cells as the question has. */
    static void answer(PlayGame game, int question) {
        // Operation 1 is addition; any other value is subtracted.
        int result = game.operation == 1 ? game.n1 + game.n2 : game.n1 - game.n2;
        assertEquals(question + "/3", text(game, R.id.question));
        // A 686 in four places is padded to 0686 and tapped as 6, 8, 6, 0.
        type(game, result, game.numbreOfplace);
        assertEquals(Color.GREEN, textColor(game, R.id.r5));
        tap(game, "0");
        // The extra tap must not advance the counter before the pause.
        assertEquals(question + "/3", text(game, R.id.question));
        wait(1300);
    }

    @Test
    public void additionLevelAdvancesAndTheNextShowsOnlyItsOwnDigits() {
        PlayGame game = open(PlayGame.class, "جمع", 5, 1);
        assertEquals("المستوى 5", text(game, R.id.level));
        assertEquals("+", text(game, R.id.operation));

        type(game, 0, game.numbreOfplace);
        assertEquals(Color.RED, textColor(game, R.id.r5));
        // Clearing removes one cell per tap, so all numbreOfplace cells take that many taps.
        for (int i = 0; i < game.numbreOfplace; i++) tap(game, "مسح");
        assertEquals("?", text(game, R.id.r5));
        tap(game, "7");
        tap(game, "مسح");
        assertEquals("?", text(game, R.id.r5));
        // A cleared cell goes back to the orange text colour.
        assertEquals(game.getResources().getColor(R.color.orange), textColor(game, R.id.r5));

        for (int question = 1; question <= 3; question++) answer(game, question);
        closeDialog("لقد انهيت المستوى 5");
        assertEquals(6, stored(1));
        assertEquals("المستوى 6", text(game, R.id.level));
        assertEquals("1/3", text(game, R.id.question));
        // Level 5 adds four-digit numbers, level 6 two-digit ones: no digit of the last stays.
        assertEquals(String.valueOf(game.n1), number(game, FIRST));
        assertEquals(String.valueOf(game.n2), number(game, SECOND));
    }

    @Test
    public void subtractionTakesADifferenceShorterThanTheFirstNumber() {
        PlayGame game = open(PlayGame.class, "طرح", 13, 2);
        assertEquals("-", text(game, R.id.operation));
        // The seed fixes the next draws, so the following questions are known.
        game.random = new Random(26);
        answer(game, 1);
        // The seed's first draw is 1432 - 746, typed as 0686 in the four cells of 1432.
        assertEquals("1432", number(game, FIRST));
        assertEquals("746", number(game, SECOND));
        assertEquals(4, game.numbreOfplace);
        answer(game, 2);
        answer(game, 3);

        closeDialog("لقد انهيت المستوى 13");
        assertEquals(14, stored(2));
        assertEquals("المستوى 14", text(game, R.id.level));
    }
}

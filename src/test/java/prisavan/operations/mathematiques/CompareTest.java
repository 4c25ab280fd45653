/*
 * Plays the comparison screen, where two sum expressions are shown and one of three sign buttons
 * is pressed. rightSign evaluates both expressions to pick the sign. playRound answers ten
 * questions, pressing a wrong sign first on the first given number of them. One test checks that
 * every expression has the form decimal plus integer and that the level advances. The other checks
 * that six mistakes keep the level and reset the counters.
 */
package prisavan.operations.mathematiques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CompareTest extends ScreenTest {
    /**
     * The expression is split on "+" and its terms are added, so "2.5+3" gives 5.5; text with no
     * plus sign parses as a single term.
     */
    static double value(String expression) {
        double sum = 0;
        for (String term : expression.split("\\+")) sum += Double.parseDouble(term);
        return sum;
    }

    /** The sign button (b4 >, b5 =, b6 <) that the two shown expressions call for. */
    static int rightSign(Compare game) {
        double left = value(text(game, R.id.b1)), right = value(text(game, R.id.b3));
        // The sums are compared exactly, so "1.5+2" against "3.5" calls for b5, the equals sign.
        return left > right ? R.id.b4 : left == right ? R.id.b5 : R.id.b6;
    }

    /**
     * Answers ten questions, the first mistakes of them wrong once before the right sign, and
     * returns the expressions shown.
     */
    static List<String> playRound(Compare game, int mistakes) {
        List<String> shown = new ArrayList<>();
        for (int question = 1; question <= 10; question++) {
            assertEquals(question + "/10", text(game, R.id.question));
            shown.add(text(game, R.id.b1));
            shown.add(text(game, R.id.b3));
            int sign = rightSign(game);
            if (question <= mistakes) {
                // When > is right the wrong tap is <; otherwise it is >, which is wrong for both =
                // and <.
                game.findViewById(sign == R.id.b4 ? R.id.b6 : R.id.b4).performClick();
                assertEquals(R.drawable.red, background(game.findViewById(R.id.b2)));
                // movaisrepense counts the mistakes made so far, so after one mistake on each of
                // the first n questions it equals n.
                assertEquals(question, game.movaisrepense);
            }
            game.findViewById(sign).performClick();
            if (question == 1) game.findViewById(sign).performClick();
            assertEquals(R.drawable.green, background(game.findViewById(R.id.b2)));
            wait(900);
        }
        return shown;
    }

    @Test
    public void decimalPlusDrawnIntegerRoundAdvancesTheLevel() {
        Compare game = open(Compare.class, "مقارنة", 9, 5);
        boolean drawnInteger = false;
        for (String shown : playRound(game, 1)) {
            assertTrue(shown, shown.matches("\\d+\\.\\d+\\+\\d+"));
            // At least one expression in the round must add a drawn integer other than 0.
            drawnInteger |= !shown.endsWith("+0");
        }
        assertTrue(drawnInteger);
        closeDialog("لقد انهيت المستوى 9");
        assertEquals(10, stored(5));
        assertEquals("المستوى 10", text(game, R.id.level));
    }

    @Test
    public void sixMistakesReplayTheLevel() {
        Compare game = open(Compare.class, "مقارنة", 1, 5);
        playRound(game, 6);
        // The dialog reports the mistake count, the stored level stays at 1, and the counter and
        // mistakes start over.
        closeDialog("عدد الاخطاء  6");
        assertEquals(1, stored(5));
        assertEquals("المستوى 1", text(game, R.id.level));
        assertEquals("1/10", text(game, R.id.question));
        assertEquals(0, game.movaisrepense);
    }
}

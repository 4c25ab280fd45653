/*
 * Plays one full round of a four-answer choice screen and checks that the level advances.
 * playRound reads the two shown numbers, computes the expected answer with the operation it is
 * given, and sorts the four buttons into the one showing that answer and one that does not. On the
 * first question it taps the wrong button first, then taps the right one twice. After ten
 * questions it closes the level dialog and checks the stored row, the level label, the counter and
 * the reset button background.
 */
package prisavan.operations.mathematiques;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;

import java.util.function.IntBinaryOperator;

/** Multiplication table and division: pick the right one of four answers, ten times a round. */
public class ChoiceTest extends ScreenTest {
    static final int[] ANSWERS = {R.id.r1, R.id.r2, R.id.r3, R.id.r4};

    void playRound(Activity game, IntBinaryOperator operation, int level, int row) {
        assertEquals("المستوى " + level, text(game, R.id.level));
        for (int question = 1; question <= 10; question++) {
            assertEquals(question + "/10", text(game, R.id.question));
            String number2 = text(game, R.id.number2);
            String result = String.valueOf(operation.applyAsInt(
                    Integer.parseInt(text(game, R.id.number1)), Integer.parseInt(number2)));
            // After the scan, right is the last button whose label equals the result and wrong is
            // the last that does not, so the round needs at least one of each on every question.
            View right = null, wrong = null;
            for (int id : ANSWERS) {
                Button answer = game.findViewById(id);
                if (result.contentEquals(answer.getText())) right = answer; else wrong = answer;
            }
            if (question == 1) {
                wrong.performClick();
                assertEquals(R.drawable.red, background(wrong));
                // A wrong answer must not move on: the second number and the counter still read as
                // before.
                assertEquals(number2, text(game, R.id.number2));
                assertEquals("1/10", text(game, R.id.question));
            }
            right.performClick();
            // The repeated tap must count once, because the next pass expects the counter to read
            // 2/10.
            if (question == 1) right.performClick();
            assertEquals(R.drawable.green, background(right));
            // Advancing the main looper by 900 ms runs the delayed switch to the next question.
            wait(900);
        }
        closeDialog("لقد انهيت المستوى " + level);
        assertEquals(level + 1, stored(row));
        assertEquals("المستوى " + (level + 1), text(game, R.id.level));
        assertEquals("1/10", text(game, R.id.question));
        assertEquals(R.drawable.whiteg, background(game.findViewById(R.id.r1)));
    }

    @Test
    public void multiplicationTableRoundAdvancesTheLevel() {
        playRound(open(MultiplicationTable.class, "جدول الضرب", 3, 4), (a, b) -> a * b, 3, 4);
    }

    @Test
    public void divisionRoundAdvancesTheLevel() {
        // Integer division truncates, so shown numbers 12 and 4 expect the label "3".
        playRound(open(Division.class, "قسمة", 4, 10), (a, b) -> a / b, 4, 10);
    }
}

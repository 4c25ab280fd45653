/*
 * Plays the ordering screen, where five number tiles are tapped in ascending order to fill five
 * slots. tapInOrder finds each tile by its text from a sorted copy of the shown numbers. On the
 * first round the tiles are tapped in descending order, and the test checks the red mark and
 * clearing before the right order is tapped. Five rounds advance the level.
 */
package prisavan.operations.mathematiques;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class RankGameTest extends ScreenTest {
    /**
     * Slots fill in tap order; the number tiles are read and tapped.
     */
    static final int[] SLOTS = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5};
    static final int[] NUMBERS = {R.id.b11, R.id.b22, R.id.b33, R.id.b44, R.id.b55};

    /** Taps the numbers by rank: rank[i] is the place, in ascending order, of the i-th tap. */
    static void tapInOrder(RankGame game, int[] sorted, int[] rank) {
        for (int place : rank) {
            for (int id : NUMBERS) {
                // Tiles are matched by text, and the first match wins; the distinct check below
                // ensures exactly one tile matches.
                if (text(game, id).equals(String.valueOf(sorted[place]))) {
                    game.findViewById(id).performClick();
                    break;
                }
            }
        }
    }

    @Test
    public void fiveRoundsInAscendingOrderAdvanceTheLevel() {
        RankGame game = open(RankGame.class, "ترتيب", 2, 6);
        for (int round = 1; round <= 5; round++) {
            assertEquals(round + "/5", text(game, R.id.question));
            int[] sorted = new int[5];
            for (int i = 0; i < 5; i++) sorted[i] = Integer.parseInt(text(game, NUMBERS[i]));
            Arrays.sort(sorted);
            // Five different numbers, so each rank names exactly one tile.
            assertEquals(5, Arrays.stream(sorted).distinct().count());
            if (round == 1) {
                tapInOrder(game, sorted, new int[]{4, 3, 2, 1, 0});
                // Descending taps put the largest number in b1, which is marked red.
                assertEquals(R.drawable.red, background(game.findViewById(R.id.b1)));
                tap(game, "مسح");
                assertEquals("?", text(game, R.id.b1));
                // Clearing empties the slots and resets their backgrounds to white.
                assertEquals(R.drawable.white, background(game.findViewById(R.id.b5)));
            }
            tapInOrder(game, sorted, new int[]{0, 1, 2, 3, 4});
            for (int i = 0; i < 5; i++) {
                assertEquals(String.valueOf(sorted[i]), text(game, SLOTS[i]));
                assertEquals(R.drawable.green, background(game.findViewById(SLOTS[i])));
            }
            // A tap during the pause after a right answer counts nothing.
            if (round == 1) game.findViewById(NUMBERS[0]).performClick();
            // 1000 ms lets the next round be drawn.
            wait(1000);
        }
        closeDialog("لقد انهيت المستوى 2");
        assertEquals(3, stored(6));
        assertEquals("المستوى 3", text(game, R.id.level));
        assertEquals("1/5", text(game, R.id.question));
    }
}

/*
 * Runs a ten-question multiplication quiz for the level stored through DBhelper. onCreate reads
 * the level, choseNumbers builds each question from that level and one of four fixed multiplier
 * orders, and chargeNumbers spreads the product and three nearby wrong values over four buttons.
 * The r1–r4 handlers pass taps to onClickChoce, which checks them against the shared position
 * field and advances questionNumber. After a 900 ms pause guarded by waiting, it asks for the next
 * question. After the tenth right answer finLevel stores level + 1 and shows a dialog, and Next
 * restarts the round from the stored level.
 */
package prisavan.operations.mathematiques;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class MultiplicationTable extends AppCompatActivity {
    TextView question;
    MediaPlayer coins, error;

    Random random = new Random();
    TextView levelview,number1View,number2View;
    ArrayList<Button> buttons;


    int level;
    /**
     * Index 0–3 of the button holding the right product; choseNumbers sets it for each question,
     * and chargeNumbers and onClickChoce read it.
     */
    int position;
    int wrongAnswers = 0;

    /**
     * One-based question counter; choseNumbers indexes the sequences with questionNumber - 1 and
     * ends the level once it passes 10.
     */
    int questionNumber = 1;

    int number1, number2;
    /**
     * Pool for the first factor once the level is above 10.
     */
    int[] numbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10,};

    /**
     * Each sequence holds 1 to 10 with no repeats, so one round asks every multiplier exactly
     * once; sequenceIndex picks one of the four for each round.
     */
    int[] sequence1 = {5, 7, 9, 1, 3, 6, 8, 10, 2, 4};
    int[] sequence2 = {5, 4, 6, 3, 7, 2, 8, 1, 9, 10};
    int[] sequence3 = {8, 7, 5, 4, 6, 9, 3, 2, 1, 10};
    int[] sequence4 = {3, 6, 9, 8, 4, 2, 1, 10, 5, 7};
    int sequenceIndex;


    DBhelper dBhelper;
    ArrayList<Integer> data;
 final Handler handler = new Handler();
    /**
     * True from a right answer until the next question is put; answer taps are ignored meanwhile.
     */
    boolean waiting = false;

    @Override
    public void onBackPressed() {
        if (AdsManger.mInterstitialAd != null) {
            AdsManger.InterstitialAdShow(MultiplicationTable.this);
                  }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set full in the screen :
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_multiplication_table);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        AdView adview = findViewById(R.id.adView);
        AdsManger.callBannerAds(this, adview);

        dBhelper = new DBhelper(this);

        getView();

        data = dBhelper.getAllScore();
        // Entry 3 of the score list is this quiz's level, which decides the first factor in
        // choseNumbers.
        level = data.get(3);
        sequenceIndex = random.nextInt(4); // int entre (0 et 3)
        question.setText(questionNumber + "/10");
        levelview.setText("المستوى " + level);
        choseNumbers();

    }


    /**
     * The button at position gets the product, and the other buttons, in order, get one value
     * below it and two above it. The checks run from add == 2 down to add == 0 so each pass fills
     * at most one button; in rising order the increment would let one button fall through all
     * three branches. Because a is drawn anew each pass, for 3 × 4 = 12 the wrong values fall in
     * 7–11, 14–18 and 15–19.
     */
    private void chargeNumbers() {

        number1View.setText(""+number1);
        number2View.setText(""+number2);

        int add = 0;
        for (int i = 0; i < buttons.size(); i++) {

            int a = random.nextInt(5);

            if (i== position){

                buttons.get(i).setText("" + (number1 * number2));
            }

            if (i != position && add == 2) {

                add++;
                buttons.get(i).setText("" + (number1 * number2 + a + 3));
            }
            if (i != position && add == 1) {
                add++;
                buttons.get(i).setText("" + (number1 * number2 + a + 2));
            }

            if (i != position && add == 0) {
                add++;
                // Keeps the lower wrong value above zero: for 1 × 1 with a = 0, 1 - 0 - 1 = 0
                // fails the test, so 1 + 0 + 1 = 2 is shown instead.
                if (number1 * number2 - a - 1 > 0) {
                    buttons.get(i).setText("" + (number1 * number2 - a - 1));
                } else {
                    buttons.get(i).setText("" + (number1 * number2 + a + 1));
                }
            }

        }

    }

    public void choseNumbers() {

        if (questionNumber <= 10) {
            setDefoultBackground();
            // The right answer moves to a random button for each question.
            position = random.nextInt(4); // entre (0 et 3)
            // Levels 1–10 drill one times table each; from level 11 on, the first factor is random
            // in 1–10.
            if (level <= 10) {
                number1 = level;
            } else {
                number1 = numbers[random.nextInt(numbers.length)];
            }
            if (sequenceIndex == 0) {
                number2 = sequence1[questionNumber - 1];
            }
            if (sequenceIndex == 1) {
                number2 = sequence2[questionNumber - 1];
            }
            if (sequenceIndex == 2) {
                number2 = sequence3[questionNumber - 1];
            }
            if (sequenceIndex == 3) {
                number2 = sequence4[questionNumber - 1];
            }

            chargeNumbers();
        } else {
            // Reached when questionNumber is 11, right after the tenth correct answer.
            finLevel();
        }
    }

    private void finLevel() {
        updateData();
        ViewDialog dialog = new ViewDialog();
        dialog.showDialog(this, "لقد انهيت المستوى " + level, "احسنت", 2);
    }

    private void updateData() {
        // Stores level + 1 with no upper bound, passing 4 to updateScore as it stands.
        dBhelper.updateScore(level + 1, 4);
    }

    /**
     * Starts a new round by resetting the counter, drawing a fresh order and re-reading the level
     * from the database rather than incrementing the field.
     */
    public void Next() {
        data.clear();
        questionNumber = 1;
        sequenceIndex = random.nextInt(4); // entre (0 et 3)
        question.setText(questionNumber + "/10");
        data = dBhelper.getAllScore();
        level = data.get(3);
        levelview.setText("المستوى " + level);
        choseNumbers();
    }

    public void go() {

        Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
                .parse("https://play.google.com/store/apps/details?id=prisavan.operations.mathematiques"));
        startActivity(goToMarket);
    }

    private void setDefoultBackground() {

        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setBackgroundResource(R.drawable.whiteg);
        }
    }

    /**
     * number is the one-based button number, so position == number - 1 means the right button. A
     * right answer turns that button green and blocks taps for 900 ms before the next question. A
     * wrong one counts the miss, turns the tapped button red and leaves the question open for
     * another try.
     */
    private void onClickChoce(int number) {
        if (waiting) return;
        if (position == number - 1) {
            coins.start();
            questionNumber++;
            // After the tenth right answer questionNumber is 11, so the label is left at 10/10 and
            // the delayed choseNumbers call ends the level.
            if (questionNumber < 11) {
                question.setText(questionNumber + "/10");
            }
            buttons.get(position).setBackgroundResource(R.drawable.green);

            waiting = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    waiting = false;

                    choseNumbers();
                }
            }, 900);
        } else {
            wrongAnswers++;
            error.start();
            buttons.get(number - 1).setBackgroundResource(R.drawable.red);
        }
    }

    public void r1(View view) {
        onClickChoce(1);
    }

    public void r2(View view) {
        onClickChoce(2);
    }

    public void r3(View view) {
        onClickChoce(3);
    }

    public void r4(View view) {
        onClickChoce(4);
    }


    @Override
    protected void onDestroy() {
        // Drops a pending next-question callback so choseNumbers cannot run on a destroyed
        // activity, then frees both players.
        handler.removeCallbacksAndMessages(null);
        coins.release();
        error.release();
        super.onDestroy();
    }

    public void back(View view) {
        if (AdsManger.mInterstitialAd != null) {
            AdsManger.InterstitialAdShow(MultiplicationTable.this);
        }
        finish();
    }

    /**
     * Must run before any question is built; adding r1–r4 in this order maps them to the indices
     * 0–3 that position and onClickChoce use.
     */
    private void getView() {
        question = findViewById(R.id.question);
        coins = MediaPlayer.create(this, R.raw.coins_sound);
        error = MediaPlayer.create(this, R.raw.error);
        buttons = new ArrayList<>();
        buttons.add(findViewById(R.id.r1));
        buttons.add(findViewById(R.id.r2));
        buttons.add(findViewById(R.id.r3));
        buttons.add(findViewById(R.id.r4));
        number1View = findViewById(R.id.number1);
        number2View = findViewById(R.id.number2);
        levelview = findViewById(R.id.level);
    }
}

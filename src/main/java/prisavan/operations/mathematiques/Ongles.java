/*
 * Runs a quiz with one question per level: the player studies a picture and types a number. The
 * level read through DBhelper picks an Item, whose image, prompt text and expected value fill the
 * screen. The b0–b9 handlers append digits to resultPlayer, delet clears them, and testRepense
 * compares the typed number with the Item's value. A right answer opens the level dialog after 700
 * ms guarded by waiting and stores the next level, capped at the last Item. Next reloads the
 * stored level and shows its question.
 */
package prisavan.operations.mathematiques;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdView;

import java.math.BigInteger;
import java.util.ArrayList;

public class Ongles extends AppCompatActivity {


    ImageView imageView;
    TextView repence;
    MediaPlayer error, sound, coins;
    int level;
    TextView levelview;

    DBhelper dBhelper;
    ArrayList<Integer> data;
    /**
     * Digits typed so far; empty means nothing entered, and defoult clears it for each question.
     */
    String resultPlayer = "";
    /**
     * One entry per level, with level n using index n - 1, so the stored level must lie between 1
     * and items.size().
     */
    ArrayList<Item> items;
    /**
     * True from a right answer until the level dialog opens; checks are ignored meanwhile.
     */
    boolean waiting = false;

    @Override
    public void onBackPressed() {
        if (AdsManger.mInterstitialAd != null) {
            AdsManger.InterstitialAdShow(Ongles.this);
                  }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set full in the screen :
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_ongles);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        AdView adview = findViewById(R.id.adView);
        AdsManger.callBannerAds(this, adview);
        dBhelper = new DBhelper(this);
        data = dBhelper.getAllScore();
        // Entry 8 of the score list is this quiz's level. getView and getItems must still run
        // before setQuestion, which uses both the views and the list.
        level = data.get(8);
        getView();
        getItems();


        setQuestion();
    }

    private void setQuestion() {
        defoult();
        levelview.setText("المستوى " + level);
        imageView.setImageResource(items.get(level - 1).image);
        repence.setText(items.get(level - 1).Text + "  ?");
    }

    /**
     * Digits are kept as text and only parsed on submit, whatever their count. "090" is therefore
     * accepted as 90.
     */
    private void putRepense(int number) {
        sound.start();
        resultPlayer += number;
        repence.setText(items.get(level - 1).Text + resultPlayer);
    }

    public void testRepense(View view) {
        if (waiting) return;
        if (!resultPlayer.equals("")) {
            // BigInteger parses a digit string of any length, so long input cannot overflow the
            // way an int parse would. For example, typing 1, 8, 0 gives "180", which matches 180
            // on level 2.
            if (new BigInteger(resultPlayer).equals(BigInteger.valueOf(items.get(level - 1).repance))) {
                coins.start();
                repence.setBackgroundResource(R.drawable.green);
                waiting = true;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        waiting = false;
                        finlevel();

                    }
                }, 700);

            } else {
                // A wrong value turns the field red but keeps the digits, so later digits append
                // to the wrong entry until delet clears it.
                error.start();
                repence.setBackgroundResource(R.drawable.red);

            }
        } else {
            // An empty entry only plays the error sound, and nothing is marked.
            error.start();
        }

    }

    /**
     * The dialog is shown before update writes level + 1, or the last level again once it is
     * reached.
     */
    private void finlevel() {


        ViewDialog dialog = new ViewDialog();
        dialog.showDialog(this, "لقد انهيت المستوى " + level, "احسنت", 8);
        update();
    }

    public void Next() {
        data.clear();
        data = dBhelper.getAllScore();
        level = data.get(8);
        setQuestion();
    }

    private void update() {
        // The cap keeps the stored level a valid index: after level 19, the last Item, 19 is
        // stored again, and 9 is passed to updateScore as it stands.
        dBhelper.updateScore(Math.min(level + 1, items.size()), 9);
    }

    public void go() {


        Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
                .parse("https://play.google.com/store/apps/details?id=prisavan.operations.mathematiques"));
        startActivity(goToMarket);
    }

    public void delet(View view) {
        sound.start();
        defoult();
    }

    /**
     * Resets the entry, the background and the prompt; setQuestion calls it for each new question,
     * and delet calls it on demand.
     */
    public void defoult() {

        resultPlayer = "";
        repence.setBackgroundResource(R.drawable.white);
        repence.setText(items.get(level - 1).Text + "  ?");
    }

    @Override
    protected void onDestroy() {
        coins.release();
        sound.release();
        error.release();
        super.onDestroy();
    }

    public void back(View view) {
        if (AdsManger.mInterstitialAd != null) {
            AdsManger.InterstitialAdShow(Ongles.this);
        }
        finish();
    }

    public void b0(View view) {
        putRepense(0);
    }

    public void b1(View view) {
        putRepense(1);
    }

    public void b2(View view) {
        putRepense(2);
    }

    public void b3(View view) {
        putRepense(3);
    }

    public void b4(View view) {
        putRepense(4);
    }

    public void b5(View view) {
        putRepense(5);
    }

    public void b6(View view) {
        putRepense(6);
    }

    public void b7(View view) {
        putRepense(7);
    }

    public void b8(View view) {
        putRepense(8);
    }

    public void b9(View view) {
        putRepense(9);
    }

    private void getView() {
        repence = findViewById(R.id.repence);
        imageView = findViewById(R.id.image_view);
        coins = MediaPlayer.create(this, R.raw.coins_sound);
        sound = MediaPlayer.create(this, R.raw.buttonsound);
        error = MediaPlayer.create(this, R.raw.error);
        levelview = findViewById(R.id.level);
    }

    private void getItems() {
        items = new ArrayList<>();
        items.add(new Item(R.drawable.s11, 90, "B = "));
        items.add(new Item(R.drawable.s8, 180, "B = "));
        items.add(new Item(R.drawable.s1, 110, "B = "));
        items.add(new Item(R.drawable.s2, 70, "B = "));
        items.add(new Item(R.drawable.s4, 80, "B = "));
        items.add(new Item(R.drawable.s3, 55, "B = "));
        items.add(new Item(R.drawable.s9, 95, "B = "));
        items.add(new Item(R.drawable.s13, 71, "B = "));
        items.add(new Item(R.drawable.s12, 30, "B = "));
        items.add(new Item(R.drawable.s5, 47, "B = "));
        items.add(new Item(R.drawable.s7, 55, "B = "));
        items.add(new Item(R.drawable.s6, 47, "B = "));
        items.add(new Item(R.drawable.s10, 48, "B = "));
        items.add(new Item(R.drawable.s15, 60, "B = "));
        items.add(new Item(R.drawable.s18, 55, "B = "));
        items.add(new Item(R.drawable.s16, 50, "B = "));
        items.add(new Item(R.drawable.s17, 70, "B = "));
        items.add(new Item(R.drawable.s14, 160, "B = "));
        // This last Item has an empty prompt, so its question shows only "  ?" or the typed
        // digits.
        items.add(new Item(R.drawable.s100, 1660, ""));

    }

}

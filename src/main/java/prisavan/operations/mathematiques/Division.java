/*
 * Runs a ten-question division quiz: each question shows a dividend and a divisor and puts the
 * quotient on one of four buttons chosen at random, with nearby wrong values on the others. The
 * level, read from the stored scores through DBhelper, is the divisor, and the dividend is a
 * multiple of it, so the quotient is a whole number from 1 to 10. A right tap lights the button,
 * advances the count and, after a 900 ms pause guarded by waiting, draws the next question.
 * Finishing ten stores the next level and shows the result dialog.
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

public class Division extends AppCompatActivity {
       ArrayList<Integer> data;
      TextView question, n1,n2,levelview;
     ArrayList<Button> buttons;
      MediaPlayer coins,error;
      DBhelper dBhelper;
      Random random=new Random();
      /**
       * position is the 0-based index of the button that holds the right answer.
       */
      int number1,number2,position;
      int level,movaisrepense=0,nombreQuestion=1;
    /**
     * Kept in a field so onDestroy can drop a pending next-question post.
     */
    final Handler handler = new Handler();
    /**
     * True from a right answer until the next question is put; answer taps are ignored meanwhile.
     */
    boolean waiting=false;

    @Override
    public void onBackPressed() {
        if(AdsManger.mInterstitialAd!=null)
            AdsManger.InterstitialAdShow(this);
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_division);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
        });
        AdView adView=findViewById(R.id.adView);
        AdsManger.callBannerAds(this,adView);
        // getView does not create dBhelper, so it is built here before the scores are read.
        getView();
        dBhelper=new DBhelper(this);
        data =dBhelper.getAllScore();
        // The level is the tenth stored score, so the table must hold at least ten rows or get(9)
        // throws; updateData writes to the row with id 10.
        level=data.get(9);
        question.setText(nombreQuestion+"/"+10);
        levelview.setText("المستوى "+level);
        choseNumbers();
    }

    public void choseNumbers(){

        if (nombreQuestion<=10) {
            position = random.nextInt(4);
            setDefoultBackground();
            // Example: level 4 and a draw of 4 give 20 ÷ 4; the quotient is always the draw plus
            // one.
            number1 = (random.nextInt(10) + 1)*level;
            number2 = level;
            chargeNumbers();
        }
        else finLevel();
    }



    private void finLevel(){
        // Stores the next level whatever the number of wrong taps.
        updateData();
            ViewDialog alert = new ViewDialog();
            alert.showDialog(this, "لقد انهيت المستوى " + level, "احسنت", 7);
    }
    /**
     * Starts a new round and re-reads the level, so one stored by updateData takes effect.
     */
    public void Next(){
            data.clear();
            nombreQuestion=1;
            question.setText(nombreQuestion + "/" + 10);
            data = dBhelper.getAllScore(); 
            level = data.get(9);
            levelview.setText("المستوى " + level);
            choseNumbers();
    }

    private void updateData() {
        dBhelper.updateScore(level + 1, 10);
    }

    private void chargeNumbers() {
        n1.setText(""+number1);
        n2.setText(""+number2);
        int nn=0,a;
        // Each wrong button gets one decoy by its order among the non-answer buttons, with a fresh
        // a from 0 to 4: the first gets q-a-1 if that is above zero, else q+a+1; the second q+a+2;
        // the third q+a+3.
        for (int i = 0; i < buttons.size(); i++) {
             a = random.nextInt(5);
            if (i == position) {
                buttons.get(i).setText("" + (number1 / number2));
            }
            // The nn == 2 test comes before the nn == 1 and nn == 0 tests, so a button whose nn
            // has just gone up is not filled again. Example: q = 6, position 2 and draws a = 2, 0,
            // any, 0 give 3, 8, 6, 9.
            if (i != position && nn == 2) {
                nn++;
                buttons.get(i).setText("" + (number1 /number2+a+3));
            }
            if (i != position && nn == 1) {
                nn++;
                buttons.get(i).setText("" + (number1 / number2 + a+2));
            }
            if (i != position && nn == 0) {
                nn++;
                if(number1/number2 - a-1 > 0)
                    buttons.get(i).setText("" + (number1 / number2 - a-1));
                else buttons.get(i).setText("" + (number1 / number2 + a+1));
            }
        }
    }

    public void go(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=prisavan.operations.mathematiques"));
        startActivity(browserIntent);
    }

    public void r1(View view) {
        onClickChoce(1);
    }

    private void setDefoultBackground() {
        for(int i=0;i<buttons.size();i++) {
            buttons.get(i).setBackgroundResource(R.drawable.whiteg);
        }
    }
    /**
     * i is the 1-based button number and position is 0-based, hence i-1.
     */
    private void onClickChoce(int i) {
        if (waiting) return;

        if(position==(i-1)){
            coins.start();
            nombreQuestion++;
            // Keeps the counter from showing 11/10 after the tenth right answer.
            if (nombreQuestion < 11)
                question.setText(nombreQuestion + "/" + 10);
            buttons.get(i-1).setBackgroundResource(R.drawable.green);
            waiting=true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    waiting=false;
                    choseNumbers();
                }
            }, 900L);
        }else {
            // A wrong tap keeps the same question; the tapped button stays red until
            // setDefoultBackground runs for the next question.
            movaisrepense++;
            error.start();
            buttons.get(i-1).setBackgroundResource(R.drawable.red);
        }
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
        // Drops any pending choseNumbers so it cannot run after the players are released.
        handler.removeCallbacksAndMessages(null);
        coins.release();
        error.release();
        super.onDestroy();
    }

    public void back(View view) {
        if(AdsManger.mInterstitialAd!=null)
            AdsManger.InterstitialAdShow(this);
        finish();
    }

    private void getView() {
        question=findViewById(R.id.question);
        coins= MediaPlayer.create(this, R.raw.coins_sound);
        error= MediaPlayer.create(this, R.raw.error);

        buttons=new ArrayList<>();
        buttons.add(findViewById(R.id.r1));
        buttons.add(findViewById(R.id.r2));
        buttons.add(findViewById(R.id.r3));
        buttons.add(findViewById(R.id.r4));
        n1=findViewById(R.id.number1);
        n2=findViewById(R.id.number2);
        levelview=findViewById(R.id.level);


    }
}

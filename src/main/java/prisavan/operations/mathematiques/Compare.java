/*
 * Runs a ten-question comparison quiz: each question puts two values on the outer buttons of the
 * top row, and the player answers by tapping one of three sign buttons, whose sign is copied into
 * the middle slot. The level comes from the stored scores through DBhelper and decides how the
 * values are drawn. The expected answer is kept in repense as 1 for left greater, 2 for equal and
 * 3 for right greater. A right answer advances the count and, after a 900 ms pause guarded by
 * waiting, draws the next question; after ten right answers finLevel shows the result and may
 * store the next level.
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

public class Compare extends AppCompatActivity {
    TextView question,levelview;
    Random random=new Random();
    /**
     * nombreQuestion goes up only on right answers, so it reads 11 once the tenth is answered; n3
     * and n4 start at zero and only the higher level bands set them.
     */
    int level,n3=0,n4=0,n1,n2,nombreQuestion=1;
    int repense;
    int playerrepense;

    MediaPlayer coins, error;
    ArrayList<Integer> data;
    ArrayList<Button> buttons1, buttons2;
    DBhelper dBhelper;
    double f1, f2;
    /**
     * Pool for levels 6 and up; both picks are drawn with replacement and 6.3 appears twice, so an
     * equal answer can come from the same entry or from two different ones.
     */
    double[] floats =new double[]{2.44, 6.57, 3.89, 9.13,
            4.17, 7.13, 4.13, 6.3, 7.57, 1.67, 5.45, 6.3, 13.01, 3.77, 14.66, 13.89, 7.88, 10.14, 9.99, 5.8, 12.17};
    double[] floats2 =new double[]{3.50, 3.27, 3.05, 3.27,
            3.50, 3.20, 3.50, 3.72, 3.7, 3.07};
    /**
     * Counts wrong taps over the whole round; only Next resets it.
     */
    int movaisrepense=0;
    /**
     * True from a right answer until the next question is put; sign taps are ignored meanwhile.
     */
    boolean waiting=false;

    @Override
    public void onBackPressed() {
        // Shows a loaded interstitial before leaving; AdsManger then starts loading another.
        if(AdsManger.mInterstitialAd!=null)
            AdsManger.InterstitialAdShow(this);
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_compare);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return  insets;
        });
        AdView adView = findViewById(R.id.adView);
        AdsManger.callBannerAds(this,adView);
        // getview must run first because it creates dBhelper, which the next line reads.
        getview();
        data=dBhelper.getAllScore();
        // The level is the fifth stored score, so the table must hold at least five rows or get(4)
        // throws.
        level=data.get(4);
        levelview.setText("المستوى "+level);
        question.setText(nombreQuestion+"/"+10);
        miseAjoursSyn();
        getNumbers();

    }

    private void getNumbers() {
        // Reached with 11 after the tenth right answer, which ends the round instead of drawing
        // again.
        if(nombreQuestion>10)
        {
            finLevel();
        }else {
            question.setText(nombreQuestion+"/"+10);
            buttons1.get(1).setText("?");
            buttons1.get(1).setBackgroundResource(R.drawable.white);
            // Below 3, n1 and n2 from 0 to 14 are compared with n3 and n4 added as they stand; 3
            // to 5 compares sums of a 0–9 part and a 0–19 part; 6 to 8 compares two picks from
            // floats; 9 and up adds a 0–14 integer to each pick.
            if(level<3)
            {
                n1 = random.nextInt(15);
                n2 = random.nextInt(15);
                setInt();
            }else if(level<6){
                n1 = random.nextInt(10);
                n2 = random.nextInt(10);
                n3=random.nextInt(20);
                n4=random.nextInt(20);
                setInt();
            }else if(level<9)
            {
                getNumbreifloat();
                setFloat();
            }else {
                n3 = random.nextInt(15);
                n4 = random.nextInt(15);
                getNumbreifloat();
                setIntAndFloat();
            }

        }
    }

    private void finLevel() {
        // Six or more wrong taps in the round hold back the level-up, so the stored level stays
        // the same.
        if(movaisrepense<6) {
            ViewDialog alert = new ViewDialog();
            alert.showDialog(this, "لقد انهيت المستوى " + level, "احسنت",4);
            update();
        }
        else {
            ViewDialog alert = new ViewDialog();
            alert.showDialog(this, "عدد الاخطاء  " + movaisrepense, "اعد المحاولة",4);

        }
    }

    private void update() {
        // Writes level+1 to the score row whose id is 5.
        dBhelper.updateScore(level + 1, 5);
    }

    /**
     * Starts a new round: resets the counters and re-reads the level, so a level-up stored by
     * update takes effect.
     */
    public void Next(){
        nombreQuestion=1;
        question.setText(nombreQuestion+"/"+10);
        movaisrepense=0;
        data.clear();
        data=dBhelper.getAllScore();
        level=data.get(4);
        miseAjoursSyn();
        getNumbers();
        levelview.setText("المستوى "+level);
    }
    public void go(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=prisavan.operations.mathematiques"));
        startActivity(browserIntent);
    }


    private void setIntAndFloat() {

        buttons1.get(0).setText(""+f1+"+"+n3);

        buttons1.get(2).setText(""+f2+"+"+n4);

        // Example: 4.17+3 against 6.3+1 gives 7.17 < 7.3, so repense is 3.
        if (f1+n3 > f2+n4) {
            repense = 1;
        }
        else if (f1+n3== f2 +n4)
            repense =2;
        else repense = 3;
    }

    private void setFloat() {
        buttons1.get(0).setText(""+f1);

        buttons1.get(2).setText(""+f2);

        if (f1> f2) {
            repense = 1;
        }
        else if (f1 == f2)
            repense =2;
        else repense = 3;
    }

    private void setInt() {

        // The answer uses the full sums, e.g. 7+5 = 12 against 4+9 = 13 gives 3; the "+" part is
        // shown only when it is nonzero, so with n3 and n4 at zero only n1 and n2 appear.
        if (n1+n3 > n2+n4) {
            repense = 1;
        }
        else if (n1+n3== n2+n4)
            repense =2;
        else repense = 3;

        buttons1.get(0).setText(""+n1);
        if (n3 != 0)
            buttons1.get(0).setText(""+n1+"+"+n3);

        buttons1.get(2).setText(""+n2);
        if (n4 != 0)
            buttons1.get(2).setText(""+n2+"+"+n4);

    }

    private void getNumbreifloat() {
        f1=floats[random.nextInt(floats.length)];
        f2=floats[random.nextInt(floats.length)];
    }

    private void getNumbreifloat2() {
        f1=floats2[random.nextInt(floats2.length)];
        f2=floats2[random.nextInt(floats2.length)];
        buttons1.get(0).setText(""+f1);

        buttons1.get(2).setText(""+f2);

        if (f1 > f2)
            repense = 1;
        else if (f1==f2)
            repense=2;
        else repense = 3;
    }

    private void getview() {
        coins= MediaPlayer.create(this, R.raw.coins_sound);
        error= MediaPlayer.create(this, R.raw.error);
        dBhelper =new DBhelper(this);
        question=findViewById(R.id.question);
        levelview=findViewById(R.id.level);
        buttons1=new ArrayList<>();
        buttons1.add(findViewById(R.id.b1));
        buttons1.add(findViewById(R.id.b2));
        buttons1.add(findViewById(R.id.b3));
        buttons2=new ArrayList<>();
        buttons2.add(findViewById(R.id.b4));
        buttons2.add(findViewById(R.id.b5));
        buttons2.add(findViewById(R.id.b6));

    }

    @Override
    protected void onDestroy() {
        coins.release();
        error.release();
        super.onDestroy();
    }

    public void b1(View view) {

    }

    /**
     * Shows a loaded interstitial, if any, before closing the screen.
     */
    public void back(View view) {
        if(AdsManger.mInterstitialAd!=null)
            AdsManger.InterstitialAdShow(this);
        finish();
    }

    public void b2(View view) {
            buttons1.get(1).setBackgroundResource(R.drawable.white);
            buttons1.get(1).setText("");
       miseAjoursSyn();
    }


    public void b3(View view) {
    }

    public void b4(View view) {
        // Each sign handler restores all three signs, puts its own sign in the middle slot, then
        // checks it; this one is ">" with code 1.
        if (waiting) return;
    miseAjoursSyn();
        buttons1.get(1).setBackgroundResource(R.drawable.whiteg);
        buttons1.get(1).setText(">");
        PlayerRepance(1);
    }

    /**
     * The parameter shadows the field: repense here is the tapped sign and this.repense the
     * expected one; both count 1 to 3 along buttons2.
     */
    private void PlayerRepance(int repense) {
        this.playerrepense=repense;
        if (playerrepense == this.repense)
        {
            coins.start();
            buttons1.get(1).setBackgroundResource(R.drawable.green);
            // The tapped sign button is blanked after the caller's miseAjoursSyn, so after a wrong
            // tap it stays blank until the next tap restores all three.
            buttons2.get(repense-1).setBackgroundResource(R.drawable.white);
            buttons2.get(repense-1).setText("");
            nombreQuestion++;
            waiting=true;
            // waiting blocks sign taps until this runs; calling miseAjoursSyn after getNumbers
            // restores the blanked sign for the new question.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    waiting=false;
                    getNumbers();
                   miseAjoursSyn();
                }
            }, 900L);
        }
        else {
            // A wrong tap leaves nombreQuestion unchanged, so the same question stays until it is
            // answered right.
            movaisrepense++;
            error.start();
            buttons1.get(1).setBackgroundResource(R.drawable.red);
            buttons2.get(repense - 1).setText("");
            buttons2.get(repense - 1).setBackgroundResource(R.drawable.white);
        }
    }

    /**
     * Puts back the three sign labels and backgrounds, undoing the blank that PlayerRepance
     * leaves.
     */
    public void miseAjoursSyn(){
        buttons2.get(0).setText(">");
        buttons2.get(1).setText("=");
        buttons2.get(2).setText("<");
        buttons2.get(0).setBackgroundResource(R.drawable.whiteg);
        buttons2.get(1).setBackgroundResource(R.drawable.whiteg);
        buttons2.get(2).setBackgroundResource(R.drawable.whiteg);
    }


    public void b5(View view) {
        if (waiting) return;
        miseAjoursSyn();
        buttons1.get(1).setBackgroundResource(R.drawable.whiteg);
        buttons1.get(1).setText("=");
        PlayerRepance(2);
    }

    public void b6(View view) {
        if (waiting) return;
        miseAjoursSyn();
        buttons1.get(1).setBackgroundResource(R.drawable.whiteg);
        buttons1.get(1).setText("<");
        PlayerRepance(3);
    }
}

/*
 * Runs a column-multiplication drill: each question shows n1 times n2 digit by digit, and the
 * player types answer digits from the units cell upward with the number buttons. getNumbres picks
 * operands by the level read from the score table. A one-digit n1 asks only for the product. A
 * two-digit n1 asks first for the partial product of its units digit (p1), then the shifted
 * partial product of its tens digit (p2), then the total. The row being typed (l) and its next
 * cell (c) are shared state, reset by setDefoultColor1 and advanced by the put methods. After
 * three right totals, NextLevel stores the next level and shows a dialog.
 */
package prisavan.operations.mathematiques;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Random;

public class Multiplication extends AppCompatActivity {
    TextView levelView,operationView,questionView;
    /**
     * l is the row being typed (1 = p1, 2 = p2, 3 = total) and c is the next cell in that row.
     * question counts from 1 to 3 within a level.
     */
    int n1,n2,question=0,l=1,c=0,p1,p2;
    final Handler handler = new Handler();
    Random random = new Random();
    int level = 1;
    /**
     * Operand pools: inf1 holds one-digit values, inf2 two-digit values and inf3 three-digit
     * values.
     */
    int[] inf1 ={1,2,3,4,5,6,7,8,9};
    int[] inf2 ={75,23,34,22,41,12,18,19,77,14,41,42,43,44,31,37,32,33,34,28,21,23,24,15};
    int[] inf3 = {113,223,364,242,132,102,111,124,431,412,423,404,341,317,332,313,304,
            215,211,213,224,130,331,310,302,333,314,200,201,213,224,120};
    char[] charN1,charN2,result;
    /**
     * In every list, index 0 is the units cell. Digits are written from index 0 upward and read
     * back from the highest index down. textViews1 shows n2, textViews2 shows n1, textViews3 is
     * the p1 row, textViews4 the p2 row and textViews5 the total.
     */
    ArrayList<TextView> textViews1,textViews2,textViews3,textViews4,textViews5;
    MediaPlayer coins,sound,error;
    LinearLayout view1,view2;
    View view;
    DBhelper dBhelper;
    ArrayList<Integer> data;
    /**
     * True from a right result until the next question is put; digit taps are ignored meanwhile.
     */
    boolean waiting = false;

    @Override
    public void onBackPressed() {
        // Shows the interstitial only when one is loaded, then goes on with the normal back
        // handling.
        if(AdsManger.mInterstitialAd!=null)
            AdsManger.InterstitialAdShow(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_multiplication);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        AdsManger.callBannerAds(this,findViewById(R.id.adView));
        dBhelper = new DBhelper(this);
        getViews();
        choseNumbres();
        levelView.setText("المستوى "+level);
    }

    /**
     * A one-digit n1 hides the partial rows. A two-digit n1 shows them and computes p1 from its
     * units digit charN1[1] and p2 from its tens digit charN1[0]. The p2 row gets one extra cell
     * for the shift. For example, 23 × 14 gives p1 = 3 × 14 = 42 in 2 cells and p2 = 2 × 14 = 28
     * in 3 cells.
     */
    public void chowView(int i) {
        videValue(textViews5);
        if(i==1){
            view.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            p1 = Integer.parseInt(String.valueOf(charN1[0])) * n2;
            setDefoultColor1(textViews5,result.length);
        }else {
            view.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            videValue(textViews3);
            videValue(textViews4);
            p1 =  Integer.parseInt(String.valueOf(charN1[1])) * n2;
            p2 =  Integer.parseInt(String.valueOf(charN1[0])) * n2;
            setDefoultColor1(textViews3,String.valueOf(p1).toCharArray().length);
            setDefoultColor1(textViews4,String.valueOf(p2).toCharArray().length+1);
        }
    }

    public void choseNumbres(){
        data = dBhelper.getAllScore();
        // The level is read again from index 2 of the score list on every question, so a value
        // stored by updateData takes effect once Next calls back in here.
        level = data.get(2);
        c=0;l=1;
        question++;
        // The fourth call ends the level before any new numbers are drawn. Next sets question back
        // to 0.
        if(question>3){
            NextLevel();
            return;
        }
        questionView.setText(question+"/3");
        getNumbres();
        charN1 = String.valueOf(n1).toCharArray();
        charN2 = String.valueOf(n2).toCharArray();
        result = String.valueOf(n1*n2).toCharArray();
        chowView(charN1.length);
        videValue(textViews1);
        videValue(textViews2);
        // Reversing each digit string puts the units digit in cell 0. For n2 = 14, cell 0 gets "4"
        // and cell 1 gets "1".
        for (int i = 0; i < charN2.length ; i++) {
            textViews1.get(i).setText(""+charN2[(charN2.length-i-1)]);
        }
        for (int i = 0; i < charN1.length ; i++) {
            textViews2.get(i).setText(""+charN1[(charN1.length-i-1)]);
        }
        setDefoultColor1(textViews5,result.length);

    }

    private void videValue(ArrayList<TextView> textViews) {
        for (int i = 0; i <textViews.size() ; i++) {
            textViews.get(i).setText("");
        }
    }

    private void NextLevel() {
        updateData();
        new ViewDialog().showDialog(this, "لقد انهيت المستوى "+level, "احسنت",  1);

    }

    private void updateData() {
        // Passes level + 1 and 3 to updateScore. choseNumbres reads the level from the database
        // again afterwards.
        dBhelper.updateScore(level+1,3);
    }
    /**
     * Starts the next level: resetting question lets choseNumbres draw question 1 with the freshly
     * read level.
     */
    public void Next(){
        data.clear();
        question = 0;
        choseNumbres();
        levelView.setText("المستوى "+level);
    }

    public void go() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=prisavan.operations.mathematiques")));
    }

    private void getNumbres() {
        // Levels 1 to 3 ask one digit × two digits, 4 to 6 ask one × three, 7 to 9 ask two × two,
        // and 10 and up ask two × three. The largest pair, 77 × 431 = 33187, fits the five total
        // cells.
        if(level<4){
            n1 = inf1[random.nextInt(inf1.length)];
            n2 = inf2[random.nextInt(inf2.length)];
        }else if(level<7){
            n1 = inf1[random.nextInt(inf1.length)];
            n2 = inf3[random.nextInt(inf3.length)];
        }else if(level<10){
            n1 = inf2[random.nextInt(inf2.length)];
            n2 = inf2[random.nextInt(inf2.length)];
        }else{
            n1 = inf2[random.nextInt(inf2.length)];
            n2 = inf3[random.nextInt(inf3.length)];
        }
    }

    /**
     * Clears only the row being typed, back to "?" with the cursor at cell 0. Rows already
     * accepted keep their green digits.
     */
    public void delet(View view) {
        if(charN1.length==1){
            setDefoultColor1(textViews5,result.length);
        }else{
            if (l==1)
                setDefoultColor1(textViews3,String.valueOf(p1).toCharArray().length);
            else if(l==2)
                setDefoultColor1(textViews4,String.valueOf(p2).toCharArray().length+1);
            else
                setDefoultColor1(textViews5,result.length);
        }
    }

    /**
     * Resets c so typing restarts at cell 0. Only the first l cells get "?", the rest keep the
     * blank text from videValue, and cell 0 is coloured as the cursor.
     */
    private void setDefoultColor1(ArrayList<TextView> textViews, int l) {
        c=0;
        for (int i = 0; i < l ; i++) {
            if(i==0)
                textViews.get(i).setTextColor(getResources().getColor(R.color.orange));
            else
                textViews.get(i).setTextColor(Color.BLACK);
            textViews.get(i).setText("?");
        }
    }

    private void putRepense(int j) {
        // Taps are ignored during the 1300 ms pause after a right total.
        if (waiting) return;
        if(charN1.length==1){
            simplePut(j);
        }else {
            DoublePut(j);
        }
    }

    /**
     * Rows are typed in turn, and each correct row returns at once so the same tap is not also
     * written into the next row. A full row that is wrong keeps c at its length. Further digits
     * then write nothing and only repeat the red mark and error sound until delet resets the row.
     */
    private void DoublePut(int j) {
        if(l==1) {
            if (String.valueOf(p1).toCharArray().length > c) {
                sound.start();
                textViews3.get(c).setTextColor(Color.BLACK);
                textViews3.get(c).setText("" + j);
                if (++c < String.valueOf(p1).toCharArray().length) {
                    textViews3.get(c).setTextColor(getResources().getColor(R.color.orange));
                }
            }
            if (c == String.valueOf(p1).toCharArray().length ) {
                String s = "";
                // Reads the cells from the highest index down. Typing 2 then 4 into cells 0 and 1
                // builds "42".
                for (int i = 0; i <String.valueOf(p1).toCharArray().length ; i++) {
                    s += textViews3.get(String.valueOf(p1).toCharArray().length - i - 1).getText();
                }
                if (Integer.parseInt(s) == p1) {
                    coins.start();
                    setGrenColor1(textViews3, String.valueOf(p1).toCharArray().length);
                    l = 2;
                    c = 0;
                    return;
                }
                setReedColor1(textViews3, String.valueOf(p1).toCharArray().length);
                error.start();
            }
        }
        if(l==2) {
            if (String.valueOf(p2).toCharArray().length+1 > c) {
                sound.start();
                textViews4.get(c).setTextColor(Color.BLACK);
                textViews4.get(c).setText("" + j);
                if (++c < String.valueOf(p2).toCharArray().length+1 ) {
                    textViews4.get(c).setTextColor(getResources().getColor(R.color.orange));
                }
            }
            if (c == String.valueOf(p2).toCharArray().length + 1) {
                String s = "";
                // Reads cells 4 down to 1, skipping cell 0, which holds the shift; blank cells add
                // nothing. For p2 = 28 the cells ".", "8", "2", "", "" give "28". Cell 0 must hold
                // "." from point or a typed 0.
                for (int i = 0; i <textViews4.size()-1 ; i++) {
                    s += textViews4.get(textViews4.size() - i - 1).getText();
                }
                if (Integer.parseInt(s) == p2 && (textViews4.get(0).getText().equals(".") || textViews4.get(0).getText().equals("0") )) {
                    coins.start();
                    setGrenColor1(textViews4, String.valueOf(p2).toCharArray().length+1);
                    l = 3;
                    c = 0;
                    return;
                }
                setReedColor1(textViews4, String.valueOf(p2).toCharArray().length+1);
                error.start();
            }
        }
        if (l==3){
            if (result.length > c) {
                sound.start();
                textViews5.get(c).setTextColor(Color.BLACK);
                textViews5.get(c).setText("" + j);
                if (++c < result.length) {
                    textViews5.get(c).setTextColor(getResources().getColor(R.color.orange));
                }
            }
            if (c == result.length) {
                String s = "";
                for (int i = 0; i < result.length; i++) {
                    s += textViews5.get(result.length - i - 1).getText();
                }
                if (Integer.parseInt(s) == n1 * n2) {
                    coins.start();
                    setGrenColor1(textViews5, result.length);
                    waiting = true;
                    // After a right total, the next question is drawn 1300 ms later. onDestroy
                    // drops this callback if it is still pending.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            waiting = false;
                            choseNumbres();
                        }
                    }, 1300);
                } else {
                    setReedColor1(textViews5, result.length);
                    error.start();
                }
            }
        }
    }

    /**
     * Same cell handling as the total row in DoublePut. For 7 × 23 = 161, the taps 1, 6, 1 fill
     * cells 0 to 2 and are read back as "161".
     */
    private void simplePut(int j) {
        if (result.length > c) {
            sound.start();
            textViews5.get(c).setTextColor(Color.BLACK);
            textViews5.get(c).setText("" + j);
            if (++c < result.length) {
                textViews5.get(c).setTextColor(getResources().getColor(R.color.orange));
            }
        }
        if (c == result.length) {
            String s = "";
            for (int i = 0; i < result.length; i++) {
                s += textViews5.get(result.length - i - 1).getText();
            }
            if (Integer.parseInt(s) == n2 * n1) {
                coins.start();
                setGrenColor1(textViews5, result.length);
                waiting = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        waiting = false;
                        choseNumbres();
                    }
                }, 1300);
            } else {
                setReedColor1(textViews5, result.length);
                error.start();
            }
        }
        }

    private void setGrenColor1(ArrayList<TextView> textViews5,int l) {
        for (int i = 0; i < l ; i++) {
            textViews5.get(i).setTextColor(Color.GREEN);
        }
    }

    private void setReedColor1(ArrayList<TextView> textViews5,int l) {
        for (int i = 0; i <l ; i++) {
            textViews5.get(i).setTextColor(Color.RED);
        }
    }

    private void getViews() {
        view = findViewById(R.id.view2);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view3);
        coins = MediaPlayer.create(this,R.raw.coins_sound);
        sound = MediaPlayer.create(this,R.raw.buttonsound);
        error = MediaPlayer.create(this,R.raw.error);
        questionView = findViewById(R.id.question);
        levelView = findViewById(R.id.level);
        operationView = findViewById(R.id.operation);
        textViews1 = new ArrayList<>();
        textViews1.add(findViewById(R.id.text4));
        textViews1.add(findViewById(R.id.text3));
        textViews1.add(findViewById(R.id.text2));
        textViews1.add(findViewById(R.id.text1));
        textViews2 = new ArrayList<>();
        textViews2.add(findViewById(R.id.text8));
        textViews2.add(findViewById(R.id.text7));
        textViews2.add(findViewById(R.id.text6));
        textViews2.add(findViewById(R.id.text5));
        textViews3 = new ArrayList<>();
        textViews3.add(findViewById(R.id.r5));
        textViews3.add(findViewById(R.id.r4));
        textViews3.add(findViewById(R.id.r3));
        textViews3.add(findViewById(R.id.r2));
        textViews3.add(findViewById(R.id.r1));
        textViews4 = new ArrayList<>();
        textViews4.add(findViewById(R.id.r55));
        textViews4.add(findViewById(R.id.r44));
        textViews4.add(findViewById(R.id.r33));
        textViews4.add(findViewById(R.id.r22));
        textViews4.add(findViewById(R.id.r11));
        textViews5 = new ArrayList<>();
        textViews5.add(findViewById(R.id.r555));
        textViews5.add(findViewById(R.id.r444));
        textViews5.add(findViewById(R.id.r333));
        textViews5.add(findViewById(R.id.r222));
        textViews5.add(findViewById(R.id.r111));
    }
    @Override
    protected void onDestroy() {
        // Removes any pending next-question callback so it cannot run after the activity is gone,
        // then releases the three players.
        handler.removeCallbacksAndMessages(null);
        coins.release();
        sound.release();
        error.release();
        super.onDestroy();
    }

    /**
     * Uses the same interstitial check as onBackPressed, then closes the screen.
     */
    public void back(View view) {
        if(AdsManger.mInterstitialAd!=null)
            AdsManger.InterstitialAdShow(this);
        finish();
    }

    /**
     * Each digit button handler passes its own digit to putRepense.
     */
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
    public void point(View view) {
        // Writes the "." placeholder in the first cell of the p2 row while that row is typed.
        // Anywhere else in that row, the row is flagged red instead; in other rows it does nothing.
        if(l==2 && c==0){
            textViews4.get(c).setText(".");
            c++;
        }else if(l==2){
            setReedColor1(textViews4,String.valueOf(p2).toCharArray().length+1);
        }
    }
}

/*
 * Runs a column-arithmetic drill: the player types the answer to an addition or subtraction one
 * digit at a time, starting from the units. onCreate reads the operation from the intent and the
 * saved level from DBhelper. choseNumbersAddition or choseNumbersSustraction then draws two
 * operands for that level, and the put methods lay their digits into cell lists whose index 0 is
 * the units column. Digit buttons go through putRepense to putInTextViews, which moves the cursor
 * and checks the answer once all numbreOfplace cells are filled. A right answer queues the next
 * question on handler, and after three questions NextLevel raises and stores the level.
 */
package prisavan.operations.mathematiques;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Random;

public class PlayGame extends AppCompatActivity {

    /**
     * textViews1 holds the cells for n1 and textViews2 the cells for n2; in both, index 0 is the
     * units column.
     */
    TextView questionView,levelView,operationView;
    ArrayList<TextView> textViews1 ;
    ArrayList<TextView> textViews2 ;
    /**
     * Five answer cells, index 0 being the units cell r5; only the first numbreOfplace are used
     * for a question.
     */
    ArrayList<TextView> textViews3 ;
    /**
     * Read from the DBhelper score list at index operation-1, so each operation keeps its own
     * level.
     */
    int level;
    ArrayList<Integer> data;
    Bundle bundle;
    /**
     * 2 selects subtraction and 1 addition; it must be at least 1 because it is used as
     * operation-1 to index the score list.
     */
    int operation;
    Random random=new Random();
    MediaPlayer coins,sound,error;
    /**
     * Delays the next question after a right answer; its pending callbacks are dropped in
     * onDestroy.
     */
    final Handler handler =new Handler();
    DBhelper dBhelper =new DBhelper(this);
    /**
     * Index of the next answer cell to fill, from 0 up to numbreOfplace; equal to numbreOfplace
     * means the answer is complete.
     */
    int position=0;
    /**
     * Number of answer cells in play: the digit count of the sum for addition, or of n1 for
     * subtraction.
     */
    int numbreOfplace;
    int key=0;
    /**
     * 1 to 3 while a level is played; above 3 the level ends, and it stays there until Next resets
     * it to 0.
     */
    int question=0;
    /**
     * True from a right answer until the next question is put; digit taps are ignored meanwhile.
     */
    boolean waiting=false;

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when one is already loaded; the back press goes ahead
        // either way.
        if (AdsManger.mInterstitialAd!=null){
            AdsManger.InterstitialAdShow(this);
        }
        super.onBackPressed();
    }
    int n1;
    int n2;
    char [] charN1 ;
    char[] charN2;
    char[] charSome;
    /**
     * inf2, inf3 and inf4 hold two-, three- and four-digit values; every sup value is larger than
     * every inf value of the same length, which keeps the subtraction pairs positive.
     */
    int[] inf2={10,23,34,22,11,12,11,14,41,42,43,44,31,30,32,33,34,20,21,23,24,10};
    int[] inf3={113,223,314,242,132,102,111,124,431,412,423,404,341,310,332,313,304,210,211,213,224,130,331,310,302,333,314,200,201,213,224,120};
    int[] inf4={1213,2243,3104,2042,1432,1032,1121,1234,4341,4102,4023,4104,3041,3110,3232,3313,3014,2100,2101,2123,2324,1130,3131,3310,3402,3133,3104,2001,2011,2123,2214,1120};

    int[] sup2={55,56,57,58,59,65,66,67,68,69,75,76,77,78,79,86,87,89,98,97,99};
    int[] sup3={555,596,577,578,579,685,696,667,698,689,775,746,757,768,789,876,897,889,968,957,989};
    int[] sup4={5675,5986,5677,5868,5569,6985,6766,6967,6858,6889,7795,7596,7897,7988,7579,8686,8887,8769,9558,9677,9799};

    /**
     * Three equal choices used by the level 13+ subtraction draw.
     */
    int[] choix={1,2,3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setContentView(R.layout.activity_play_game);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        AdsManger.callBannerAds(this,findViewById(R.id.adView));
        bundle=getIntent().getExtras();
        operation =bundle.getInt("operation");
        getViews();
        data = dBhelper.getAllScore();
        // Throws if the score list has fewer than operation entries.
        level = data.get(operation-1);
        levelView.setText("المستوى "+level);
        if (operation==2){
            operationView.setText("-");
            choseNumbersSustraction();
        }else
        {
            choseNumbersAddition();
        }
    }


    private void choseNumbersSustraction() {
        question++;
        // The fourth call ends the level instead of drawing a question.
        if (question>3){
            NextLevel();return;
        }
        questionView.setText(question+"/3");
        getnumbersSoustraction(level);
        // The difference only fills charSome; the cell count comes from n1.
        putNumbersSoustraction(n1-n2);
    }

    private void NextLevel() {
        ViewDialog alert = new ViewDialog();
        alert.showDialog(this,"لقد انهيت المستوى "+level,"احسنت",0);
        // The dialog text is built before Update, so it shows the level just finished, not the new
        // one.
        Update();

    }

    private void Update() {
        level++;
        dBhelper.updateScore(level,operation);
    }

    public void Next()
    {
        // Starting from 0, the following chose call raises it to 1. The level is reread from
        // DBhelper so the value saved by Update is shown.
        question=0;
        data.clear();
        data = dBhelper.getAllScore();
        level = data.get(operation-1);
        levelView.setText("المستوى "+level);
        if(operation==1){
            choseNumbersAddition();
        }else{
            choseNumbersSustraction();
        }
    }
    public void go() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=prisavan.operations.mathematiques");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(goToMarket);
    }
    private void putNumbersSoustraction(int sust)
    {
        charN1=String.valueOf(n1).toCharArray();
        charN2=String.valueOf(n2).toCharArray();
        charSome=String.valueOf(sust).toCharArray();
        // The difference can be shorter than n1, so the player types leading zeros. For example,
        // 1032-989=43 gives four cells: the player enters 3,4,0,0, which reads "0043" and parses
        // to 43.
        numbreOfplace=charN1.length;
        setDefoulteColor();

        for (int i = 0; i <numbreOfplace ; i++) {
            // When n2 is shorter, as in 555-34, at i=2 charN2[-1] throws after the "?" and the n1
            // digit are set; the empty catch leaves n2's hundreds cell blank.
            try {
            textViews3.get(i).setText("?");
            textViews1.get(i).setText(""+charN1[charN1.length-i-1]);
            textViews2.get(i).setText(""+charN2[charN2.length-i-1]);}
            catch(Exception e)
            {}
        }
    }

    public void choseNumbersAddition(){
       question++;
       if (question>3){
           NextLevel();
           return;
       }
        questionView.setText(question+"/3");
        getnumbersAddition(level);
        putNumbersAddition(n1+n2);
    }

    private void putNumbersAddition(int some)
    {
        charN1=String.valueOf(n1).toCharArray();
        charN2=String.valueOf(n2).toCharArray();
        charSome=String.valueOf(some).toCharArray();
        // The sum can have one more digit than the operands. For 99+98=197 there are 3 cells, and
        // at i=2 charN1[-1] throws after the answer cell is set, so both operand cells in that
        // column stay blank.
        numbreOfplace=charSome.length;
        setDefoulteColor();
        for (int i = 0; i <numbreOfplace ; i++) {
        try {

            textViews3.get(i).setText("?");
            textViews1.get(i).setText(""+charN1[charN1.length-i-1]);
            textViews2.get(i).setText(""+charN2[charN2.length-i-1]);
        } catch (Exception e){}
        }
    }
    /**
     * This expects numbreOfplace to be set for the new question. It clears the operand cells and
     * all five answer cells, then marks the units cell as the cursor.
     */
    public void setDefoulteColor()
    {
        // Puts the cursor back on the units cell for the new question.
        position=0;

        // All five cells are cleared first so digits from a longer previous question do not
        // remain.
        for (int i = 0 ; i < 5; i++) {
            textViews3.get(i).setText("");
            textViews3.get(i).setTextColor(Color.BLACK);
        }
        for (int i = 0; i < 4; i++) {
            textViews1.get(i).setText("");
            textViews2.get(i).setText("");
        }
        for (int i = 0; i < numbreOfplace; i++) {
            if(i==0){
                textViews3.get(i).setTextColor(getResources().getColor(R.color.orange)); }else
                textViews3.get(i).setTextColor(Color.BLACK);
            textViews3.get(i).setText("?");
        }
    }
    private void putInTextViews(int number)
    {
        // Once every cell is filled, taps write nothing.
        if (numbreOfplace > position) {
            sound.start();
            textViews3.get(position).setTextColor(Color.BLACK);
            textViews3.get(position).setText("" + number);
            position++;
            if (position < numbreOfplace) {
                textViews3.get(position).setTextColor(getResources().getColor(R.color.orange));
            }
        }
        // The check runs on every tap while position equals numbreOfplace, so a tap after a wrong
        // full answer runs the comparison again and replays the error sound.
        if (position==numbreOfplace){
            String someEntered="";
            for (int i = 0; i < numbreOfplace; i++) {
                // Reads from the highest cell down to index 0, so the string starts with the most
                // significant digit: cells [2]=1, [1]=9, [0]=7 give "197".
                someEntered+=textViews3.get((numbreOfplace-i-1)).getText();
            }
            if (operation==1) {
                if (Integer.parseInt(someEntered) == n1 + n2) {
                    coins.start();
                    setColorToGreen();
                    // Set before posting so taps during the 1300 ms delay are ignored, then
                    // cleared just before the next question is drawn.
                    waiting=true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            waiting=false;
                            choseNumbersAddition();
                        }
                    }, 1300);
                } else {
                    error.start();
                    // A wrong answer keeps the cells and the cursor; the player corrects it with
                    // delet.
                    setColorToRed();
                }
            }else{
            if (Integer.parseInt(someEntered)==n1-n2){
                coins.start();
                setColorToGreen();
                waiting=true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        waiting=false;
                        choseNumbersSustraction();
                    }
                },1300);
                }else
                {
                    error.start();
                    setColorToRed();
                }
            }
        }
    }

    private void putRepense(int number)
    {
        // Drops digits while the next question is pending after a right answer.
        if (waiting) return;
        putInTextViews(number);
    }

    private void setColorToRed()
    {
        for (int i = 0; i <numbreOfplace ; i++) {
            textViews3.get(i).setTextColor(Color.RED);
        }
    }

    private void setColorToGreen()
    {
        for (int i = 0; i <numbreOfplace ; i++) {
            textViews3.get(i).setTextColor(Color.GREEN);
        }
    }

    private void getViews()
    {
        // The three players are released in onDestroy.
        coins=MediaPlayer.create(this,R.raw.coins_sound);
        sound=MediaPlayer.create(this,R.raw.buttonsound);
        error=MediaPlayer.create(this,R.raw.error);
        questionView=findViewById(R.id.question);
        levelView=findViewById(R.id.level);
        operationView=findViewById(R.id.operation);
        textViews1=new ArrayList<>();
        // Filled from text4 to text1 so that index 0, which the put methods give the last
        // character of the number, is the units column.
        textViews1.add(findViewById(R.id.text4));
        textViews1.add(findViewById(R.id.text3));
        textViews1.add(findViewById(R.id.text2));
        textViews1.add(findViewById(R.id.text1));

        textViews2=new ArrayList<>();
        textViews2.add(findViewById(R.id.text8));
        textViews2.add(findViewById(R.id.text7));
        textViews2.add(findViewById(R.id.text6));
        textViews2.add(findViewById(R.id.text5));

        textViews3=new ArrayList<>();
        textViews3.add(findViewById(R.id.r5));
        textViews3.add(findViewById(R.id.r4));
        textViews3.add(findViewById(R.id.r3));
        textViews3.add(findViewById(R.id.r2));
        textViews3.add(findViewById(R.id.r1));
    }

    @Override
    protected void onDestroy() {
        // Removes any pending next-question runnable so it cannot run after the players are
        // released.
        handler.removeCallbacksAndMessages(null);
        coins.release();
        sound.release();
        error.release();
        super.onDestroy();
    }

    public void back(View view)
    {
        if (AdsManger.mInterstitialAd!=null){
            AdsManger.InterstitialAdShow(this);
        }
        finish();
    }

    /**
     * Each digit button handler from b0 to b9 passes its own digit to putRepense.
     */
    public void b0(View view)
    {
        putRepense(0);
    }

    public void b1(View view)
    {
        putRepense(1);
    }

    public void b2(View view)
    {
        putRepense(2);
    }

    public void b3(View view)
    {
        putRepense(3);
    }

    public void b4(View view)
    {
        putRepense(4);
    }

    public void b5(View view)
    {
        putRepense(5);
    }

    public void b6(View view)
    {
        putRepense(6);
    }

    public void b7(View view)
    {
        putRepense(7);
    }

    public void b8(View view)
    {
        putRepense(8);
    }

    public void b9(View view)
    {
        putRepense(9);
    }

    /**
     * With every cell filled, the cursor moves to the highest cell, so with 3 cells position 3
     * becomes 2. Otherwise it steps back one cell but not below 0. The cell at the new position is
     * reset to "?" and all other cells are recoloured black, which removes any red or green
     * marking.
     */
    public void delet(View view) {
        if (position >= numbreOfplace) {
            position = numbreOfplace - 1;
        } else {
            position--;
            if (position < 0) {
                position = 0;
            }
        }
        textViews3.get(position).setTextColor(Color.BLACK);
        textViews3.get(position).setText("?");
            for (int i = 0; i < numbreOfplace; i++) {
                if(i==position){
                    textViews3.get(i).setTextColor(getResources().getColor(R.color.orange)); }else
                    textViews3.get(i).setTextColor(Color.BLACK);
            }
        }

    /**
     * In every branch n1 comes from a larger set than n2, so the difference is positive. Levels 3
     * to 6 use the same sup3 and inf2 pair.
     */
    public void getnumbersSoustraction(int level){

        if (level<3){ n1=sup2[random.nextInt(sup2.length)];
            n2=inf2[random.nextInt(inf2.length)];
            return;
        }
        if (level<5){
            n1=sup3[random.nextInt(sup3.length)];
            n2=inf2[random.nextInt(inf2.length)];
            return;
        }
        if (level<7){
            n1=sup3[random.nextInt(sup3.length)];
            n2=inf2[random.nextInt(inf2.length)];
            return;
        }
        if (level<9){
            n1 =sup4[random.nextInt(sup4.length)];
            n2=inf3[random.nextInt(inf3.length)];
            return;
        }
        if (level<11){
            n1 =sup4[random.nextInt(sup4.length)];
            n2=inf4[random.nextInt(inf4.length)];
            return;
        }
        if (level<13){
            n1 =sup4[random.nextInt(sup4.length)];
            n2=inf2[random.nextInt(inf2.length)];
            return;
        }
      // With three equal choices the branches below come up with chance 1/3, (2/3)(1/3)=2/9 and
      // (2/3)(2/3)=4/9.
      int i=choix[random.nextInt(choix.length)];

            if (i==1){n1 =inf4[random.nextInt(inf4.length)];
                n2=sup3[random.nextInt(sup3.length)];
                return;
            }
            // a second independent draw decides between the two remaining cases
            if (choix[random.nextInt(choix.length)]==2){n1 =sup4[random.nextInt(sup4.length)];
                n2=inf2[random.nextInt(inf2.length)];
                return;}
            // The difference can be as small as 102-99=3; with three cells the player types 3,0,0,
            // which reads "003".
            n1=inf3[random.nextInt(inf3.length)];
            n2=sup2[random.nextInt(sup2.length)];

    }

    /**
     * Levels 1 to 5 add inf values, 6 to 8 add a sup and an inf value, and 9 to 12 add two sup
     * values; any level above 12 repeats level 12. A level below 1 leaves n1 and n2 as they were.
     */
    public void getnumbersAddition(int level)
    {

        if (level==1){ n1=inf2[random.nextInt(inf2.length)];
            n2=inf2[random.nextInt(inf2.length)];
            return;
        }
        if (level==2){
            n1=inf3[random.nextInt(inf3.length)];
            n2=inf2[random.nextInt(inf2.length)];
            return;
        }
        if (level==3){
            n1=inf3[random.nextInt(inf3.length)];
            n2=inf3[random.nextInt(inf3.length)];
            return;
        }
        if (level==4){
        n1 =inf4[random.nextInt(inf4.length)];
        n2=inf3[random.nextInt(inf3.length)];
        return;
    }
        if (level==5){
            n1 =inf4[random.nextInt(inf4.length)];
            n2=inf4[random.nextInt(inf4.length)];
            return;
        }
        if (level==6){
            n1 =sup2[random.nextInt(sup2.length)];
            n2=inf2[random.nextInt(inf2.length)];
            return;
        }
        if (level==7){
            n1 =sup3[random.nextInt(sup3.length)];
            n2=inf3[random.nextInt(inf3.length)];
            return;
        }
        if (level==8){
            n1 =sup4[random.nextInt(sup4.length)];
            n2=inf4[random.nextInt(inf4.length)];
            return;
        }
        if (level==9){
            n1 =sup2[random.nextInt(sup2.length)];
            n2=sup2[random.nextInt(sup2.length)];
            return;
        }
        if (level==10){
            n1 =sup3[random.nextInt(sup3.length)];
            n2=sup2[random.nextInt(sup2.length)];
            return;
        }
        if (level==11){
            n1 =sup4[random.nextInt(sup4.length)];
            n2=sup3[random.nextInt(sup3.length)];
            return;
        }
        if (level==12){
            n1 =sup4[random.nextInt(sup4.length)];
            n2=sup4[random.nextInt(sup4.length)];
            return;
        }
       if (level>12){
           n1 =sup4[random.nextInt(sup4.length)];
           n2=sup4[random.nextInt(sup4.length)];
           return;
       }
    }
}

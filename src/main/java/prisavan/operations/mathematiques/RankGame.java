/*
 * Runs a sorting game: each round draws five distinct nonzero random numbers, shows them on five
 * tappable buttons, and the player taps them into five answer slots in ascending order. When the
 * fifth slot fills, the slots are compared with a sorted copy; a match counts the round and draws
 * the next one after a one-second pause, a mismatch marks the slots red. The level, read from
 * DBhelper, sets the number range. After five correct rounds a ViewDialog with screen code 5 ends
 * the level, stores level + 1, and calls back into Next or go.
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

import java.util.ArrayList;
import java.util.Random;

public class RankGame extends AppCompatActivity {

    MediaPlayer coins,error,sound;
    ArrayList<Button> buttons1;
    ArrayList<Button> buttons2;

    TextView questionView, levelView;

  /**
   * The five drawn numbers in button order; values2 is their ascending copy and holds the expected
   * answer.
   */
  int [] values = {0,0,0,0,0};
  int values2 [] = {0,0,0,0,0};
  /**
   * One flag per answer slot, set to 1 once filled; slots are filled left to right, so vide[4] ==
   * 1 means all five are set.
   */
  int vide [] = {0,0,0,0,0};
  int repense [] = {0,0,0,0,0};
  /**
   * Counts failed checks in the current level; Next resets it to zero.
   */
  int movaisrepense = 0;
  /**
   * True from a right answer until the next round is drawn; number taps are ignored meanwhile.
   */
  boolean waiting = false;
  Random random = new Random();

  /**
   * Only nombreQuestion gets an initial value; it is the 1-based round number within a level.
   */
  int numbre, level,nombreQuestion = 1;
  DBhelper dBhelper;
  ArrayList<Integer>data;

    @Override
    public void onBackPressed() {
        if (AdsManger.mInterstitialAd != null){
            AdsManger.InterstitialAdShow(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
    setContentView(R.layout.activity_rank_game);
        // Pads the root layout by the system bar insets because edge-to-edge drawing lets content
        // run under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    AdsManger.callBannerAds(this,findViewById(R.id.adView));
    // Views and sound players must exist before the level text is set and charge fills the
    // buttons.
    getview();
    dBhelper = new DBhelper(this);
    data = dBhelper.getAllScore();
    // The sixth entry of the stored scores is read as the current level, and it must be set before
    // choseValues1 because drawNumber uses it for its range.
    level = data.get(5);
    levelView.setText("المستوى " +level);
    questionView.setText(nombreQuestion+"/5");
    choseValues1();
    triageTableau();

    }

    public void back(View view) {
        if (AdsManger.mInterstitialAd != null){
            AdsManger.InterstitialAdShow(this);
        }
        finish();
    }

    /**
     * Retries until five unused nonzero numbers are stored, so values never holds zero or a
     * repeat; then it refreshes the buttons and either shows the round count or ends the level
     * once six rounds have been reached.
     */
    public void choseValues1(){
    int i = 0;
        do {
            if (drawNumber() == 0 && numbre != 0){
                values[i] = numbre;
                i++;
            }
        }while (i<5);
      charge();

        if (nombreQuestion<=5) {
            questionView.setText(nombreQuestion + "/5");
        }else {
            finDeLevel();
        }
    }

    private void finDeLevel() {
        ViewDialog alert = new ViewDialog();
        // Screen code 5 makes the dialog's buttons call this activity's Next and go.
        alert.showDialog(this,"لقد انهيت المستوى " + level,"احسنت",5);
         update();
    }

    private void update() {
        // Stores the next level; Next reads it back from the database, so the new round uses the
        // higher level.
        dBhelper.updateScore(level +1,6);
    }

    /**
     * Starts a level again from round 1 after the end-of-level dialog, reloading the level from
     * the database before drawing numbers.
     */
    public  void Next(){
        nombreQuestion = 1;
        questionView.setText(nombreQuestion+"/5");
        this.movaisrepense = 0;
        data.clear();
        data = dBhelper.getAllScore();
        level = data.get(5);
        choseValues1();
        triageTableau();
        levelView.setText("المستوى " +level);
    }
    public  void go(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=prisavan.operations.mathematiques"));
        startActivity(intent);
    }

    // Picks a random number; returns 1 if it is already among the values, else 0
    private int drawNumber(){
     numbre = random.nextInt(level * 10 + 10);
        for (int i = 0; i < values.length;i++){
            if(values[i] == numbre){
                return 1;
            }
        }
        return 0;
        }

    /**
     * Shows "?" on every answer slot and the drawn numbers on the choice buttons, then marks all
     * slots empty, so it serves both for a new round and for clearing a wrong answer.
     */
    public void charge(){
        for (int i = 0 ; i <buttons1.size(); i++){
            this.buttons1.get(i).setText("?");
            this.buttons1.get(i).setBackgroundResource(R.drawable.white);
            buttons2.get(i).setText(""+values[i]);
            buttons2.get(i).setBackgroundResource(R.drawable.whiteg);

        }
        for (int i = 0; i <5; i++){
            vide[i] = 0;
        }
    }

    public void delete(View view) {
        charge();
    }

    private void getview() {

       coins = MediaPlayer.create(this,R.raw.coins_sound);
       error = MediaPlayer.create(this,R.raw.error);
       sound = MediaPlayer.create(this,R.raw.buttonsound);

        questionView = findViewById(R.id.question);
        levelView = findViewById(R.id.level);

        buttons1 = new ArrayList<>();
        buttons1.add(findViewById(R.id.b1));
        buttons1.add(findViewById(R.id.b2));
        buttons1.add(findViewById(R.id.b3));
        buttons1.add(findViewById(R.id.b4));
        buttons1.add(findViewById(R.id.b5));

        buttons2 = new ArrayList<>();
        buttons2.add(findViewById(R.id.b11));
        buttons2.add(findViewById(R.id.b22));
        buttons2.add(findViewById(R.id.b33));
        buttons2.add(findViewById(R.id.b44));
        buttons2.add(findViewById(R.id.b55));
    }

    @Override
    protected void onDestroy() {
        coins.release();
        error.release();
        sound.release();
        super.onDestroy();
    }

    public void b1(View view) {
    }

    public void b2(View view) {
    }

    public void b3(View view) {
    }

    public void b4(View view) {
    }

    public void b5(View view) {
    }

    public void b55(View view) {
    onclickButtons2(4);
    }

    public void b44(View view) {
    onclickButtons2(3);
    }

    public void b33(View view) {
    onclickButtons2(2);
    }

    public void b22(View view) {
    onclickButtons2(1);
    }

    public void b11(View view) {
    onclickButtons2(0);
    }

    /**
     * Copies the tapped number into the first empty slot; the same number can be tapped again,
     * which the check then rejects.
     */
    public void onclickButtons2 (int y){
        if (waiting) return;
        sound.start();
        for(int i =0 ; i <5; i++) {
       if(vide[i] == 0){
           vide[i] = 1;
           buttons1.get(i).setText(values[y]+"");
           break;
            }
        }
        if(vide[4] == 1){
            starttest();
        }
    }

    private void starttest() {

        for(int i =0; i<repense.length;i++){
            // The answer is read back from the button text, which at this point holds only the
            // numbers written by onclickButtons2.
            repense[i] = Integer.parseInt((String) buttons1.get(i).getText());
        }
        int x = testrepense();
        if (x==0){
            coins.start();
            nombreQuestion+=1;
            for(int i =0; i<repense.length;i++) {
                this.buttons1.get(i).setBackgroundResource(R.drawable.green);
            }
            waiting = true;
            // Blocks taps for one second so the green slots stay visible, then draws the next
            // round, where choseValues1 checks whether the level is finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    waiting = false;
                    choseValues1();
                    triageTableau();
                }
            },1000);

        }else{
            // The slots stay filled until delete calls charge to clear them.
            movaisrepense += 1;
            error.start();
            for( int i =0; i<repense.length;i++){
            this.buttons1.get(i).setBackgroundResource(R.drawable.red);
            }
        }
    }
    /**
     * Sorts the copy ascending by swapping any later smaller value forward; {7, 3, 12, 5, 9}
     * becomes {3, 5, 7, 9, 12}, and because the numbers are distinct there is only one right
     * order.
     */
    public void triageTableau( ){

        chargevalues2();
        for(int i = 0 ; i <values2.length;i++){
            for(int y = i+1; y < values2.length; y++){
                int min = values2[i];
                int p = values2[y];
                if(min>p){
                    values2[i] = p;
                    values2[y] = min;
                    }
                }
            }
        }

    private void chargevalues2() {
        for(int i = 0; i<values2.length;i++){
           values2[i] = values[i];
        }}

    /**
     * Returns 0 only when all five slots match the sorted order, and 1 at the first position that
     * differs.
     */
    private int testrepense() {
        for(int i = 0; i<repense.length;i++){
           if(repense[i] != values2[i]){
             return 1;
            }}
        return 0;
    }

}

/*
 * Runs a numeric quiz, one problem per level. onCreate picks the word-problem list when key is 7
 * and the arithmetic list otherwise, then reads the current level from the saved scores. Digit
 * buttons build an answer string that testRepense compares with the solution of entry level - 1. A
 * right answer plays a sound, turns the field green and, after a short delay, shows a dialog and
 * saves the next level. Next then reloads the level from the database and shows that problem, so
 * the stored value, not the level field, drives progress.
 */
package prisavan.operations.mathematiques;

import android.content.Intent;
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

import com.google.android.gms.ads.AdView;

import java.math.BigInteger;
import java.util.ArrayList;

public class Problems extends AppCompatActivity {
    /**
     * Scores from getAllScore, read by position key; replaced by a fresh list on each Next.
     */
    ArrayList<Integer> data;
    /**
     * The active problem list, built once in onCreate according to key and never changed after.
     */
    ArrayList<Item> item;
    DBhelper dBhelper;
    TextView ProblemView,levelView,repanceView;
    /**
     * Digits typed so far, kept as text; empty means no answer yet. setProblem and delet reset it.
     */
    String resultPlayer;
    Bundle bundle;
    MediaPlayer coins,sound,error;
    int adsCount = 1;
    /**
     * level is 1-based, so level 1 shows entry 0. key selects both the problem list and the score
     * entry.
     */
    int level,key;
    /**
     * True from a right answer until the level dialog opens; checks are ignored meanwhile.
     */
    boolean waiting = false;
    @Override
    public void onBackPressed() {
        // The interstitial is shown only when one is loaded; back navigation goes ahead either
        // way.
        if (AdsManger.mInterstitialAd != null) {
        AdsManger.InterstitialAdShow(this);
        }
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_problems);
        // Pads the root layout by the system bar insets, so that after EdgeToEdge the content does
        // not sit under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        AdView bannerAdView = findViewById(R.id.adView);
        AdsManger.callBannerAds(this,bannerAdView);

        bundle=getIntent().getExtras();
        key=bundle.getInt("key");


         getView();


        // Only the value 7 selects the word problems; every other key uses the arithmetic list.
        if (key==7)
            chargeItem();
        else
            chargeItemCacule();


        dBhelper=new DBhelper(this);
        data=dBhelper.getAllScore();
        // The saved score for this key is the level, and level - 1 the index of the problem to
        // show. It must be loaded after the item list is built, because setProblem reads both.
        level=data.get(key);
        setProblem();

    }

    /**
     * Example: on the arithmetic list, level 3 shows entry 2, "5 + ... + 7 = 25", and labels it
     * level 3.
     */
    private void setProblem() {
        resultPlayer="";
        repanceView.setText("?");
        levelView.setText("المستوى "+level);
        repanceView.setBackgroundResource(R.drawable.white);
        // level - 1 indexes item, so the stored level must stay at most item.size(). update
        // keeps it there: once the last entry of a list is reached, that entry is replayed.
        ProblemView.setText(""+item.get(level - 1).Text);
    }

    private void getView() {
        // The three players created here are released in onDestroy and are not used after that.
        coins=MediaPlayer.create(this,R.raw.coins_sound);
        sound=MediaPlayer.create(this,R.raw.buttonsound);
        error=MediaPlayer.create(this,R.raw.error);

        levelView=findViewById(R.id.level);
         ProblemView=findViewById(R.id.problemView);
         repanceView=findViewById(R.id.repenseView);

    }

    /**
     * Digits are appended as text, so pressing 1 then 2 gives "12". There is no length limit,
     * which is why the check parses the string as a BigInteger.
     */
    private void putRepense(int i){
            sound.start();
        resultPlayer+=i;
        repanceView.setText(""+resultPlayer);

    }

    /**
     * Does nothing while a right answer waits for its dialog. Otherwise it plays the error sound
     * on empty input, turns the field green on a match and red on a mismatch. A red answer is
     * kept, so more digits are appended to it unless delet clears it first.
     */
    public void testRepense(View view) {
        if (waiting) return;
        // An empty answer only plays the error sound, so the number is never read from an empty
        // string.
        if (!resultPlayer.equals("")) {
            // Leading zeros are accepted, so "07" matches 7. Any count of digits is read, and a
            // number beyond int range is simply wrong.
            if (new BigInteger(resultPlayer).equals(BigInteger.valueOf(item.get(level - 1).solution))) {
                coins.start();
                repanceView.setBackgroundResource(R.drawable.green);
                // Set before the delay so that pressing check again during the 700 ms cannot queue
                // a second finlevel, which would save the level twice.
                waiting = true;
                // The Handler is made on the UI thread in a click callback, so run executes there
                // and may touch views. The 700 ms lets the green field and the coin sound show
                // before the dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        waiting = false;
                        finlevel();
                    }
                }, 700);
            } else {
                error.start();
                repanceView.setBackgroundResource(R.drawable.red);
            }
        }else
            error.start();
    }


    /**
     * The dialog shows the level just finished. update then stores the next one, while the level
     * field keeps the old value until Next reads it back.
     */
    private void finlevel(){
        adsCount++;
        ViewDialog alert = new ViewDialog();
        alert.showDialog(this, "لقد انهيت المستوى " + (level), "احسنت",6);
        update();
    }


    private void update(){
        // The stored level advances by one, up to the last entry of the list. The record is
        // addressed as key+1, while onCreate and Next read it back with data.get(key).
        dBhelper.updateScore(Math.min(level+1,item.size()),key+1);
    }

    /**
     * Rereads the level from the database instead of adding one, so it shows whatever update
     * stored, including the capped last level.
     */
    public void Next()
    {
        data.clear();
        data=dBhelper.getAllScore();
        level=data.get(key);
        setProblem();

    }

    /**
     * Opens the app's store page through ACTION_VIEW, which is handled by whatever app on the
     * device accepts that link.
     */
    public void go(){
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(
                        "https://play.google.com/store/apps/details?id=prisavan.operations.mathematiques")));
    }
    /**
     * Clears the typed answer and the red or green marking. The level and the waiting flag are not
     * changed.
     */
    public void delet(View v){
        sound.start();
        resultPlayer="";
        repanceView.setBackgroundResource(R.drawable.white);
        repanceView.setText("?");
    }

    @Override
    protected void onDestroy() {
        // All three players are released before super.onDestroy, so any click arriving after this
        // must not start a sound.
        coins.release();
        sound.release();
        error.release();
        super.onDestroy();
    }

    /**
     * Same ad step as onBackPressed, then closes the screen without saving anything.
     */
    public void back(View view) {
        if (AdsManger.mInterstitialAd != null) {
        AdsManger.InterstitialAdShow(this);
        }
        finish();
    }
    /**
     * b0 to b9 each append their own digit through putRepense. The leading zero of an answer like
     * "07" is kept in the display, and the check still accepts it.
     */
    public void b0(View v){
        putRepense(0);
    }
    public void b1(View v){
        putRepense(1);
    }
    public void b2(View v){
        putRepense(2);
    }
    public void b3(View v){
        putRepense(3);
    }
    public void b4(View v){
        putRepense(4);
    }
    public void b5(View v){
        putRepense(5);

    }
    public void b6(View v){
        putRepense(6);

    }
    public void b7(View v){
        putRepense(7);

    }
    public void b8(View v){
        putRepense(8);

    }
    public void b9(View v){
        putRepense(9);

    }


    /**
     * Each Item pairs a problem text with its integer solution. A list's position is the level
     * number less one, so reordering entries changes which problem each stored level shows.
     */
    private void chargeItemCacule(){
        item=new ArrayList<>();
        item.add(new Item("5 + ... = 13",8));
        item.add(new Item("17 - ... = 5",12));
        item.add(new Item("5 + ... + 7 = 25",13));
        item.add(new Item("4 x ...= 28",7));
        item.add(new Item("... x 13 = 26",2));
        item.add(new Item("4 + ... x 3 = 13",3));
        item.add(new Item("5 + 2 x 4 + 6 = ...",19));
        item.add(new Item("5 x 2 + 4 x 6 = ...",34));
        item.add(new Item("10 ÷ ...= 2",5));
        item.add(new Item("35 ÷ ...= 5",7));
        item.add(new Item("100 ÷ ...= 5",20));
        item.add(new Item("... ÷ 3 = 13",39));
        item.add(new Item("5 + 14 ÷ 2 = ...",12));
        item.add(new Item("25 ÷ 5 - 2 = ...",3));
        item.add(new Item("16 ÷ 4 + 3 x 3 = ....",13));
        item.add(new Item("... ÷ 4 - 2 x 3 = 4",40));
        item.add(new Item("100 ÷ 2 - 25 x 2 =...",0));
        item.add(new Item("3 x (6 ÷ 2)=...",9));
        item.add(new Item("4 x (8 + 2)=...",40));
        item.add(new Item("7 x (10 - ...)= 21",7));
        item.add(new Item("80 ÷ (15 - ...)= 8",5));
        // The last three entries hold no blank to fill: a text with no expression, then two empty
        // texts. They are still reachable levels and are checked against their listed solutions
        // like any other.
        item.add(new Item("احسنت لقد انهيت جميع العمليات",17));
        item.add(new Item("",8));
        item.add(new Item("",100));

    }

    /**
     * Word problems used for key 7, 34 entries. The last two share a text with different
     * solutions, and since update caps the stored level at 34, the final entry is the one
     * replayed.
     */
    private void chargeItem(){
        item=new ArrayList<>();
        item.add(new Item("ثمن التذكرة هو 20 قطع نقدية \nثمن العلبة من العصير هو 15 قطعة نقدية \nما هو ثمن  التذكرة و علبة العصير معا؟\n",35));
        item.add(new Item("دفع احمد مقابل ثمن  التذكرة و علبة العصير معا 30  قطعة نقدية \nادا علمت ان ثمن التذكرة هو 20 قطع نقدية\nماهو ثمن العلبة الواحدة؟\n",10));
        item.add(new Item("ثمن التذكرة هو 10 قطع نقدية \nماهو ثمن 7 تذاكر؟\n",70));
        item.add(new Item("ثمن العلبة من العصير هو 15 قطعة نقدية \nماهو ثمن 3 علب؟\n",45));
        item.add(new Item("احسب مساحة حقل مربع الشكل طول ضلعه يسواي 11 متر. \n",121));
        item.add(new Item("احسب مساحة حقل مستطيل الشكل طوله 12 متر وعرضه 7 أمتار. \n",84));
        item.add(new Item("ثمن 5 تذاكر هو 40 قطعة نقدية \nماهو ثمن التذكرة الواحدة؟\n",8));
        item.add(new Item("عددين متتابعين مجموعهما هو 19\nماهو العدد الأول من هما؟\n",9));
        item.add(new Item("ثمن 10 علب هو 40 قطعة نقدية \nماهو ثمن العلبة الواحدة؟\n",4));
        item.add(new Item("ثمن التذكرة هو 10 قطع نقدية\nثمن العلبة من العصير هو 15 قطعة نقدية \nما هو ثمن 7 تذاكر و3 علب من العصير؟\n",115));
        item.add(new Item("المسافة من البيت الى المدرسة تساوي 200 متر \nادا علمت ان احمد ذهب الي المدرسة ثم عاد الى البيت\nماهي المسافة التي قطعها احمد؟\n",400));
        item.add(new Item("المسافة من البيت الى المدرسة تساوي ضعف المسافة من البيت الى الملعب\nادا علمت ان البيت يبعد ب 200 متر عن الملعب\nماهي المسافة بين البيت والمدرسة؟\n",400));
        item.add(new Item("جميع السيارات تسجل المسافة التي قطعتها مند يوم صناعتها،\nانطلق احمد في رحلة، وقبل الانطلاق كان العداد يشير الى ان سيارته قطعت مسافة 25000 كيلومتر، بعد العودة من الرحلة أصبح العداد يشير إلى 25247 كيلومتر\nماهي المسافة التي قطعها احمد خلال هذه الرحلة؟\n",247));
        item.add(new Item("ثمن الخضر والفواكه معا هو 240 قطعة نقدية\nادا علمت ان ثمن الخضر يساوي ضعف ثمن الفواكه\nفما هو ثمن الفواكه؟\n",80));
        item.add(new Item("ما هو ضعف العدد 17 ",34));
        item.add(new Item("ثمن الخضر والفواكه معا هو 240 قطعة نقدية\nادا علمت ان ثمن الخضر يساوي ضعف ثمن الفواكه\nفما هو ثمن الخضر ؟\n",160));
        item.add(new Item("مجموع ثلاث اعداد متتابعة هو 69 \nماهو العدد الأول من هما؟ \n",22));
        item.add(new Item("تحتاج حافلة 1 ساعة لتقطع مسافة 60 كيلومتر\nادا علمت ان الحافة قطعت هذا اليوم مسافة 180 كيلومتر\nفما هي المدة التي استغرقتها؟\n",3));
        item.add(new Item("يملك فلاح قطعة أرضية مساحتها 650 متر مربع قرر بناء فوقها منزل مساحته 120 متر مربع وحضيرة للحيوانات مساحتها 80 متر مربع. \nساعد الفلاح في معرفة المساحة المتبقية \n",450));
        item.add(new Item("يملك مزارع حقل مستطيل الشكل طوله 22 متر وعرضه 8 أمتار. \nاحسب كم من متر من السياج يحتاج هذا المزارع ليحيط حقله به؟ \n",60));
        item.add(new Item("عددين متتابعين مجموعهما هو 27\nماهو العدد الأول من هما؟\n",13));
        item.add(new Item("ما هو خمس العدد 25 ؟ ",5));
        item.add(new Item("مجموع ثلاث اعداد متتابعة هو 63 \nماهو العدد الأول من هما؟ \n",20));
        item.add(new Item("يمتلئ مسبح\u00a0 بسرعة 2 أمتار مكعبة من الماء في الدقيقة\nادا علمت ان حجم هدا المسبح هو 240 متر مكعب \nاحسب المدة التي يستغرقها ملئ ثلث المسبح.\n",40));
        item.add(new Item("يملك مزارع حقل مستطيل الشكل طوله 20 متر وعرضه 7 أمتار. \nوحقل مربع الشكل طول ضلعه يسواي 10 أمتار\nاحسب كم متر مربع يملك  هذا المزارع ؟ ",240));
        item.add(new Item("مجموع ثلاث اعداد متتابعة هو 93 \nماهو العدد الأول من هما؟ \n",30));
        item.add(new Item("في هده اللحظة عمري اربع مرات من عمر ابنتي بعد 20 عاما سيصبح عمري ضعف عمرها\nفما هو عمري الان ؟\n",40));
        item.add(new Item("ما هو الرقم الدي سيصبح نفسه ادا ضرب في اي رقم اخر؟",0));
        item.add(new Item("يملك علي ثلث الكلل التي يملكها احمد وبعد ان لعبا مع بعض ربح علي 5 كلل منه  واصبح يملك 15 كلة \nكم كان يملك احمد في البداية؟\n",30));
        item.add(new Item("ما هو العدد الزوجي الوحيد الدي يقبل القسمة على 1 و نفسه فقط؟",2));
        item.add(new Item("انطلقت سيارة بسرعة 80 كيلومتر في الساعة \nاحسب المدة بالدقائق التي ستقطع فيها هده السيارة مسافة 20 كيلومتر؟ \n",15));
        item.add(new Item("اشترى خالد 2 كيلوغرام من التفاح ب 10 قطع نقدية للكيلوغرام الواحد  و2 كيلوغرام من الموز ب 15 قطعة نقدية للكيلوغرام الواحد\nكم بقي لخالد علما انه كان يملك في البداية 60 قطعة نقدية؟\n",10));
        item.add(new Item("احسنت لقد انهيت جميع العمليات",17));
        item.add(new Item("احسنت لقد انهيت جميع العمليات",67));

    }

}

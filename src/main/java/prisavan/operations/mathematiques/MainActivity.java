/*
 * Home screen that shows a medal and three stars for each of ten score slots and opens the
 * exercise screens. onCreate sets up the layout, the ads, the two reusable intents and the view
 * lists, and seeds the score table when it is empty. onStart then rereads the scores and redraws
 * the medals, so coming back from an exercise shows the stored values. Each button handler passes
 * its intent to showAds, which only starts the activity.
 */
package prisavan.operations.mathematiques;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    Intent playGameIntent,problemsIntent;
    /**
     * One Bundle is shared by all buttons, and keys put by earlier taps stay in it. The two reused
     * intents therefore carry every key written so far, each with its latest value.
     */
    Bundle bundle = new Bundle();
    ArrayList<Integer> data;
    DBhelper dBhelper = new DBhelper(this);
    ArrayList<ImageView> images,stars;
    /**
     * Seven medal drawables, indexed by (score - 1) / 3. Scores 1 to 3 pick index 0, and scores 19
     * to 21 pick index 6.
     */
    int[] medal =
            {R.drawable.gree,R.drawable.onerrr,R.drawable.bronze,R.drawable.selva,R.drawable.or,
            R.drawable.king,R.drawable.kaysar};
    /**
     * onStart runs after onCreate, so data is already set when it is cleared here. Reading again
     * picks up rows that createData added in onCreate and scores changed by the exercise screens.
     */
    @Override
    protected void onStart() {
        data.clear();
        data = dBhelper.getAllScore();
        setMedal();
        super.onStart();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        AdsManger.setupAdMobForKids(this);
        AdsManger.callBannerAds(this,findViewById(R.id.adView));
        AdsManger.callAdsInter(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        playGameIntent = new Intent(this,PlayGame.class);
        problemsIntent = new Intent(this,Problems.class);
        getView();
        // On a first run the table is empty and gets seeded, but data itself stays empty until
        // onStart reads it again.
        data = dBhelper.getAllScore();
        if(data.isEmpty())
            createData();
    }
    public void showAds(Intent intent) {
        startActivity(intent);
    }
    /**
     * Slot i reads data.get(i) and paints images[i] and stars 3i to 3i+2, so data needs at least
     * ten rows. For example, score 5 gives medal (5-1)/3 = 1, and 5 % 3 == 2 makes the first star
     * orange and the other two green. Score 6 gives 6 % 3 == 0, so two stars are orange. Scores of
     * 22 or more get the last medal and three orange stars.
     */
    private void setMedal() {
        for (int i = 0; i < images.size(); i++) {
            if(data.get(i)<22) {
                images.get(i).setImageResource(medal[(data.get(i) - 1) / 3]);
                if(data.get(i)%3==1) {
                    stars.get((i*3)).setImageResource(R.drawable.ic_star_gree_24dp);
                    stars.get((i*3)+1).setImageResource(R.drawable.ic_star_gree_24dp);
                    stars.get((i*3)+2).setImageResource(R.drawable.ic_star_gree_24dp);
                }else if(data.get(i)%3==2){
                    stars.get((i*3)).setImageResource(R.drawable.ic_star_orange_24dp);
                    stars.get((i*3)+1).setImageResource(R.drawable.ic_star_gree_24dp);
                    stars.get((i*3)+2).setImageResource(R.drawable.ic_star_gree_24dp);
                }else{
                    stars.get((i*3)).setImageResource(R.drawable.ic_star_orange_24dp);
                    stars.get((i*3)+1).setImageResource(R.drawable.ic_star_orange_24dp);
                    stars.get((i*3)+2).setImageResource(R.drawable.ic_star_gree_24dp);
                }
            }else{
                images.get(i).setImageResource(R.drawable.kaysar);
                stars.get((i*3)).setImageResource(R.drawable.ic_star_orange_24dp);
                stars.get((i*3)+1).setImageResource(R.drawable.ic_star_orange_24dp);
                stars.get((i*3)+2).setImageResource(R.drawable.ic_star_orange_24dp);
            }
        }
    }
    /**
     * The order of the adds sets the slot mapping: images entry i pairs with stars entries 3i to
     * 3i+2. The div views form the tenth slot.
     */
    public void getView(){
        images = new ArrayList<>();
        images.add(findViewById(R.id.img1));
        images.add(findViewById(R.id.img2));
        images.add(findViewById(R.id.img3));
        images.add(findViewById(R.id.img4));
        images.add(findViewById(R.id.img5));
        images.add(findViewById(R.id.img6));
        images.add(findViewById(R.id.img7));
        images.add(findViewById(R.id.img8));
        images.add(findViewById(R.id.img9));
        images.add(findViewById(R.id.divImage));
        stars = new ArrayList<>();
        stars.add(findViewById(R.id.s1));
        stars.add(findViewById(R.id.s2));
        stars.add(findViewById(R.id.s3));
        stars.add(findViewById(R.id.s11));
        stars.add(findViewById(R.id.s22));
        stars.add(findViewById(R.id.s33));
        stars.add(findViewById(R.id.s111));
        stars.add(findViewById(R.id.s222));
        stars.add(findViewById(R.id.s333));
        stars.add(findViewById(R.id.s1111));
        stars.add(findViewById(R.id.s2222));
        stars.add(findViewById(R.id.s3333));
        stars.add(findViewById(R.id.s11111));
        stars.add(findViewById(R.id.s22222));
        stars.add(findViewById(R.id.s33333));
        stars.add(findViewById(R.id.s111111));
        stars.add(findViewById(R.id.s222222));
        stars.add(findViewById(R.id.s333333));
        stars.add(findViewById(R.id.s1111111));
        stars.add(findViewById(R.id.s2222222));
        stars.add(findViewById(R.id.s3333333));
        stars.add(findViewById(R.id.s11111111));
        stars.add(findViewById(R.id.s22222222));
        stars.add(findViewById(R.id.s33333333));
        stars.add(findViewById(R.id.s111111111));
        stars.add(findViewById(R.id.s222222222));
        stars.add(findViewById(R.id.s333333333));
        stars.add(findViewById(R.id.divEtoile1));
        stars.add(findViewById(R.id.divEtoile2));
        stars.add(findViewById(R.id.divEtoile3));
    }
    private void createData() {
        for (int i = 0; i <20 ; i++) {
            dBhelper.addScore(1);
        }
    }

    /**
     * Opens this package's store listing through an ACTION_VIEW intent.
     */
    public void go() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=prisavan.operations.mathematiques")));
    }
    public void rate(View view) {
        new ViewDialog().showDialog(this, "المرجو تقييم التطبيق في المتجر", "تقييم",  3);
    }
    public void multi(View view) {
        showAds(new Intent(this,Multiplication.class));
    }
    public void soustraction(View view){
        // The "operation" value is 2 here and 1 in addition, written into the same bundle. The
        // last tap decides what playGameIntent carries.
        bundle.putInt("operation",2);
        playGameIntent.putExtras(bundle);
        showAds(playGameIntent);
    }
    public void addition(View view){
        bundle.putInt("operation",1);
        playGameIntent.putExtras(bundle);
        showAds(playGameIntent);
    }
    public void compare(View view){
        showAds(new Intent(this,Compare.class));
    }
    public void sort(View view){
        showAds(new Intent(this,RankGame.class));
    }
    public void MultiTable(View view){
        showAds(new Intent(this,MultiplicationTable.class));
    }
    public void calcule(View view){
        // calcule and problems differ only in the "key" value put on the shared problemsIntent: 6
        // here, 7 there.
        bundle.putInt("key",6);
        problemsIntent.putExtras(bundle);
        showAds(problemsIntent);
    }
    public void problems(View view) {
        bundle.putInt("key",7);
        problemsIntent.putExtras(bundle);
        showAds(problemsIntent);
    }
    public void Ongles(View view) {
        showAds(new Intent(this,Ongles.class));
    }
    public void Division(View view){showAds(new Intent(this,Division.class));}

}

package prisavan.operations.mathematiques;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The int passed to showDialog selects the activity type: 0 PlayGame, 1 Multiplication, 2
 * MultiplicationTable, 3 MainActivity, 4 Compare, 5 RankGame, 6 Problems, 7 Division, 8 Ongles.
 * The activity must be of that type, or the cast throws ClassCastException.
 */
public class ViewDialog {
PlayGame playGame;
Multiplication multiplication;
MultiplicationTable multiplicationTable;
MainActivity mainActivity;
Compare compare;
RankGame rankGame;
Problems problems;
Division division;
Ongles ongles;

public void showDialog(Activity activity, String msg, String bnt, int i){
    final Dialog dialog = new Dialog(activity);

    if(i==0) {
            playGame = (PlayGame) activity;
        }
        if(i==1){
            multiplication = (Multiplication) activity;
        }
        if(i==2){
            multiplicationTable = (MultiplicationTable)  activity;
        }
        if(i==3){

            mainActivity = (MainActivity)  activity;
        }
        if(i==4){

            compare = (Compare)  activity;
        }
        if(i==5){

            rankGame = (RankGame)  activity;
        }
    if(i==6){

        problems = (Problems)  activity;
    }
    if(i==7){

        division = (Division)  activity;
    }
    if(i==8){

        ongles = (Ongles)  activity;
    }

    // Must come before setContentView, because window features cannot be requested after content
    // is set.
    dialog.requestWindowFeature(1);

    // Back does not dismiss the dialog, so one of the two buttons must be pressed to leave it.
    dialog.setCancelable(false);

    dialog.setContentView(R.layout.dialog);

    TextView text = dialog.findViewById(R.id.text_dialog);
    TextView textVictory = dialog.findViewById(R.id.a);
    text.setText(msg);
    textVictory.setText(bnt);

    Button close = dialog.findViewById(R.id.close);
    Button btn_dialog = dialog.findViewById(R.id.btn_dialog);
    // For code 3 the close button only dismisses the dialog; no Next is called.
    if (i == 3){
        close.setText("اغلاق");
    }

    close.setOnClickListener(
            new Button.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, so Next redraws the activity without the
                    // dialog on top.
                    dialog.dismiss();
            if(i==0) {
                playGame.Next();
            }
                if(i==1){
                    multiplication.Next();
                }
                if(i==2){
                    multiplicationTable.Next();
                }
                if(i==4){
                    compare.Next();
                }
                if(i==5){
                    rankGame.Next();
                }
                if(i==6){
                    problems.Next();
                }
                if(i==7){
                    division.Next();
                }
                if(i==8){
                    ongles.Next();
                }


                }
            });

        btn_dialog.setOnClickListener(
            new Button.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Opens the store page through go and then starts the next round. Code 3 only
                    // calls go.
                    dialog.dismiss();
            if(i==0) {
                playGame.go();
                playGame.Next();
            }
            if(i==1){
                multiplication.go();
                multiplication.Next();
            }
            if(i==2){
                multiplicationTable.go();
                multiplicationTable.Next();
            }
                if(i==4){
                    compare.go();
                    compare.Next();
                }
                    if(i==5){
                        rankGame.go();rankGame.Next();
                    }
            if(i==6){
                problems.go();problems.Next();
            }
                    if(i==7){
                        division.go();
                        division.Next();
                    }
                    if(i==8){
                        ongles.go();
                        ongles.Next();
                    }
                    if(i==3){
                        mainActivity.go();
                    }
            }
           });
    dialog.show();
}

}

/*
 * Shows one modal two-button dialog shared by several game screens, with an integer screen code
 * choosing which activity type the caller is cast to. The close button dismisses the dialog and,
 * on every screen but 3, starts the next level through that activity's Next; the other button
 * calls go first, then Next, except on screen 3, where it calls only go.
 */
package prisavan.operations.mathematiques;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ViewDialog {
/**
 * One field per screen type; only the field matching the screen code passed to showDialog is set.
 */
PlayGame playGame;
Multiplication multiplication;
MultiplicationTable multiplicationTable;
MainActivity mainActivity;
Compare compare;
RankGame rankGame;
Problems problems;
Division division;
Ongles ongles;

/**
 * Screen codes: 0 PlayGame, 1 Multiplication, 2 MultiplicationTable, 3 MainActivity, 4 Compare, 5
 * RankGame, 6 Problems, 7 Division, 8 Ongles. The activity must be of the type matching the code
 * or the cast throws ClassCastException; any other code sets no field, and both buttons then only
 * dismiss.
 */
public void showDialog(Activity activity, String msg, String title, int screen){
    final Dialog dialog = new Dialog(activity);

    if(screen==0) {
            playGame = (PlayGame) activity;
        }
        if(screen==1){
            multiplication = (Multiplication) activity;
        }
        if(screen==2){
            multiplicationTable = (MultiplicationTable)  activity;
        }
        if(screen==3){

            mainActivity = (MainActivity)  activity;
        }
        if(screen==4){

            compare = (Compare)  activity;
        }
        if(screen==5){

            rankGame = (RankGame)  activity;
        }
    if(screen==6){

        problems = (Problems)  activity;
    }
    if(screen==7){

        division = (Division)  activity;
    }
    if(screen==8){

        ongles = (Ongles)  activity;
    }

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    // Not cancelable, so back or an outside tap cannot close it and the player must choose one of
    // the two buttons.
    dialog.setCancelable(false);

    dialog.setContentView(R.layout.dialog);

    TextView text = dialog.findViewById(R.id.text_dialog);
    TextView textVictory = dialog.findViewById(R.id.a);
    text.setText(msg);
    // The title argument goes to the view with id a and the message to text_dialog.
    textVictory.setText(title);

    Button close = dialog.findViewById(R.id.close);
    Button btn_dialog = dialog.findViewById(R.id.btn_dialog);
    // On screen 3 the close button gets its own label because there it only dismisses the dialog.
    if (screen==3){
        close.setText("اغلاق");
    }

    close.setOnClickListener(
            new Button.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Dismisses before calling Next so the dialog is gone while the activity
                    // resets for the next level.
                    dialog.dismiss();
            if(screen==0) {
                playGame.Next();
            }
                if(screen==1){
                    multiplication.Next();
                }
                if(screen==2){
                    multiplicationTable.Next();
                }
                if(screen==4){
                    compare.Next();
                }
                if(screen==5){
                    rankGame.Next();
                }
                if(screen==6){
                    problems.Next();
                }
                if(screen==7){
                    division.Next();
                }
                if(screen==8){
                    ongles.Next();
                }


                }
            });

        btn_dialog.setOnClickListener(
            new Button.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
            if(screen==0) {
                playGame.go();
                playGame.Next();
            }
            if(screen==1){
                multiplication.go();
                multiplication.Next();
            }
            if(screen==2){
                multiplicationTable.go();
                multiplicationTable.Next();
            }
                if(screen==4){
                    compare.go();
                    compare.Next();
                }
                    if(screen==5){
                        rankGame.go();rankGame.Next();
                    }
            if(screen==6){
                problems.go();problems.Next();
            }
                    if(screen==7){
                        division.go();
                        division.Next();
                    }
                    if(screen==8){
                        ongles.go();
                        ongles.Next();
                    }
                    if(screen==3){
                        mainActivity.go();
                    }
            }
           });
    dialog.show();
}

}

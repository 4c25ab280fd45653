/*
 * Holds a text with either a solution or an image and an answer, depending on the constructor;
 * neither constructor sets the position fields.
 */
package prisavan.operations.mathematiques;

public class Item {
    String Text;
    int image, repance, solution, postion1, postion2;

    Item(String Text, int solution){
        this.Text= Text;
        this.solution= solution;
    }

    Item(int image, int repance, String Text){
        this.image=image;
        this.repance=repance;
        this.Text= Text;
    }
}

/*
 * Keeps quiz progress in a local SQLite table of integer scores keyed by id. Activities read every
 * score as a list with getAllScore and pick their own entry by index, then write a new level to
 * one row by id through updateScore. addScore appends a row and getScoreCount counts the rows.
 */
package prisavan.operations.mathematiques;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

    public class DBhelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "gameinfo";

        /**
         * Raising this runs onUpgrade, which drops the table, so every stored score is lost and
         * the table comes back empty.
         */
        private static final int DATABASE_VERSION = 2;
        private static final String TABLE_NAME = "info";

        private static final String KEY_ID = "id";
        private static final String SCORE = "score";

        public DBhelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Column 0 is id and column 1 is score; getAllScore depends on this order through
            // getInt(1).
            String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                    + KEY_ID + " INTEGER PRIMARY KEY," + SCORE + " INTEGER" + ")";
            db.execSQL(CREATE_CONTACTS_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drop older table if existed
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

            // Create tables again
            onCreate(db);
        }

        // Adding new score
        public void addScore(int scor) {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(SCORE, scor);

            // Inserting Row
            db.insert(TABLE_NAME, null, values);
            db.close(); // Closing database connection
        }

        // Updating single score
        public int updateScore(int level,int id) {
            // The result is the number of rows changed, 0 when no row has that id, so a missing
            // row is not created; unlike addScore, this leaves the database open.
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(SCORE, level);

            // updating row
            return db.update(TABLE_NAME, values, "id = ?",
                    new String[] { String.valueOf(id) });
        }

        // Getting all scores
        public ArrayList<Integer> getAllScore() {
            // An empty table gives an empty list, on which the callers' fixed-index get throws.
            ArrayList<Integer> score = new ArrayList<>();
            // Select All Query
            String selectQuery = "SELECT  * FROM " + TABLE_NAME;

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                   score.add(cursor.getInt(1));
                } while (cursor.moveToNext());
            }
            cursor.close();

            // return score list
            return score;
        }



        // Getting scores count
        public int getScoreCount() {
            String countQuery = "SELECT  * FROM " + TABLE_NAME;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);

            int count=0;
            // Counts by stepping the cursor instead of using SQL COUNT; an empty table gives 0.
            if (cursor.moveToFirst()) {
                do {
                    count++;
                } while (cursor.moveToNext());
            }
            cursor.close();

            // return count
            return count;
        }
    }

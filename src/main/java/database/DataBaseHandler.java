/*
 * Stores favourite jokes in one SQLite table of three columns: id, name and quote. addJokes
 * inserts a row without checking for duplicates. isQuoteExist is the check that comes before it,
 * and getAllJokes returns every row in insertion order.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dto.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite jokes: one row a Contact, whose name is the joke's objectId and whose quote is
 * its text.
 */
public class DataBaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "jokesManager";
    private static final String TABLE_JOKES = "jokes";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_QUOTE = "quote";

    public DataBaseHandler(Context context) {
        // The schema version is fixed at 1, so onUpgrade is never called for an existing database.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid. Because addJokes leaves it unset, each
        // new row gets the next id automatically.
        db.execSQL("CREATE TABLE " + TABLE_JOKES + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_QUOTE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public void addJokes(Contact contact) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, contact.getName());
        values.put(KEY_QUOTE, contact.getQuote());
        // The insert always succeeds for a name that is already stored, so callers avoid
        // duplicates by calling isQuoteExist first.
        getWritableDatabase().insert(TABLE_JOKES, null, values);
    }

    public boolean isQuoteExist(String name) {
        // Matches on the name column (the objectId), not the joke text. The value is bound as a
        // parameter, so quotes inside it need no escaping.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_JOKES, KEY_NAME + "=?", new String[]{name}) > 0;
    }

    public int getJokesCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_JOKES);
    }

    public List<Contact> getAllJokes() {
        List<Contact> jokes = new ArrayList<Contact>();
        // A null column list returns the columns in table order. That makes index 0 the id, 1 the
        // name and 2 the quote, as read below. Ordering by id gives insertion order.
        Cursor cursor = getReadableDatabase().query(TABLE_JOKES, null, null, null, null, null, KEY_ID);
        while (cursor.moveToNext()) {
            jokes.add(new Contact(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        // Closed after the loop. An empty table skips the loop and returns an empty list.
        cursor.close();
        return jokes;
    }
}

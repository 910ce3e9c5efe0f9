/*
 * Wraps the facts table behind DbHelper. The constructor only builds the helper; open must run
 * before any read or write, because the database handle stays null until then. close shuts the
 * helper's connection. Reads run a raw query from DBConstants and turn each row into a new Fact in
 * a fresh list that the caller may change. Insert, update and truncate all write through the same
 * handle.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import model.Fact;

/**
 * Reads and writes the facts table.
 */
public class DBQueries {
    private final DbHelper dbHelper;
    /**
     * Null until open; every query and write uses it, so calling any of them before open throws
     * NullPointerException.
     */
    private SQLiteDatabase database;

    public DBQueries(Context context) {
        dbHelper = new DbHelper(context);
    }

    public void open() {
        // On first use this creates the database file, and SQLiteOpenHelper then runs
        // DbHelper.onCreate to make the table.
        database = dbHelper.getWritableDatabase();
    }

    public ArrayList<Fact> getFacts() {
        return getFacts(DBConstants.SELECT_QUERY);
    }

    public ArrayList<Fact> getFavouriteFacts() {
        return getFacts(DBConstants.SELECT_QUERY_FAVOURITES);
    }

    /**
     * Each column is found by name with getColumnIndexOrThrow, so a query that lacks one of the
     * four columns throws IllegalArgumentException. An empty result gives an empty list.
     */
    private ArrayList<Fact> getFacts(String query) {
        ArrayList<Fact> facts = new ArrayList<>();
        Cursor cursor = database.rawQuery(query, null);
        while (cursor.moveToNext()) {
            Fact fact = new Fact();
            fact.setId(cursor.getInt(cursor.getColumnIndexOrThrow(DBConstants._ID)));
            fact.setFact(cursor.getString(cursor.getColumnIndexOrThrow(DBConstants.FACT)));
            fact.setUrl(cursor.getString(cursor.getColumnIndexOrThrow(DBConstants.URL)));
            // The flag is kept as text, "1" or "0", not as a number.
            fact.setIsFavourite(cursor.getString(cursor.getColumnIndexOrThrow(DBConstants.IS_FAVOURITE)));
            facts.add(fact);
        }
        cursor.close();
        return facts;
    }

    /**
     * Copies the fact's values into a new row; the caller may reuse the Fact afterwards.
     */
    public void insertFacts(Fact fact) {
        // The Fact's id is not put into the values, so the new row's id comes from the table.
        ContentValues values = new ContentValues();
        values.put(DBConstants.FACT, fact.getFact());
        values.put(DBConstants.URL, fact.getUrl());
        values.put(DBConstants.IS_FAVOURITE, fact.getIsFavourite());
        database.insert(DBConstants.FACTS_TABLE, null, values);
    }

    /**
     * Deletes every row.
     */
    public void truncateFactTable() {
        database.execSQL(DBConstants.TRUNCATE_QUERY);
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Writes the fact's favourite flag to its row; true when a row was written.
     */
    public boolean updateFact(Fact fact) {
        // Only the favourite column is written. The row is matched by id as a bound argument: for
        // id 3 the selection arguments are {"3"}. An empty table gives false, which the fact
        // screen test shows as its error toast.
        ContentValues values = new ContentValues();
        values.put(DBConstants.IS_FAVOURITE, fact.getIsFavourite());
        return database.update(DBConstants.FACTS_TABLE, values, DBConstants._ID + " = ?",
                new String[]{String.valueOf(fact.getId())}) > 0;
    }
}

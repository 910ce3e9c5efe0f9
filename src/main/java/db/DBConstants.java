/*
 * Holds the facts table name, its column names and the SQL strings, all package-private to the db
 * package. Favourite rows are those whose isFavourite text column equals 1.
 */
package db;

import android.provider.BaseColumns;

class DBConstants implements BaseColumns {
    static final String CREATE_FACT_TABLE = "CREATE TABLE IF NOT EXISTS facts (_id INTEGER PRIMARY KEY,fact TEXT,isFavourite TEXT,url TEXT )";
    static final String FACT = "fact";
    static final String FACTS_TABLE = "facts";
    static final String IS_FAVOURITE = "isFavourite";
    static final String SELECT_QUERY = "SELECT * FROM facts";
    static final String SELECT_QUERY_FAVOURITES = "SELECT * FROM facts WHERE isFavourite = 1";
    static final String TRUNCATE_QUERY = "DELETE FROM facts";
    static final String URL = "url";
}

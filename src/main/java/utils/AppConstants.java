/*
 * Holds the preference key and the two text values stored in a fact's favourite flag.
 */
package utils;

public class AppConstants {
    public static final String KEY_LAST_VISISTED_FACT_INDEX = "lastVisitedFactIndex";
    public static final String MARK_FAVOURITE = "1";
    public static final String MARK_UN_FAVOURITE = "0";
}

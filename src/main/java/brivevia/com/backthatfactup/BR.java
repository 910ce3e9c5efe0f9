/*
 * Declares a single binding id constant, _all, with value zero.
 */
package brivevia.com.backthatfactup;

public class BR {
    public static final int _all = 0;
}

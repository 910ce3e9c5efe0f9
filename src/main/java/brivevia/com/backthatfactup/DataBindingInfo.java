/*
 * Declares an empty public class with no fields or methods.
 */
package brivevia.com.backthatfactup;

public class DataBindingInfo {
}

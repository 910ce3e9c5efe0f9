/*
 * Holds the fact screen's views as public final fields, so activity code reaches each one without
 * a lookup. The class is abstract: a subclass constructor finds every view in the inflated root
 * and passes it in. The local field count goes to ViewDataBinding unchanged.
 */
package brivevia.com.backthatfactup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding of layout activity_fact_view.
 */
public abstract class ActivityFactViewBinding extends ViewDataBinding {
    public final Button imageButtonHome;
    public final ProgressBar progressBarFactView;
    /**
     * A CheckedTextView, so its state is read with isChecked; the tests expect it to be checked
     * exactly when the shown fact is a favourite.
     */
    public final CheckedTextView radioButton;
    public final TextView textViewCheckTheFact;
    /**
     * The tests click this one in all-facts mode and textViewCheckTheFact in favourites mode; both
     * start WebviewActivity.
     */
    public final TextView textViewCheckTheFact2;
    public final TextView textViewFactCount;
    public final TextView textViewMainFacts;
    public final TextView textViewRandomFact;
    public final ViewPager viewPager;

    /**
     * Views arrive in field order, so a caller must pass them in this exact order. Any of them is
     * null when the layout has no view with that id.
     */
    protected ActivityFactViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button imageButtonHome, ProgressBar progressBarFactView, CheckedTextView radioButton, TextView textViewCheckTheFact, TextView textViewCheckTheFact2, TextView textViewFactCount, TextView textViewMainFacts, TextView textViewRandomFact, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButtonHome = imageButtonHome;
        this.progressBarFactView = progressBarFactView;
        this.radioButton = radioButton;
        this.textViewCheckTheFact = textViewCheckTheFact;
        this.textViewCheckTheFact2 = textViewCheckTheFact2;
        this.textViewFactCount = textViewFactCount;
        this.textViewMainFacts = textViewMainFacts;
        this.textViewRandomFact = textViewRandomFact;
        this.viewPager = viewPager;
    }
}

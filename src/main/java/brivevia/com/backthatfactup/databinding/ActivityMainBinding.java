/*
 * Holds the main screen's two buttons for activity code. The tests click them to open the fact
 * screen over all facts or over favourites only.
 */
package brivevia.com.backthatfactup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

/**
 * Binding of layout activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final Button buttonFact;
    public final Button buttonFavourites;

    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button buttonFact, Button buttonFavourites) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFact = buttonFact;
        this.buttonFavourites = buttonFavourites;
    }
}

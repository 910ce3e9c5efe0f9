/*
 * Builds the main screen binding by finding both buttons by id in the inflated root, with no
 * observed fields.
 */
package brivevia.com.backthatfactup.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import brivevia.com.backthatfactup.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.buttonFact), root.findViewById(R.id.buttonFavourites));
    }
}

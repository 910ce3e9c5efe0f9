/*
 * Builds the fact screen binding by looking up each view by id in the already inflated root. It
 * passes 0 as the count of observed fields.
 */
package brivevia.com.backthatfactup.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import brivevia.com.backthatfactup.R;

public class ActivityFactViewBindingImpl extends ActivityFactViewBinding {
    public ActivityFactViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The arguments follow the parent constructor's parameter order. Swapping two TextView ids
        // still compiles but binds the wrong view.
        super(bindingComponent, root, 0, root.findViewById(R.id.imageButtonHome), root.findViewById(R.id.progressBarFactView),
                root.findViewById(R.id.radioButton), root.findViewById(R.id.textViewCheckTheFact), root.findViewById(R.id.textViewCheckTheFact2),
                root.findViewById(R.id.textViewFactCount), root.findViewById(R.id.textViewMainFacts), root.findViewById(R.id.textViewRandomFact),
                root.findViewById(R.id.viewPager));
    }
}

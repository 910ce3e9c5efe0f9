/*
 * Builds the web screen binding by finding the title and web view by id, with no observed fields.
 */
package brivevia.com.backthatfactup.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import brivevia.com.backthatfactup.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {
    public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.textViewTitle), root.findViewById(R.id.webView));
    }
}

// Stand-in for android.databinding.ViewDataBinding of the data binding runtime
// (com.android.databinding:library), which no registry reachable here serves.
package android.databinding;

import android.view.View;

/**
 * Base of the generated binding classes. The layouts bind no variables, so it keeps nothing
 * beyond the views its subclasses hold.
 */
public abstract class ViewDataBinding {
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    }
}

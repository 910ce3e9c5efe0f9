// Stand-in for android.databinding.DataBindingUtil of the data binding runtime
// (com.android.databinding:library), which no registry reachable here serves.
package android.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {
    // The build's merged mapper: the app's mapper and the mappers it depends on.
    private static DataBinderMapper sMapper = new DataBinderMapperImpl();

    /**
     * Sets the activity's content to the layout and returns the binding for its root view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        return (T) sMapper.getDataBinder(null, contentView.getChildAt(0), layoutId);
    }
}

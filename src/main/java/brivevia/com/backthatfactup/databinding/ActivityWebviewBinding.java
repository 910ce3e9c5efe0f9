/*
 * Holds the web screen's title text and its web view. WebviewActivity fills the title and loads a
 * link into the view.
 */
package brivevia.com.backthatfactup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Binding of layout activity_webview.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    public final TextView textViewTitle;
    public final WebView webView;

    protected ActivityWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView textViewTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewTitle = textViewTitle;
        this.webView = webView;
    }
}

/*
 * Reads a title and a link from the starting intent. The title goes into the text view and the
 * link is loaded into the web view below it. The tests show the fact screen sending the fact text
 * as the title and the fact's source address as the link.
 */
package brivevia.com.backthatfactup.webView;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebViewClient;

import brivevia.com.backthatfactup.R;
import brivevia.com.backthatfactup.databinding.ActivityWebviewBinding;

/**
 * Shows a fact's text above its source page.
 */
public class WebviewActivity extends AppCompatActivity {
    /**
     * Intent extra keys. Both are set by the fact screen's check-the-fact click, as the tests read
     * them back.
     */
    public static final String EXTRA_LINK = "extra_link";
    public static final String EXTRA_TITLE = "extra_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as the content and returns its binding through the app's
        // generated mapper.
        ActivityWebviewBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        dataBinding.textViewTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // Links open inside this view, not in another app.
        dataBinding.webView.setWebViewClient(new WebViewClient());
        // A missing extra yields null here.
        dataBinding.webView.loadUrl(getIntent().getStringExtra(EXTRA_LINK));
    }
}

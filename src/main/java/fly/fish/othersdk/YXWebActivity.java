/*
 * Shows a WebView filling the screen and loads the url extra into it; without that extra the page
 * stays blank.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 9158 充值页面
 */
public class YXWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		String url = getIntent().getStringExtra("url");
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}

/*
 * onCreate sets the webview layout first so that initialize can find webview1; initializeLogic
 * runs last and loads the intent's string into that view as UTF-8 HTML.
 */
package com.ixtavex.mechanic.dictionary;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Meaning page: shows the "content" extra, a word's meaning, as a page.
 */
public class WebviewActivity extends AppCompatActivity {
	
	private WebView webview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.webview);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		webview1 = findViewById(R.id.webview1);
	}
	
	private void initializeLogic() {
		// With a null base URL the markup loads with no origin; SearchTest reads this exact string
		// back as the last data loaded.
		webview1.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "UTF-8", null);
	}
}

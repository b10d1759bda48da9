/*
 * Loads the URL passed through createWithURL into the layout's web view and shows that same URL as
 * the screen title.
 */
package com.draveria.mobile.views.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.draveria.mobile.databinding.ActivityWebviewBinding
import com.draveria.mobile.views.common.BaseActivity

/**
 * Opens a web page, such as an order's tracking page, inside the app.
 */
class WebViewActivity : BaseActivity() {
    companion object {
        /**
         * This key is shared by createWithURL, which writes the extra, and onCreate, which reads
         * it.
         */
        private const val URL_KEY = "url"

        fun createWithURL(context: Context, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(URL_KEY, url)
    }

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes "", so the title stays empty and loadUrl receives an empty
        // string.
        val url = intent.getStringExtra(URL_KEY) ?: ""
        binding.include.titleText = url
        binding.include.backButton.setOnClickListener { finish() }
        // The page loads in the embedded view, so the app stays in front instead of handing the
        // link to a browser.
        binding.webView.loadUrl(url)
        hideTopBarMenu()
    }
}

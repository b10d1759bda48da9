/*
 * Opens a payment page in a WebView by loading the "url" extra through the SDK's PGWWebViewClient.
 * That client reports page progress to WebViewClient, which shows or hides a loading spinner, and
 * reports inquiries to TransactionCallback. When an inquiry brings a non-null payment token, the
 * activity returns it under PAYMENT_TOKEN with RESULT_OK and closes. The back button closes
 * without setting a result, so the caller gets the default RESULT_CANCELED.
 */
package com.draveria.mobile.views.checkout.webview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garrovo.pgw.sdk.android.core.authenticate.PGWWebViewClient
import com.draveria.mobile.databinding.ActivityWebview2c2pBinding
import com.draveria.mobile.views.common.BaseActivity

class Payment2c2pWebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebview2c2pBinding

    companion object {
        const val REQUEST_CODE = 2323

        const val PAYMENT_TOKEN = "paymentToken2c2p"

        const val RESULT_NAME = "payment2c2pResult"
    }

    private val transactionStatusCallback = TransactionCallback()

    private val webViewClientCallback = WebViewClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebview2c2pBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        val url = intent.getStringExtra("url")

        binding.webview.settings.javaScriptEnabled = true

        webViewClientCallback.pageStarted = {
            binding.loading.loadingCircular.visibility = View.VISIBLE
        }

        webViewClientCallback.pageFinished = {
            binding.loading.loadingCircular.visibility = View.GONE
        }

        transactionStatusCallback.inquiry = {
            it?.let {
                val intent = Intent()
                intent.putExtra(PAYMENT_TOKEN, it)
                setResult(RESULT_OK, intent)
                // Loading is stopped and the WebView is torn down before finish.
                binding.webview.stopLoading()
                binding.webview.destroy()
                finish()
            }
        }

        // Both callback objects read their lambdas when each event happens, so assigning the
        // lambdas above takes effect even after this wiring.
        val client = PGWWebViewClient(transactionStatusCallback, webViewClientCallback)
        binding.webview.webViewClient = client
        // A missing "url" extra leaves a blank page that only the back button can leave.
        if (url != null) {
            binding.webview.loadUrl(url)
        }

        hideTopBarMenu()

        binding.include.backButton.setOnClickListener {
            binding.webview.stopLoading()
            binding.webview.destroy()
            finish()
        }
    }
}

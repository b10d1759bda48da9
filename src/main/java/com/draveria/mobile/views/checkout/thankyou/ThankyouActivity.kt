/*
 * Shows the outcome of a checkout once payment has been made, and picks its path from intent
 * extras set by the companion factory methods. Cash on delivery shows success at once. Credit card
 * starts in a loading state and is resolved either by the payment gateway SDK's transaction-status
 * call, when a payment token is given, or by PaymentViewModel's LiveData, when a transaction ID is
 * given. The LiveData path asks again every second until a response code arrives. Every result
 * path sets isPaymentSuccess and shows the hidden text and button, and these decide what the
 * button and back press do.
 */
package com.draveria.mobile.views.checkout.thankyou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse
import com.draveria.mobile.R
import com.draveria.mobile.databinding.ActivityThankyouActiviyuBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.PaymentTransactionResult
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.checkout.viewmodels.PaymentViewModel
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThankyouActivity: BaseActivity() {
    /**
     * Assigned in onCreate before any listener or callback that reads it can run.
     */
    private lateinit var binding : ActivityThankyouActiviyuBinding
    /**
     * These three fields are read from intent extras in onCreate and stay null when the factory
     * used did not put that extra.
     */
    var paymentToken: String? = null
    var paymentChannel: String? = null
    var transactionID: String? = null
    /**
     * Chooses where leaving the screen goes: home when true, otherwise back to checkout once a
     * result is shown.
     */
    var isPaymentSuccess = false
    /**
     * Created only on the transaction ID path; while it is null, fetchTransactionResult sends
     * nothing.
     */
    var paymentViewModel : PaymentViewModel? = null
    companion object {
        /**
         * Sets the channel to CREDIT_CARD without a transaction ID, so onCreate shows loading and
         * falls through to the SDK token lookup.
         */
        fun createIntentWithPaymentToken(context: Context, paymentToken: String?) : Intent {
            val intent = Intent(context, ThankyouActivity::class.java)
            intent.putExtra("paymentToken", paymentToken)
            intent.putExtra("paymentChannel", "CREDIT_CARD")
            return intent
        }
        /**
         * onCreate checks the transaction ID before the token, so this route wins whenever both
         * extras are present.
         */
        fun createIntent(context: Context, transactionID: String) : Intent {
            val intent = Intent(context, ThankyouActivity::class.java)
            intent.putExtra("transactionID", transactionID)
            intent.putExtra("paymentChannel", "CREDIT_CARD")
            return intent
        }

        /**
         * Carries no ID or token, so onCreate shows the success view at once without any request.
         */
        fun createIntentCOD(context: Context) : Intent {
            val intent = Intent(context, ThankyouActivity::class.java)
            intent.putExtra("paymentChannel", "COD")
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThankyouActiviyuBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        transactionID = intent.getStringExtra("transactionID")
        paymentChannel = intent.getStringExtra("paymentChannel")
        paymentToken = intent.getStringExtra("paymentToken")

        // isPaymentSuccess is read at click time, not when the listener is set; while loading, the
        // button is invisible and cannot be clicked.
        binding.continueShoppingButton.setOnClickListener {
            if (isPaymentSuccess)
                backToHome()
            else
                finish()
        }

        // The channel must match the factory strings exactly; a missing or other value leaves the
        // inflated layout untouched, with no fetch.
        if (paymentChannel == "CREDIT_CARD") {
            binding.resultText.text = "Loading.."
            binding.thankyouText.visibility = View.INVISIBLE
            binding.continueShoppingButton.visibility = View.INVISIBLE
            // If neither an ID nor a token is present, the screen stays on "Loading.." with the
            // button hidden, and back press does nothing.
            if(transactionID != null) {
                fetchPaymentResultFromTXID()
            }else if (paymentToken != null) {
                fetchPaymentResultFromPaymentToken()
            }
        } else if (paymentChannel == "COD"){
            isPaymentSuccess = true
            binding.thankyouText.visibility = View.VISIBLE
            binding.continueShoppingButton.visibility = View.VISIBLE
            binding.resultText.text = getString(R.string.your_order_is_completed)
            binding.thankyouText.text = getString(R.string.thankyou_message)
            binding.imageIcon.setImageResource(R.drawable.pass_icon)
            binding.continueShoppingButton.text = getString(R.string.continue_shopping_button_label)
        }
    }

    /**
     * Asks the SDK for the token's status with additional info. Code "2000" is rendered as
     * completed. Code "2002" gets the fixed text "Transaction not found.". Any other code,
     * including a null response, shows the response description. Each branch writes the same set
     * of views, so the last callback to run decides the screen.
     */
    private fun fetchPaymentResultFromPaymentToken() {
        paymentToken?.let {
            val request = TransactionStatusRequest(it)
            request.setAdditionalInfo(true)
            PGWSDK.getInstance().transactionStatus(request, object : APIResponseCallback<TransactionStatusResponse> {
                override fun onResponse(status: TransactionStatusResponse?) {
                    // A null response gives a null subject, which falls to the else branch, where
                    // the description shown is also null.
                    when(status?.responseCode) {
                        "2000" -> {
                            isPaymentSuccess = true
                            binding.thankyouText.visibility = View.VISIBLE
                            binding.continueShoppingButton.visibility = View.VISIBLE
                            binding.resultText.text = getString(R.string.your_order_is_completed)
                            binding.thankyouText.text = getString(R.string.thankyou_message)
                            binding.imageIcon.setImageResource(R.drawable.pass_icon)
                            binding.continueShoppingButton.text = getString(R.string.continue_shopping_button_label)
                        }
                        "2002" -> {
                            isPaymentSuccess = false
                            binding.thankyouText.visibility = View.VISIBLE
                            binding.continueShoppingButton.visibility = View.VISIBLE
                            binding.resultText.text = getString(R.string.your_order_is_not_completed)
                            binding.thankyouText.text = "Transaction not found."
                            binding.continueShoppingButton.text = getString(R.string.back_to_checkout_button_label)
                            binding.imageIcon.setImageResource(R.drawable.not_pass_icon)
                        }
                        else -> {
                            isPaymentSuccess = false
                            binding.thankyouText.visibility = View.VISIBLE
                            binding.continueShoppingButton.visibility = View.VISIBLE
                            binding.resultText.text = getString(R.string.your_order_is_not_completed)
                            binding.thankyouText.text = status?.responseDescription
                            binding.continueShoppingButton.text = getString(R.string.back_to_checkout_button_label)
                            binding.imageIcon.setImageResource(R.drawable.not_pass_icon)
                        }
                    }
                }

                override fun onFailure(err: Throwable?) {
                    isPaymentSuccess = false
                    binding.thankyouText.visibility = View.VISIBLE
                    binding.continueShoppingButton.visibility = View.VISIBLE
                    binding.resultText.text = getString(R.string.your_order_is_not_completed)
                    // Uses fail_message when the throwable or its localized message is null.
                    binding.thankyouText.text = err?.localizedMessage ?: getString(R.string.fail_message)
                    binding.continueShoppingButton.text = getString(R.string.back_to_checkout_button_label)
                    binding.imageIcon.setImageResource(R.drawable.not_pass_icon)
                }

            })
        }
    }

    /**
     * The observer is attached before the first request so the first result is delivered. It is
     * bound to this activity's lifecycle, and each value goes to onTansactionPaymentResult, which
     * either asks again or renders.
     */
    private fun fetchPaymentResultFromTXID() {
        val viewModelFactory = ViewModelFactory(injector = Injector.getInjector(this))
        paymentViewModel = ViewModelProvider(this, viewModelFactory).get(PaymentViewModel::class.java)
        paymentViewModel?.get2c2pTransactionResultModel()?.observe(this, { result ->
            onTansactionPaymentResult(result)
        })
        fetchTransactionResult()
    }

    /**
     * Does not call super, so back is swallowed while loading. On failure it returns to checkout.
     */
    override fun onBackPressed() {
        if (isPaymentSuccess)
            backToHome()
        else if (binding.continueShoppingButton.visibility == View.VISIBLE)
            finish()
    }


    /**
     * CLEAR_TASK together with NEW_TASK empties the back stack, so NavigationActivity starts as
     * the only activity; finish() also ends this one.
     */
    private fun backToHome() {
        val intent = Intent(this, NavigationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * A null or empty ID, or a null view model, sends no request, so no new LiveData value arrives
     * and the retry loop in onTansactionPaymentResult stops.
     */
    internal fun fetchTransactionResult() {
        if (transactionID != null && transactionID != "")
            paymentViewModel?.get2C2PTransactionResult(transactionID!!)
    }

    /**
     * Forms a polling loop with fetchTransactionResult and the LiveData observer: each result with
     * a null or empty response code schedules another request, and the next result comes back
     * here. For example, results with codes null, null, then "0000" cause two retries, about two
     * seconds, before the success view appears.
     */
    fun onTansactionPaymentResult(model: PaymentTransactionResult) {
        if (model.responseCode ?: "" == "")  {
            // No result yet: ask again after a second
            CoroutineScope(Dispatchers.Default).launch {
                delay(1000)
                // The wait runs on the Default dispatcher; switching back to Main before the
                // request keeps the view model call and the UI updates that follow on the main
                // thread.
                withContext(Dispatchers.Main) {
                    fetchTransactionResult()
                }
            }
        } else {
            onGetPaymentResultCode(model)
        }
    }

    /**
     * Only "0000" counts as success. On failure, resultText shows the response description when it
     * is not null, and thankyouText shows the mapped message for the code, or fail_message when
     * the code is unmapped. For example, "9035" with a null description gives
     * your_order_is_not_completed and "Payment failed", while "1234" gives fail_message.
     */
    fun onGetPaymentResultCode(model: PaymentTransactionResult) {
        val responseCode = model.responseCode ?: ""
        // Rebuilt on every call, and read only in the failure branch, keyed by the code after null
        // has been turned into an empty string.
        val resultCode = mapOf(
            "0000" to "Payment success",
            "9004" to "Some value is not valid",
            "9005" to "Some mandatory fields are missing",
            "9006" to "This fields exceeded their authorized length",
            "9007" to "Invalid merchant",
            "9008" to "Invalid payment expiry",
            "9009" to "Amount is invalid",
            "9010" to "Invalid CurrencyCode",
            "9035" to "Payment failed",
            "9037" to "Merchant configuration is missing",
            "9038" to "Failed To Generate Token",
            "9039" to "The merchant frontend url is missing",
            "9040" to "The token is invalid",
            "9042" to "Hash Value Mismatch",
            "9057" to "Payment options are invalid",
            "9058" to "Payment channel invalid",
            "9059" to "Payment channel unauthorized",
            "9060" to "Payment channel unconfigured",
            "9078" to "Promotion code does not exist",
            "9080" to "Tokenize Not Allow",
            "9901" to "Invalid invoicePrefix",
            "9902" to "allowAccumulate is required",
            "9903" to "maxAccumulateAmount is required",
            "9904" to "recurringInterval or ChargeOnDate is Required",
            "9905" to "recurringCount is required",
            "9906" to "recurringInterval or ChargeOnDate is Required",
            "9907" to "Invalid ChargeNextDate",
            "9908" to "Invalid ChargeOnDate",
            "9909" to "chargeNextDate is required",
            "9990" to "Request to merchant front end has failed",
            "9991" to "Request merchant secure has failed",
            "9992" to "Request payment secure has failed",
            "9993" to "An unknown error has occured",
            "9994" to "Request DB service has failed",
            "9995" to "Request Payment service has failed",
            "9999" to "Request to merchant back end has failed"
        )
        // Kept nullable so the failure branch can tell a missing description from a present one.
        val message = model.responseDescription
        val isSuccess = responseCode == "0000"
        if (isSuccess) {
            isPaymentSuccess = true
            binding.thankyouText.visibility = View.VISIBLE
            binding.continueShoppingButton.visibility = View.VISIBLE
            binding.resultText.text = getString(R.string.your_order_is_completed)
            binding.thankyouText.text = getString(R.string.thankyou_message)
            binding.imageIcon.setImageResource(R.drawable.pass_icon)
            binding.continueShoppingButton.text = getString(R.string.continue_shopping_button_label)
        } else {
            isPaymentSuccess = false
            binding.thankyouText.visibility = View.VISIBLE
            binding.continueShoppingButton.visibility = View.VISIBLE
            if (message != null) {
                binding.resultText.text = message
            } else {
                binding.resultText.text = getString(R.string.your_order_is_not_completed)
            }
            // Unknown codes, including the empty string from a null response code, miss the map
            // and fall back to fail_message.
            binding.thankyouText.text = (resultCode[responseCode] ?: getString(R.string.fail_message))
            binding.continueShoppingButton.text = getString(R.string.back_to_checkout_button_label)
            binding.imageIcon.setImageResource(R.drawable.not_pass_icon)
        }
    }
}

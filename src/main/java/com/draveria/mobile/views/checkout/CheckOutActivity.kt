/*
 * Runs the checkout screen: it loads or rebuilds a checkout summary, lets the user pick a shipping
 * address, tax address, payment method and voucher, then creates an order and pays for it.
 * onCreate attaches LiveData observers on three view models and then fetches the checkout, the
 * address list and the saved cards. Each observer sends an error response to onDataError and a
 * success to a handler that stores the result in a field and refreshes the recycler adapter. Child
 * screens are started with request codes, and their results return through onActivityResult, which
 * updates the selection and asks the cart view model to recompute the checkout. Pressing pay
 * validates tax and address input and may ask for a CVV. It then creates an order or reuses an
 * existing one, and a card payment fetches a gateway token and proceeds through PGWSDK, sometimes
 * via a 3-D Secure web view, before opening the thank-you screen.
 */
package com.draveria.mobile.views.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrovo.pgw.sdk.android.builder.TransactionResultRequestBuilder
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityCheckOutBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.CardType
import com.draveria.mobile.models.CheckoutResultModel
import com.draveria.mobile.models.CreditCard
import com.draveria.mobile.models.CreditCardListModel
import com.draveria.mobile.models.CreditCardParcel
import com.draveria.mobile.models.CreditCardResultModel
import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.models.PaymentTokenResultModel
import com.draveria.mobile.models.ShippingAddressResultListModel
import com.draveria.mobile.models.ShippingAddressResultModel
import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.viewmodel.ShippingAddressViewModel
import com.draveria.mobile.viewmodel.ShoppingCartViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.addressmanagement.ShippingAddressManagementActivity
import com.draveria.mobile.views.checkout.paymentmethod.PaymentMethodActivity
import com.draveria.mobile.views.checkout.paymentmethod.models.PaymentChannel
import com.draveria.mobile.views.checkout.thankyou.ThankyouActivity
import com.draveria.mobile.views.checkout.viewmodels.PaymentMethodViewModel
import com.draveria.mobile.views.checkout.viewmodels.PaymentViewModel
import com.draveria.mobile.views.checkout.voucher.ChooseVoucherFragment
import com.draveria.mobile.views.checkout.webview.Payment2c2pWebViewActivity
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.creditcard.dialogs.CVVFormDialog

class CheckOutActivity : BaseActivity() {
    /**
     * Latest checkout summary, set only by onCheckOutSuccess; the checkout ID, shipping address
     * and every price line are read from it, and while it is null, address clicks and
     * payment-channel updates do nothing.
     */
    private var mCheckoutResultModel: CheckoutResultModel? = null

    /**
     * Address returned by the shipping address screen; its shippingAddressID is sent with
     * updateCheckOut.
     */
    private var mShippingAddressSelectedModel: ShippingAddressResultModel? = null

    /**
     * Tax invoice address, first taken from the address flagged isTaxDefault and later replaced by
     * a pick from the tax address screen; onClickPaymentNow requires it when an invoice is
     * requested, and its ID goes to createOrder.
     */
    private var mTaxAddressSelectedModel: ShippingAddressResultModel? = null
    /**
     * Set from the payment method result and forwarded to get2c2pPaymentToken, and to
     * create2C2PPaymentRequest for the save flag.
     */
    private var mIsSaveNewCard: Boolean = false
    private var isSetDefaultCard: Boolean = false
    /**
     * Card to charge, from the primary saved card or the payment method result; its cvv stays null
     * until CVVFormDialog fills it and is cleared on a cancelled 3-D Secure check so the next
     * attempt asks again.
     */
    internal var mCreditCard: CreditCard? = null
    /**
     * First voucher of the checkout result or the one picked in the voucher fragment, passed back
     * to the fragment as the current selection.
     */
    private var mVoucherSelectedModel: VoucherResultModel? = null
    /**
     * True when the launching intent carries an existing order; it switches the payment method
     * screen into its pay-existing-order mode.
     */
    var isResumeOrderFromHistory = false
    private var mAdapter: CheckOutRecycleViewAdapter? = null
    /**
     * Set only when cash on delivery is chosen; its alias is what updateCheckoutPayment sends.
     */
    private var paymentChannelModel: PaymentChannel? = null
    /**
     * Tax ID and tax name mirror the adapter's text fields, and mHasTaxInVoice mirrors its
     * require-invoice toggle; all three feed createOrder.
     */
    private var mTaxID: String = ""
    private var mTaxName: String = ""
    private var mHasTaxInVoice = false

    lateinit var binding: ActivityCheckOutBinding

    /**
     * Order being paid, either resumed from the intent or returned by createOrder; when non-null,
     * pressing pay skips order creation and voucher changes are refused.
     */
    private var mOrderModel: OrderResultModel? = null

    private var mShoppingCartViewModel: ShoppingCartViewModel? = null
    private var mShippingAddressViewModel: ShippingAddressViewModel? = null
    private var mPaymentViewModel: PaymentViewModel? = null
    private var paymentMethodViewModel: PaymentMethodViewModel? = null

    /**
     * Payment path: after order creation, COD goes straight to the thank-you screen, while both
     * card values go through the gateway token.
     */
    enum class Payment {
        COD, NewCard, SavedCard
    }

    /**
     * Starts as NewCard, so a card flow is assumed until cash on delivery is picked.
     */
    private var paymentChannel: Payment = Payment.NewCard

    /**
     * Created on the first voucher tap and then shown or hidden instead of being added again.
     */
    private var mVoucherFragment: ChooseVoucherFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before any listener or observer touches views.
        binding = ActivityCheckOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideTopBarMenu()
        binding.include.appTitle.text =
            resources.getString(R.string.check_out_title)

        binding.include.backButton.setOnClickListener {
            finish()
        }

        binding.paymentBtn.setOnClickListener {
            onClickPaymentNow()
        }

        // The adapter is built before the observers so their success handlers have something to
        // update.
        initRecycleViewAdapter()

        val factory = ViewModelFactory(Injector.getInjector(this))

        mShoppingCartViewModel = ViewModelProvider(this, factory).get(ShoppingCartViewModel::class.java)

        // Every checkout result posted here hides the spinner; an error code goes to onDataError,
        // otherwise the summary is stored, shown and reported to analytics.
        mShoppingCartViewModel?.checkoutResultModel?.observe(this) { data ->
            endloading()
            if (data.responseError?.errorCode != null) {
                onDataError(data.responseError!!)
            } else {
                onCheckOutSuccess(data)
                pamTrackCheckout(data)
            }
        }

        // Address list results only feed the default tax address.
        mShippingAddressViewModel = ViewModelProvider(this, factory).get(ShippingAddressViewModel::class.java)
        mShippingAddressViewModel?.shippingAddressListModel?.observe(this) { data ->
            if (data.responseError?.errorCode != null) {
                onDataError(data.responseError!!)
            } else {
                onLoadAddressSuccess(data)
            }
        }

        mPaymentViewModel = ViewModelProvider(this, factory).get(PaymentViewModel::class.java)
        // A token error re-enables the pay button that startPaymentProcess disabled; a token
        // success continues to the SDK transaction.
        mPaymentViewModel?.payment2C2PTokenModel?.observe(this) { data ->
            if (data.responseError?.errorCode != null) {
                endloading()
                binding.paymentBtn.isEnabled = true
                onDataError(data.responseError!!)
            } else {
                on2C2PTokenSuccess(data)
            }
        }

        // An order error restores the pay button; a success goes on to COD completion or token
        // retrieval.
        mPaymentViewModel?.orderResultModel?.observe(this) { data ->
            binding.loading.loadingCircular.visibility = View.GONE
            if (data.responseError?.errorCode != null) {
                binding.paymentBtn.isEnabled = true
                onDataError(data.responseError!!)
            } else {
                onCreateOrderSuccess(data)
            }
        }

        // Saved card results pick the primary card as the default payment.
        mPaymentViewModel?.creditCardList?.observe(this) { data ->
            if (data.responseError?.errorCode != null) {
                onDataError(data.responseError!!)
            } else {
                onLoadCreditCardSuccess(data)
            }
        }

        // Called only after all observers are registered.
        fethViewModelAPI()
    }


    /**
     * Each time the screen stops, including when a child screen opens, the cart held by the
     * ShoppingCartViewModel singleton is reloaded.
     */
    override fun onStop() {
        super.onStop()

        val shoppingCartViewModel = ShoppingCartViewModel.getInstance()
        shoppingCartViewModel?.loadShoppingCart()
    }

    /**
     * With an order in the intent, the summary is built locally from it and no server checkout is
     * made; otherwise a new checkout is requested and its result arrives through the checkout
     * observer.
     */
    private fun resumeCheckoutFromHistory() {
        val orderModel = intent.getParcelableExtra<OrderResultModel>(INTENT_KEY_ORDER_MODEL)
        isResumeOrderFromHistory = orderModel != null
        if (isResumeOrderFromHistory) {
            mOrderModel = orderModel
            val checkoutResult = tranformOrderModelToCheckoutModel(orderModel)
            endloading()
            onCheckOutSuccess(checkoutResult)
        } else {
            mShoppingCartViewModel?.checkOut()
        }
    }

    /**
     * Fields without a counterpart in the order are null, dateExpired takes createdDate, and
     * totalItem counts product entries, so an order with 3 product lines gives 3; a null order
     * gives an all-null model.
     */
    private fun tranformOrderModelToCheckoutModel(order: OrderResultModel?): CheckoutResultModel {
        return CheckoutResultModel(
            amount = order?.amount,
            cashVoucherModel = null,
            checkoutID = order?.checkoutID,
            codFee = null,
            freeShipping = null,
            dateExpired = order?.createdDate,
            currency = order?.currency,
            onlineVoucherModel = null,
            shippingAddress = order?.shippingAddress,
            shippingOptionModel = null,
            shippingFee = order?.shippingFee,
            shippingProvider = order?.shippingProvider,
            totalCashVoucher = order?.totalCashVoucher,
            totalDiscount = order?.totalDiscount,
            totalItem = order?.products?.count(),
            totalPrice = order?.totalPrice,
            totalPriceAfterDiscount = order?.totalPriceAfterDiscount,
            totalPriceBeforeDiscount = order?.totalPriceBeforeDiscount,
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Shows the spinner and asks the server to recompute the checkout with the new
            // address; missing IDs are sent as empty strings, and the checkout observer hides the
            // spinner.
            REQUEST_CODE_SHIPPING_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    binding.loading.loadingCircular.visibility = View.VISIBLE
                    mShippingAddressSelectedModel =
                        data?.getParcelableExtra<ShippingAddressResultModel>(INTENT_KEY_ADDDRESS_MODEL)
                    mShoppingCartViewModel?.updateCheckOut(
                        mCheckoutResultModel?.checkoutID ?: "",
                        mShippingAddressSelectedModel?.shippingAddressID ?: "",
                    )
                }
                return
            }
            // The tax address is only stored and displayed here; the server sees it later through
            // createOrder.
            REQUEST_CODE_TAX_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    mTaxAddressSelectedModel =
                        data?.getParcelableExtra<ShippingAddressResultModel>(INTENT_KEY_ADDDRESS_MODEL)
                    mAdapter?.updateTaxAddress(mTaxAddressSelectedModel)
                }
                return
            }
            // The returned method string picks the branch, and an unknown or missing value changes
            // nothing.
            REQUEST_CODE_PAYMENT_METHOD -> {
                if (resultCode == Activity.RESULT_OK) {
                    when (data?.getStringExtra(PaymentMethodActivity.INTENT_KEY_PAYMENT_METHOD) ?: "") {
                        "NEW_CARD" -> {
                            // new card
                            val creditCardModel = data?.getParcelableExtra<CreditCardParcel>(PaymentMethodActivity.INTENT_KEY_CREDIT_CARD_MODEL)
                            // Both card branches send the same alias and differ only in the
                            // Payment value stored and shown.
                            paymentChannel = Payment.NewCard
                            mCreditCard = CreditCard.createFromParcel(creditCardModel)
                            mIsSaveNewCard = data?.getBooleanExtra(PaymentMethodActivity.IS_SAVE_CARD_KEY, false) ?: false
                            isSetDefaultCard = data?.getBooleanExtra(PaymentMethodActivity.IS_SET_PROMARY_CARD_KEY, false) ?: false
                            updateCheckoutPayment("credit-card-debit-card")
                            mAdapter?.updatePayment(Payment.NewCard, mCreditCard)

                        }
                        "SAVED_CARD" -> {
                            // saved card
                            val creditCardModel = data?.getParcelableExtra<CreditCardParcel>(PaymentMethodActivity.INTENT_KEY_CREDIT_CARD_MODEL)
                            paymentChannel = Payment.SavedCard
                            mCreditCard = CreditCard.createFromParcel(creditCardModel)
                            mIsSaveNewCard = data?.getBooleanExtra(PaymentMethodActivity.IS_SAVE_CARD_KEY, false) ?: false
                            isSetDefaultCard = data?.getBooleanExtra(PaymentMethodActivity.IS_SET_PROMARY_CARD_KEY, false) ?: false
                            updateCheckoutPayment("credit-card-debit-card")
                            mAdapter?.updatePayment(Payment.SavedCard, mCreditCard)
                        }
                        "COD" -> {
                            // Cash on delivery sends its channel's alias; a null alias makes
                            // updateCheckoutPayment do nothing.
                            val paymentChannelModel = data?.getParcelableExtra<PaymentChannel>(PaymentMethodActivity.INTENT_KEY_ALTERNATE_PAYMENT_MODEL)
                            paymentChannel = Payment.COD
                            this.paymentChannelModel = paymentChannelModel
                            updateCheckoutPayment(paymentChannelModel?.alias)
                            mAdapter?.updatePayment(Payment.COD, paymentChannelModel)
                        }
                    }
                }
                return
            }
            // On OK, the thank-you screen opens with the token returned by the web view; on
            // cancel, the button and spinner are reset and the CVV is cleared so the next try
            // prompts again. Other result codes simply return.
            REQUEST_CODE_3D_SECURE_VERIFICATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    val paymentToken = data?.getStringExtra(Payment2c2pWebViewActivity.PAYMENT_TOKEN)
                    endloading()
                    startActivity(
                        ThankyouActivity.createIntentWithPaymentToken(
                            this,
                            paymentToken,
                        ),
                    )
                    return
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    binding.paymentBtn.isEnabled = true
                    binding.loading.loadingCircular.visibility = View.INVISIBLE
                    mCreditCard?.cvv = null
                    Helper.alert(this, "Payment Fail", "Payment canceled.") { }
                }
                return
            }
            else -> {
                // no op
            }
        }
    }

    /**
     * Needs both an alias and a loaded checkout; the spinner it shows is hidden when the
     * recomputed checkout reaches the observer.
     */
    private fun updateCheckoutPayment(paymentAlias: String?) {
        if (paymentAlias != null &&  mCheckoutResultModel != null) {
            startloading()
            mShoppingCartViewModel?.updatePaymentChannelForCheckout(mCheckoutResultModel?.checkoutID, paymentAlias)
        }
    }

    /**
     * Builds comma-joined lists in product order, so products with IDs a and b give "a,b"; missing
     * values become empty strings so the three lists stay aligned, and quantity falls back to 0.
     */
    private fun pamTrackCheckout(data: CheckoutResultModel) {

        val productID = arrayListOf<String>()
        val productNames = arrayListOf<String>()
        val productSKUs = arrayListOf<String>()

        data.products?.forEach {
            productID.add(it.product_id ?: "")
            productNames.add(it.title ?: "")
            productSKUs.add(it.sku?.sku_id ?: "")
        }

        val param = mutableMapOf(
            Pair("product_id", productID.joinToString(separator = ",")),
            Pair("product_name", productNames.joinToString(separator = ",")),
            Pair("sku_id", productSKUs.joinToString(separator = ",")),
            Pair("sub_total", data.totalPrice ?: ""),
            Pair("amount", data.amount ?: ""),
            Pair("quantity", (data.totalItem ?: 0).toString()),
        )

        TrackAnalytics.getInstance()?.event(
            "",
            "check_out",
            "check_out",
            param,
        )

    }

    /**
     * The spinner is shown first, and the resume path hides it at once because no server checkout
     * follows.
     */
    private fun fethViewModelAPI() {
        startloading()
        resumeCheckoutFromHistory()
        mShippingAddressViewModel?.loadShipAddressList()
        mPaymentViewModel?.loadCreditCardList()
    }

    /**
     * The first voucher, if any, becomes the selection, and the adapter is refreshed before the
     * totals are rewritten.
     */
    private fun onCheckOutSuccess(data: CheckoutResultModel) {
        mCheckoutResultModel = data
        mVoucherSelectedModel =
            if (data.vouchers?.count() ?: 0 > 0) data.vouchers?.get(0) else null
        mAdapter?.updateData(data)
        updatePrices()
    }

    /**
     * The first address flagged isTaxDefault, or null, becomes the tax address.
     */
    private fun onLoadAddressSuccess(models: ShippingAddressResultListModel) {
        mTaxAddressSelectedModel = findTaxAddress(models)
        mAdapter?.updateTaxAddress(mTaxAddressSelectedModel)
    }

    /**
     * Builds the card request from mCreditCard with the save flag and the order's payment token,
     * then proceeds with the transaction in the SDK.
     */
    private fun on2C2PTokenSuccess(resultModel: PaymentTokenResultModel) {
        val creditCardRequest = mCreditCard?.create2C2PPaymentRequest(mIsSaveNewCard)
        val request =
            TransactionResultRequestBuilder(resultModel.paymentToken)
                .with(
                    creditCardRequest,
                )
                .build()
        PGWSDK.getInstance().proceedTransaction(
            request,
            object : APIResponseCallback<TransactionResultResponse> {
                override fun onResponse(response: TransactionResultResponse) {
                    // Codes "1000" and "1001" open the 3-D Secure web view, "2000" goes straight
                    // to the thank-you screen, and any other code, including a null one mapped to
                    // "", alerts a failure.
                    when(response.responseCode ?: "") {
                        "1000", "1001" -> {
                            // 3D secure
                            open3dSecureVerification(response.data, resultModel.paymentToken)
                        }
                        "2000" ->{
                            // pay success
                            endloading()
                            startActivity(
                                ThankyouActivity.createIntentWithPaymentToken(
                                    this@CheckOutActivity,
                                    resultModel.paymentToken,
                                ),
                            )
                        }
                        else -> {
                            // pay fail
                            Helper.alert(this@CheckOutActivity, "Payment Fail", "payment fail please try with other cards.") {
                                // The spinner and pay button are reset in the alert's callback.
                                binding.loading.loadingCircular.visibility = View.GONE
                                binding.paymentBtn.isEnabled = true
                            }
                        }
                    }
                }

                override fun onFailure(error: Throwable) {
                    // The alert shows the error's localized message, and a "2c2p_error" analytics
                    // event records the raw error, its message, stack trace and cause.
                    Helper.alert(this@CheckOutActivity, "Payment Fail", error.localizedMessage) {
                        binding.loading.loadingCircular.visibility = View.GONE
                        binding.paymentBtn.isEnabled = true
                    }

                    val param = mapOf(
                        "raw_error" to error.toString(),
                        "message" to (error.message ?: ""),
                        "localize_message" to error.localizedMessage,
                        "stack_trace" to error.stackTrace.contentToString(),
                        "cause" to error.cause.toString()
                    )



                    TrackAnalytics.getInstance()?.event(
                        "",
                        "2c2p_error",
                        "check_out",
                        param,
                    )

                }
            },
        )
    }

    /**
     * Re-enables the pay button each time the screen returns to the foreground, for example after
     * the payment method or web view screen.
     */
    override fun onResume() {
        super.onResume()
        binding.paymentBtn.isEnabled = true
    }

    /**
     * Passes the verification URL ("" when null) and the payment token; the outcome comes back
     * under REQUEST_CODE_3D_SECURE_VERIFICATION.
     */
    private fun open3dSecureVerification(
        info: String?,
        paymentToken: String?,
    ) {
        val intent = Intent(this, Payment2c2pWebViewActivity::class.java)
        intent.putExtra("url", info ?: "")
        intent.putExtra("paymentToken", paymentToken)
        startActivityForResult(intent, REQUEST_CODE_3D_SECURE_VERIFICATION)
    }

    /**
     * Storing the order means a later retry goes through get2C2PToken with this order instead of
     * creating another.
     */
    private fun onCreateOrderSuccess(data: OrderResultModel) {
        this.mOrderModel = data
        if (paymentChannel == Payment.COD) {
            startActivity(ThankyouActivity.createIntentCOD(this))
        } else {
            get2C2PToken(data)
        }
    }

    /**
     * The primary card becomes the selected card with a masked number of "**" plus its last four
     * digits, so card number 123456781234 becomes "**1234"; an unrecognised type maps to
     * CardType.unknown, and the adapter is updated even when no primary card is found.
     */
    private fun onLoadCreditCardSuccess(data: CreditCardListModel) {
        val card = findPrimaryCard(data)
        if (card != null) {
            val cardType = CardType.invoke(card.cardType ?: "") ?: CardType.unknown
            mCreditCard = CreditCard.createCardToken(card.cardToken ?: "", null, "**" + (card.cardNo?.takeLast(4) ?: ""), cardType, card.creditCardID)
        }
        mAdapter?.updatePayment(Payment.SavedCard, mCreditCard)
    }

    /**
     * Sends the order ID, twelve asterisks plus the card's last four digits, card type, save and
     * default flags and the card ID; without a card, only the spinner is hidden.
     */
    private fun get2C2PToken(data: OrderResultModel) {
        if (mCreditCard != null) {
            startloading()
            mPaymentViewModel?.get2c2pPaymentToken(data.orderID ?: "", "************" + mCreditCard!!.last4Digits(), mCreditCard!!.cardType().value, mIsSaveNewCard, isSetDefaultCard, mCreditCard?.creditCardId ?: "")
        } else {
            endloading()
        }
    }

    private fun initRecycleViewAdapter() {
        mAdapter = CheckOutRecycleViewAdapter.createAdapter(this)

        // mHasTaxInVoice is still false here, so the invoice section starts unrequested.
        mAdapter?.hasRequireInvoice = mHasTaxInVoice

        // Opens the payment method screen in pay-existing-order mode when resuming, otherwise in
        // pick-one mode.
        mAdapter?.onClickPaymentItem = {
            val intent = if (isResumeOrderFromHistory) PaymentMethodActivity.createPayExistingOrderMode(this) else PaymentMethodActivity.createPickOneMode(this)
            startActivityForResult(intent, REQUEST_CODE_PAYMENT_METHOD)
        }

        mAdapter?.onClickVoucherItem = {
            onVoucherSelected()
        }

        // Shipping and tax clicks are ignored until a checkout ID exists; both open the same
        // address screen and differ only in request code.
        mAdapter?.onClickShippingAddressItem = {
            if (mCheckoutResultModel?.checkoutID != null) {
                val intent = ShippingAddressManagementActivity.createWithCheckOut(this)
                startActivityForResult(
                    intent,
                    REQUEST_CODE_SHIPPING_ADDRESS,
                )
            }
        }
        mAdapter?.onClickShippingOptionItem = {
        }

        mAdapter?.onClickTaxItem = {
            if (mCheckoutResultModel?.checkoutID != null) {
                val intent = ShippingAddressManagementActivity.createWithCheckOut(this)
                startActivityForResult(
                    intent,
                    REQUEST_CODE_TAX_ADDRESS,
                )
            }
        }

        // Null text is ignored, so the last non-null value is kept.
        mAdapter?.onTaxIDTextChange = {
            if (it != null) {
                mTaxID = it
            }
        }

        mAdapter?.onTaxNameTextChange = {
            if (it != null) {
                mTaxName = it
            }
        }

        // Toggling the invoice hides the keyboard before storing the new state.
        mAdapter?.onTaxRequireInvoice = {
            closeKeyboard()
            if (it != null) {
                mHasTaxInVoice = it
            }
        }

        binding.checkoutRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.checkoutRecyclerView.adapter = mAdapter
    }

    /**
     * Returns the first card with isPrimary true, or null when the list is missing or has none.
     */
    private fun findPrimaryCard(data: CreditCardListModel): CreditCardResultModel? {
        val filterResult = data.items?.filter {
            it.isPrimary == true
        } ?: listOf()

        return if (filterResult.count() > 0) filterResult[0] else  null
    }

    /**
     * Returns the first address with isTaxDefault true, or null when the list is missing or has
     * none.
     */
    private fun findTaxAddress(data: ShippingAddressResultListModel): ShippingAddressResultModel? {
        val filterResult = data.items?.filter {
            it.isTaxDefault == true
        } ?: listOf()
        return if (filterResult.count() > 0) filterResult[0] else null
    }

    /**
     * Builds two parallel multi-line strings, labels and values, that line up row by row; optional
     * rows appear only when their formatted value is not "0", so subtotal "1,200", shipping "40"
     * and all else "0" give two rows, "1,200 X" and "40 X" for currency X.
     */
    private fun updatePrices() {
        val totalDiscount = Helper.addCommaToPriceString(mCheckoutResultModel?.totalDiscount)
        val totalPromotionDiscount = Helper.addCommaToPriceString(mCheckoutResultModel?.totalDiscountPromotion)
        val currency = mCheckoutResultModel?.currency ?: ""
        val subTotal = Helper.addCommaToPriceString(mCheckoutResultModel?.totalPriceBeforeDiscount)
        val shippingFee = Helper.addCommaToPriceString(mCheckoutResultModel?.shippingFee)
        val amount = Helper.addCommaToPriceString(mCheckoutResultModel?.amount)
        val totoalDiscount = Helper.addCommaToPriceString(mCheckoutResultModel?.totalDiscount)
        val cashVoucher = Helper.addCommaToPriceString(mCheckoutResultModel?.totalCashVoucher)
        val codFee = Helper.addCommaToPriceString(mCheckoutResultModel?.codFee)

        var taxLabel = resources.getString(R.string.checkout_sub_total_label)
        var taxValue = "$subTotal $currency"

        // Promotion and voucher discounts are printed with a leading minus sign.
        if (totalPromotionDiscount != "0" ) {
            taxLabel += "\n" + resources.getString(R.string.checkout_promotion_label)
            taxValue += "\n-$totalPromotionDiscount $currency"
        }

        if (totalDiscount != "0" ) {
            taxLabel += "\nVoucher"
            taxValue += "\n-$totalDiscount $currency"
        }

        taxLabel += "\n" + resources.getString(R.string.checkout_shipping_fee_label)
        taxValue += "\n$shippingFee $currency"

        if ( codFee != "0" ) {
            taxLabel += "\n" + resources.getString(R.string.checkout_cod_fee_label)
            taxValue += "\n$codFee $currency"
        }

        // The cash voucher row is printed without a minus sign.
        if ( cashVoucher != "0" ) {
            taxLabel += "\nUse cash voucher"
            taxValue += "\n$cashVoucher $currency"
        }

        binding.discountDetailLabel.text = taxLabel
        binding.discountDetail.text = taxValue
        binding.totolTextview.text = "$amount $currency"
    }

    /**
     * Checks run in order: tax fields and tax address only when an invoice is requested, then
     * shipping address, then payment; each failure shows an alert and stops.
     */
    private fun onClickPaymentNow() {
        if (mHasTaxInVoice) {
            if (mTaxName.isEmpty() || mTaxID.isEmpty()) {
                Helper.alert(
                    this,
                    "",
                    resources.getString(R.string.check_out_wrong_message_tax_field),
                ) {
                }
                return
            }

            if (mTaxAddressSelectedModel == null) {
                Helper.alert(
                    this,
                    "",
                    resources.getString(R.string.check_out_wrong_message_tax_address),
                ) {
                }
                return
            }
        }

        if (mCheckoutResultModel?.shippingAddress == null) {
            Helper.alert(
                this,
                "",
                resources.getString(R.string.check_out_select_address),
            ) {
            }
            return
        }

        // Cash on delivery needs no card or CVV.
        if (paymentChannel == Payment.COD) {
            startPaymentProcess()
        } else {
            if (mCreditCard == null) {
                Helper.alert(
                    this,
                    "",
                    resources.getString(R.string.check_out_wrong_message_payment_empty),
                ) { }
                return
            }

            // ask for CVV
            if (mCreditCard?.cvv == null) {
                val cvvDialog = CVVFormDialog( this, "**** " + (mCreditCard?.last4Digits() ?: ""), mCreditCard?.cardType ?: CardType.unknown)
                cvvDialog.onConfirmCVV = {
                    cvvDialog.dismiss()
                    mCreditCard?.cvv = it
                    startPaymentProcess()
                }
                cvvDialog.show()
            } else {
                // do checkout API
                startPaymentProcess()
            }
        }
    }

    /**
     * The button is disabled against double submission and is re-enabled by error handlers, cancel
     * handling and onResume; a missing checkout or tax address sends empty IDs.
     */
    private fun startPaymentProcess() {
        binding.paymentBtn.isEnabled = false
        binding.loading.loadingCircular.visibility = View.VISIBLE
        val checkoutID = mCheckoutResultModel?.checkoutID ?: ""
        val taxID = mTaxAddressSelectedModel?.shippingAddressID ?: ""
        if (mOrderModel != null) {
            // resume payment
            get2C2PToken(mOrderModel!!)
        } else {
            // create order
            mPaymentViewModel?.createOrder(checkoutID, mHasTaxInVoice, taxID, mTaxName, mTaxID)
        }
    }

    private fun onVoucherSelected() {
            // With an existing order, the voucher cannot change; a custom toast is shown only when
            // the content root is found.
            if (mOrderModel != null) {
                val root: ViewGroup? =
                    this.window?.decorView?.findViewById(android.R.id.content)
                val toast = Toast.makeText(this, "Can't change voucher", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                if (root != null) {
                    val toastReducePrice = LayoutInflater.from(this).inflate(R.layout.toast_not_selected_voucher, root, false)
                    toast.view = toastReducePrice
                    toast.show()
                }
                return
            }


        // Reuses the hidden fragment: shows it, passes the current selection and reloads its list.
        if (mVoucherFragment != null) {
            // select another voucher
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_up_dialog, R.anim.slide_down_dialog)
                .show(mVoucherFragment!!).commitNow()
            mVoucherFragment?.updateSelectedModel(mVoucherSelectedModel)
            mVoucherFragment?.reload()
        } else {
            // select first time
            val voucherFragment = ChooseVoucherFragment.newInstance(mVoucherSelectedModel)
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_up_dialog, R.anim.slide_down_dialog)
                .add(R.id.voucher_container, voucherFragment).commitNow()
            // On selection, a new checkout is requested, the spinner is shown, the choice is
            // stored and the fragment is hidden; the checkout observer hides the spinner when the
            // result arrives.
            voucherFragment.onVoucherSelected = new@{
                mShoppingCartViewModel?.checkOut()
                binding.loading.loadingCircular.visibility = View.VISIBLE
                mVoucherSelectedModel = it
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_up_dialog, R.anim.slide_down_dialog)
                    .hide(voucherFragment!!).commitNow()
            }
            // Closing only hides the fragment, so it stays in mVoucherFragment for reuse.
            voucherFragment.onCloseFragment = {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_up_dialog, R.anim.slide_down_dialog)
                    .hide(voucherFragment!!).commitNow()
            }

            mVoucherFragment = voucherFragment
        }
    }

    private fun closeKeyboard() {
        // peekDecorView returns null when no decor view exists yet, in which case nothing is
        // hidden.
        val view = this.window.peekDecorView()
        if (view != null) {
            val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun startloading() {
        binding.loading.loadingCircular.visibility = View.VISIBLE
    }

    private fun endloading() {
        binding.loading.loadingCircular.visibility = View.GONE
    }

    /**
     * The request codes tell onActivityResult which child screen answered; the address screen
     * returns its choice under INTENT_KEY_ADDDRESS_MODEL, and INTENT_KEY_ORDER_MODEL carries an
     * order to resume.
     */
    companion object {
        const val REQUEST_CODE_SHIPPING_ADDRESS = 1243
        const val REQUEST_CODE_TAX_ADDRESS = 4311
        const val REQUEST_CODE_PAYMENT_METHOD = 1121
        private const val REQUEST_CODE_3D_SECURE_VERIFICATION = 2323
        const val INTENT_KEY_ADDDRESS_MODEL = "shipping_model"
        const val INTENT_KEY_ORDER_MODEL = "order_model"
    }
}

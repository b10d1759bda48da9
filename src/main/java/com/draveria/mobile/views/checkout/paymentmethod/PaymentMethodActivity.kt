/*
 * Lets the user choose or manage a payment method. A caller starts it through one of the companion
 * factory intents, which carries a PageMode. onCreate reads that mode, sets up the list adapter
 * and PaymentViewModel, and observes the card list, the payment channel list and the delete
 * result. Each successful load stores its model and rebuilds one flat list of cells for
 * PaymentListAdapter. Choosing a saved card (after CVV entry), cash on delivery or a newly entered
 * card ends the activity with RESULT_OK, naming the choice under INTENT_KEY_PAYMENT_METHOD.
 */
package com.draveria.mobile.views.checkout.paymentmethod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityPaymentMethodBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.CardType
import com.draveria.mobile.models.CreditCard
import com.draveria.mobile.models.CreditCardListModel
import com.draveria.mobile.models.CreditCardParcel
import com.draveria.mobile.models.CreditCardResultModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.checkout.paymentmethod.models.PaymentChannel
import com.draveria.mobile.views.checkout.paymentmethod.models.PaymentChannelListModel
import com.draveria.mobile.views.checkout.viewmodels.PaymentViewModel
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.creditcard.NewCreditCardFormActivity
import com.draveria.mobile.views.creditcard.dialogs.CVVFormDialog

class PaymentMethodActivity : BaseActivity() {

    /**
     * Replaced with a fresh list on every reloadListView call, so cells never pile up across
     * reloads.
     */
    private var tableCellList = mutableListOf<ListCellType>()
    private var adapter: PaymentListAdapter? = null
    private var paymentViewModel: PaymentViewModel? = null
    private var creditCardModel: CreditCardListModel? = null
    private var paymentChannelListModel: PaymentChannelListModel? = null

    /**
     * The default is overwritten in onCreate by the "pageMode" extra.
     */
    private var pageMode: PageMode = PageMode.PickOne
    /**
     * The header button toggles this mode. It sets the header button's label and whether each
     * saved-card cell shows its remove button.
     */
    private var manageMode: ManageMode = ManageMode.View

    lateinit var binding: ActivityPaymentMethodBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val analytics = TrackAnalytics.getInstance()
        analytics?.screen("payment_method_screen")

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        // The non-null cast needs the "pageMode" extra, which each companion factory puts.
        pageMode = intent.getSerializableExtra("pageMode") as PageMode

        binding.loading.loadingCircular.visibility = View.VISIBLE
        binding.include.backButton.setOnClickListener {
            finish()
        }
        // The adapter is created before the observers are attached, so reloadListView has an
        // adapter to receive the cells.
        initRecycleView()
        val injector = Injector.getInjector(this)
        paymentViewModel = ViewModelProvider(this, ViewModelFactory(injector))[PaymentViewModel::class.java]

        // The spinner is hidden only when the card list arrives, even if that response carries an
        // error.
        paymentViewModel?.creditCardList?.observe(this) {
            binding.loading.loadingCircular.visibility = View.GONE
            onLoadSavedCreateCard(it)
        }
        paymentViewModel?.paymentChannelList?.observe(this) {
            onLoadPaymentChannelList(it)
        }
        // A removed card leaves the list once the server confirms the delete.
        paymentViewModel?.deleteResult?.observe(this) {
            if (it) paymentViewModel?.loadCreditCardList()
        }

        paymentViewModel?.loadCreditCardList()
        // Only PickOne loads payment channels, so the other modes show saved cards alone.
        if (pageMode == PageMode.PickOne) {
            paymentViewModel?.loadPaymentChannel()
        }
    }

    private fun onLoadPaymentChannelList(model: PaymentChannelListModel) {
        // On an error code the previous model is kept and the list is not rebuilt.
        if (model.responseError?.errorCode != null) {
            model.responseError?.let { Helper.handleErrorCode(this, it) }
            return
        }
        paymentChannelListModel = model
        reloadListView()
    }

    private fun onLoadSavedCreateCard(model: CreditCardListModel) {
        if (model.responseError?.errorCode != null) {
            model.responseError?.let { Helper.handleErrorCode(this, it) }
            return
        }
        this.creditCardModel = model
        this.reloadListView()
    }

    /**
     * Either observer may fire first, and each one rebuilds from both stored models, so a section
     * appears once its model has loaded. For example, two cards and three channels give 1 header +
     * 2 cards + 1 header + 3 channels = 7 cells.
     */
    private fun reloadListView() {
        tableCellList = mutableListOf()
        creditCardModel?.apply {
            val cellHeader = ListCellType(ListCellType.Type.Header)
            cellHeader.text = "Your saved credit cards"
            // The Edit/Done button is offered only outside PickOne, so manageMode can change only
            // in Manage or PayExistingOrder.
            cellHeader.showButton = this@PaymentMethodActivity.pageMode != PageMode.PickOne
            cellHeader.butontext = (
                when (manageMode) {
                    ManageMode.Edit -> {
                        "Done"
                    }
                    ManageMode.View -> {
                        "Edit"
                    }
                }
            )
            tableCellList.add(cellHeader)
            creditCardModel?.items?.forEach {
                val cell = ListCellType(ListCellType.Type.SavedCard)
                cell.card = it
                // Remove buttons appear only while editing.
                cell.showButton = this@PaymentMethodActivity.manageMode == ManageMode.Edit
                tableCellList.add(cell)
            }
        }

        paymentChannelListModel?.apply {
            val paymentHeader = ListCellType(ListCellType.Type.Header)
            paymentHeader.text = "Select payment method"
            tableCellList.add(paymentHeader)
            paymentChannelListModel?.items?.forEach {
                val cell = ListCellType(ListCellType.Type.NewPayment)
                cell.paymentChanne = it
                tableCellList.add(cell)
            }
        }
        adapter?.setData(tableCellList)
    }

    private fun initRecycleView() {
        adapter = PaymentListAdapter(this)
        binding.recyclerPaymentMethod.layoutManager = LinearLayoutManager(this)
        binding.recyclerPaymentMethod.adapter = adapter
        adapter?.onClickExistingCard = {
            onSelectSavedCreditCard(it)
        }
        adapter?.onClickPaymentChannel = {
            if (it.paymentMethod == "COD") {
                onSelectCOD(it)
            } else if (it.paymentMethod == "CREDIT_CARD") {
                val addCardIntent = Intent(this, NewCreditCardFormActivity::class.java)
                // The card form's result comes back through onActivityResult with this request
                // code.
                startActivityForResult(addCardIntent, NewCreditCardFormActivity.REQUEST_CODE)
            }
        }

        // Flips the mode and rebuilds, so the header label and the remove buttons on card cells
        // both update.
        adapter?.onClickEdit = {
            manageMode = when (manageMode) {
                ManageMode.Edit -> {
                    ManageMode.View
                }
                ManageMode.View -> {
                    ManageMode.Edit
                }
            }
            reloadListView()
        }

        // A card with a null creditCardID gets no confirmation dialog and cannot be removed here.
        adapter?.onClickRemoveCreditCard = {
            it.creditCardID?.apply {
                showRemoveCardConfirmialog(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == NewCreditCardFormActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The card form returns the card under INTENT_CREDIT_MODEL_KEY. It is passed on under
            // INTENT_KEY_CREDIT_CARD_MODEL. If data is null, all three arguments are null.
            onSelectNewCreditCard(
                data?.getParcelableExtra(NewCreditCardFormActivity.INTENT_CREDIT_MODEL_KEY),
                data?.getBooleanExtra(IS_SAVE_CARD_KEY, false),
                data?.getBooleanExtra(IS_SET_PROMARY_CARD_KEY, false)
            )
        }
    }

    /**
     * Passes on the card form's values as they are, tagged "NEW_CARD". Unlike a saved card, no CVV
     * is asked for here.
     */
    private fun onSelectNewCreditCard(cardParcel: CreditCardParcel?, savedCard: Boolean?, setPrimary: Boolean?) {
        val returnIntent = Intent()
        returnIntent.putExtra(INTENT_KEY_CREDIT_CARD_MODEL, cardParcel)
        returnIntent.putExtra(IS_SAVE_CARD_KEY, savedCard)
        returnIntent.putExtra(IS_SET_PROMARY_CARD_KEY, setPrimary)
        returnIntent.putExtra(INTENT_KEY_PAYMENT_METHOD, "NEW_CARD")

        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * The chosen channel goes back under INTENT_KEY_ALTERNATE_PAYMENT_MODEL, tagged "COD".
     */
    private fun onSelectCOD(paymentChannel: PaymentChannel) {
        val returnIntent = Intent()
        returnIntent.putExtra(INTENT_KEY_ALTERNATE_PAYMENT_MODEL, paymentChannel)
        returnIntent.putExtra(INTENT_KEY_PAYMENT_METHOD, "COD")

        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * The dialog shows the stored card number and type and asks for the CVV. Only after that is
     * confirmed is a card token built from the saved token, the CVV, the number, the type and the
     * ID, then returned as "SAVED_CARD".
     */
    private fun onSelectSavedCreditCard(cardResult: CreditCardResultModel?) {
        val dialog = CVVFormDialog(this@PaymentMethodActivity, cardResult?.cardNo, CardType.fromValue(cardResult?.cardType))
        dialog.onConfirmCVV = { cvv ->
            dialog.dismiss()
            val cc = CreditCard.createCardToken(cardResult?.cardToken, cvv, cardResult?.cardNo, CardType.fromValue(cardResult?.cardType ?: ""), cardResult?.creditCardID)
            val returnIntent = Intent()
            returnIntent.putExtra(INTENT_KEY_CREDIT_CARD_MODEL, cc.createParcel())
            returnIntent.putExtra(INTENT_KEY_PAYMENT_METHOD, "SAVED_CARD")

            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
        // If the dialog is dismissed without confirming, the activity stays open and sets no
        // result.
        dialog.show()
    }

    private fun showRemoveCardConfirmialog(cardID: String) {
        // On accept, the delete request goes through the view model. The list refreshes only when
        // deleteResult posts true.
        Helper.confirmDialog(this@PaymentMethodActivity, "", "Do you want to remove a card?", "Remove") { isAccept ->
            if (isAccept) {
                Toast.makeText(applicationContext, "Remove Credit card Completed", Toast.LENGTH_LONG).show()
                paymentViewModel?.deleteCreditCard(cardID)
            }
        }
    }

    /**
     * PickOne loads saved cards and payment channels. Manage and PayExistingOrder load saved cards
     * only and show the Edit button.
     */
    enum class PageMode {
        Manage,
        PickOne,
        PayExistingOrder,
    }

    enum class ManageMode {
        Edit,
        View,
    }

    /**
     * The result keys are shared with the caller that reads the returned intent. IS_SAVE_CARD_KEY
     * and IS_SET_PROMARY_CARD_KEY are also read from the card form's result.
     */
    companion object {

        const val INTENT_KEY_ALTERNATE_PAYMENT_MODEL = "alternate_payment_model"

        const val INTENT_KEY_CREDIT_CARD_MODEL = "credit_card_model"
        const val INTENT_KEY_PAYMENT_METHOD = "payment_method_name"
        const val IS_SAVE_CARD_KEY = "is_savecard"

        const val IS_SET_PROMARY_CARD_KEY = "is_set_primary"

        /**
         * Each factory sets a different PageMode under the "pageMode" key that onCreate reads.
         */
        fun createPickOneMode(context: Context): Intent {
            val intent = Intent(context, PaymentMethodActivity::class.java)
            intent.putExtra("pageMode", PageMode.PickOne)
            return intent
        }

        fun createManageMode(context: Context): Intent {
            val intent = Intent(context, PaymentMethodActivity::class.java)
            intent.putExtra("pageMode", PageMode.Manage)
            return intent
        }

        fun createPayExistingOrderMode(context: Context): Intent {
            val intent = Intent(context, PaymentMethodActivity::class.java)
            intent.putExtra("pageMode", PageMode.PayExistingOrder)
            return intent
        }
    }
}

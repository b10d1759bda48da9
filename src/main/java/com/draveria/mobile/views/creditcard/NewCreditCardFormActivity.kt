/*
 * Collects a new card's number, holder name, expiry and CVV, reformats the number and expiry as
 * the user types, and returns the card to the caller as an activity result. Each field's
 * TextWatcher calls either a formatter (card number, expiry) or checkForm directly, and the
 * formatters rewrite the field and then call checkForm. checkForm enables the add button only when
 * every field passes. The last formatted texts are kept in cardFormaterNumber and expireFormater
 * so that the watcher call fired by the formatter's own setText is recognised and stopped.
 * Submitting builds a CreditCard, logs an analytics event and finishes with RESULT_OK, while back
 * finishes with RESULT_CANCELED.
 */
package com.draveria.mobile.views.creditcard

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityNewCreditCardFormBinding
import com.draveria.mobile.models.CardType
import com.draveria.mobile.models.CreditCard
import com.draveria.mobile.views.creditcard.dialogs.CVVFormDialog

class NewCreditCardFormActivity : AppCompatActivity() {

 private lateinit var binding: ActivityNewCreditCardFormBinding
  /**
   * Last text creditCardFieldDidChanged wrote into the number field. Its setText re-fires the
   * watcher, and a match here makes that nested call return at once instead of recursing.
   */
  private var cardFormaterNumber = ""
  /**
   * Last text written into the expiry field. It only changes when exactly three digits get a slash
   * inserted.
   */
  private var expireFormater = ""

  /**
   * The caller reads the card parcel and the two switch booleans from the result intent under
   * these keys.
   */
  companion object {
    const val REQUEST_CODE = 4411

    const val INTENT_CREDIT_MODEL_KEY = "credit_card"
    const val IS_SAVE_CARD_KEY = "is_savecard"
    const val IS_SET_PROMARY_CARD_KEY = "is_set_primary"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityNewCreditCardFormBinding.inflate(layoutInflater)
    setContentView(binding.root)
    TrackAnalytics.getInstance()?.screen("new_credit_card_screen")

    // Keeps the current orientation, so rotating the device does not recreate the form while it is
    // being filled in.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

    binding.include.backButton.setOnClickListener {
      setResult(RESULT_CANCELED)
      finish()
    }

    initView()
  }

  /**
   * The add button starts disabled and the pass icon hidden. Both change only once text edits
   * reach checkForm or creditCardFieldDidChanged.
   */
  fun initView() {
    binding.switchDefaultCard.isChecked = false
    binding.addButton.isEnabled = false
    binding.passIcon.visibility = View.GONE
    binding.addButton.setOnClickListener { submitData() }
    setOnTextChange()
  }

  private fun popupCVVDialog() {
    var dialog = CVVFormDialog(this)
    dialog.onConfirmCVV = {
    }
    dialog.show()
  }

  /**
   * Builds the card from the raw field text and returns it as a parcel together with the save and
   * primary switch states.
   */
  fun submitData() {
    val creditCardModel = CreditCard.createNewCard(
      binding.cardNumberEditText.text.toString(),
      binding.nameEditText.text.toString(),
      binding.expireDateEditText.text.toString(),
      binding.cvvEditText.text.toString()
    )

    val cardType = creditCardModel.cardType
    val cardHolderName = creditCardModel.cardHolderName

    // If cardType is null, cardType?.value.toString() yields the string "null" rather than
    // failing. The card number is sent only as the last4Digits() result.
    val payload = mutableMapOf<String, Any>(
      "type" to cardType?.value.toString(),
      "card_number" to creditCardModel.last4Digits().toString(),
      "card_name" to (cardHolderName ?: "")
    )

    TrackAnalytics.getInstance()?.event("", "add_new_credit_card", "credit_card", payload)

    val returnIntent = Intent()
    returnIntent.putExtra(INTENT_CREDIT_MODEL_KEY, creditCardModel.createParcel())
    returnIntent.putExtra(IS_SAVE_CARD_KEY, binding.switchSaveCard.isChecked)
    returnIntent.putExtra(IS_SET_PROMARY_CARD_KEY, binding.switchDefaultCard.isChecked)
    setResult(RESULT_OK, returnIntent)
    finish()
  }

  private fun setOnTextChange() {
    binding.cardNumberEditText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        creditCardFieldDidChanged()
      }
      override fun afterTextChanged(s: Editable?) {
      }
    })

    binding.nameEditText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        checkForm()
      }

      override fun afterTextChanged(s: Editable?) {
      }
    })

    binding.cvvEditText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        checkForm()
      }

      override fun afterTextChanged(s: Editable?) {
      }
    })

    binding.expireDateEditText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        expireFieldDidChanged()
      }
      override fun afterTextChanged(s: Editable?) {
      }
    })

  }

  /**
   * Runs on every number edit. Setting the selection to the formatted length puts the cursor back
   * at the end after setText replaces the text.
   */
  private fun creditCardFieldDidChanged() {
    val originalText = binding.cardNumberEditText.text.toString()
    if ((originalText) == cardFormaterNumber) {
      return
    }

    cardFormaterNumber = CreditCard.formatCardNumber(originalText)
    binding.cardNumberEditText.setText(cardFormaterNumber)
    binding.cardNumberEditText.setSelection(cardFormaterNumber.length)

    val cardType = CreditCard.findCardType(cardFormaterNumber)
    val is2C2P = CreditCard.is2C2PExceptCard(cardType)
    val isValidCardNumber = CreditCard.validateCardNumber(cardFormaterNumber)

    // The icon shows once the formatted text reaches 19 characters. Which image it shows is chosen
    // by the check below.
    if (cardFormaterNumber.length >= 19) {
      binding.passIcon.visibility = View.VISIBLE
    } else {
      binding.passIcon.visibility = View.GONE
    }

    // The number must both pass validation and satisfy is2C2PExceptCard. Otherwise
    // CardType.unknown greys every logo and the not-pass image is shown.
    if (is2C2P && isValidCardNumber) {
      setActiveCardType(cardType)
      binding.passIcon.setImageResource(R.drawable.pass_icon)
    } else {
      setActiveCardType(CardType.unknown)
      binding.passIcon.setImageResource(R.drawable.notpass_icon)
    }

    checkForm()
  }

  /**
   * Recomputes everything from the current field text rather than cached flags, so any watcher can
   * call it in any order. The expiry needs at least 5 characters (for example "12/25"), while name
   * and CVV only need to be non-empty.
   */
  private fun checkForm() {
    val originalText = binding.cardNumberEditText.text.toString()
    val isValidCardNumber = CreditCard.validateCardNumber(originalText)

    val cardType = CreditCard.findCardType(originalText)
    val is2C2P = CreditCard.is2C2PExceptCard(cardType)

    val isExpireDateComplete = binding.expireDateEditText.text.toString().length >= 5
    val isNameCompleted = binding.nameEditText.text.toString().length > 0
    val isCvvCompleted = binding.cvvEditText.text.toString().length > 0

    binding.addButton.isEnabled =
      isValidCardNumber && is2C2P && isExpireDateComplete && isNameCompleted && isCvvCompleted
  }

  /**
   * Only exactly three digits trigger formatting. Typing "123" becomes "12/3", and the nested
   * watcher call then sees "12/3" equal to expireFormater and only runs checkForm. With four
   * digits, such as "12/34", the text is left unchanged.
   */
  private fun expireFieldDidChanged() {
    val originalText = binding.expireDateEditText.text.toString()
    if (originalText == expireFormater) {
      checkForm()
      return
    }

    val numbers = originalText.filter { it.isDigit() }
    if (numbers.length == 3) {
      expireFormater = "${numbers.take(2)}/${numbers.takeLast(1)}"
      binding.expireDateEditText.setText(expireFormater)
      binding.expireDateEditText.setSelection(expireFormater.length)
    }

    checkForm()
  }

  /**
   * Greys all seven logos first so only one is ever highlighted. Card types without a branch below
   * leave every logo grey.
   */
  private fun setActiveCardType(cardType: CardType) {
    binding.masterCard.setImageResource(R.drawable.card_mastercard_gray)
    binding.jcbCard.setImageResource(R.drawable.card_jcb_gray)
    binding.amexCard.setImageResource(R.drawable.card_amex_gray)
    binding.visaCard.setImageResource(R.drawable.card_visa_gray)
    binding.dinnerCard.setImageResource(R.drawable.card_dinners_gray)
    binding.unionCard.setImageResource(R.drawable.card_cup_gray)
    binding.discoverCard.setImageResource(R.drawable.card_discover_gray)

    when (cardType) {
      CardType.unionpay -> binding.unionCard.setImageResource(R.drawable.card_cup)
      CardType.visa -> binding.visaCard.setImageResource(R.drawable.card_visa)
      CardType.mastercard -> binding.masterCard.setImageResource(R.drawable.card_mastercard)
      CardType.amex -> binding.amexCard.setImageResource(R.drawable.card_amex)
      CardType.diners -> binding.dinnerCard.setImageResource(R.drawable.card_dinners)
      CardType.discover -> binding.discoverCard.setImageResource(R.drawable.card_discover)
      CardType.jcb -> binding.jcbCard.setImageResource(R.drawable.card_jcb)
      else -> {}
    }
  }
}

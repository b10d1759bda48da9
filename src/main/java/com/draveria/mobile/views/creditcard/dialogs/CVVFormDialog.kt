/*
 * Shows a dialog that asks for a card's CVV. The constructor builds the view, masks the card
 * number and sets the card-type icon. show() stretches the window to full width on a transparent
 * background, and onStart() wires both buttons. The caller sets onConfirmCVV before showing; it
 * gets the typed text only when at least three characters were entered, and the dialog then
 * closes. Back press cancels, touching outside does not.
 */
package com.draveria.mobile.views.creditcard.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.draveria.mobile.databinding.CvvFormDialogBinding
import com.draveria.mobile.models.CardType

class CVVFormDialog(
    context: Context,
    creditcardPreview: String? = null,
    cardType: CardType = CardType.unknown
): Dialog(context) {

    private lateinit var binding: CvvFormDialogBinding
    /**
     * Called with the raw field text on a valid confirm, just before dismissal; if it is null,
     * confirm only closes the dialog.
     */
    var onConfirmCVV: ((String) -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = CvvFormDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        // Keeps the last four characters, e.g. "4111111111111111" gives "1111"; a shorter string
        // is kept whole, and null shows "****".
        val lastDigit = creditcardPreview?.takeLast(4) ?: "****"
        binding.cardPreviewText.text = "**** **** **** $lastDigit"

        binding.cardIcon.setImageResource(cardType.getImageIcon())

    }

    override fun show() {
        super.show()
        // Done after super.show() so the copied attributes belong to the shown window; only width,
        // height and gravity are replaced.
        val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        wmlp.copyFrom(this.window?.attributes)
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.gravity = Gravity.CENTER
        window?.attributes = wmlp
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onStart() {
        super.onStart()
        binding.cvvTextField.requestFocus()

        // Listeners are set on every start; each assignment replaces the previous one.
        binding.cancelButton.setOnClickListener {
            this.dismiss()
        }

        binding.confirmButton.setOnClickListener {
            // Fewer than three characters tints the field and label and keeps the dialog open;
            // longer input is not capped here.
            if (binding.cvvTextField.text.toString().length < 3) {
                binding.cvvTextField.setBackgroundColor(Color.parseColor("#FFD1D1"))
                binding.cvvLabel.setTextColor(Color.parseColor("#FFD1D1"))
            }else {
                onConfirmCVV?.invoke(binding.cvvTextField.text.toString())
                this.dismiss()
            }
        }

    }

}

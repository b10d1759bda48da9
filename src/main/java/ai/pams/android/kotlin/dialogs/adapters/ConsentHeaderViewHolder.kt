/*
 * Binds one consent option to a header row. The title is set from the option, the accept or denied
 * icon follows is_allow, and the up or down arrow follows is_expanded.
 */
package ai.pams.android.kotlin.dialogs.adapters

import ai.pams.android.kotlin.R
import ai.pams.android.kotlin.models.consent.tracking.message.ConsentOption

import android.view.View
import android.widget.ImageView
import android.widget.TextView

internal class ConsentHeaderViewHolder(itemView: View) : ConsentViewHolder(itemView){
    /**
     * The click listener reads this field when the click happens, so it reports the option bound
     * most recently rather than one captured earlier.
     */
    private var consent: ConsentOption? = null
    var onChange: ((ConsentOption) -> Unit)? = null
    var onClick: ((ConsentOption) -> Unit)? = null

    private val iconImage: ImageView = itemView.findViewById(R.id.icon_image)
    private val titleText: TextView = itemView.findViewById(R.id.title_text)
    private val arrowIcon: ImageView = itemView.findViewById(R.id.arrow_icon)
    fun setContent(consent: ConsentOption?) {
        this.consent = consent
        titleText.text = consent?.title

        val iconRes = if (consent?.is_allow == true)
            R.mipmap.accept_icon else R.mipmap.denied_icon
        iconImage.setImageResource(iconRes)

        val arrowRes = if (consent?.is_expanded == true)
            R.mipmap.arrow_up else R.mipmap.arrow_down
        arrowIcon.setImageResource(arrowRes)

        // A null option still gets a listener, but clicking then invokes nothing. onChange is not
        // called anywhere in this class.
        itemView.setOnClickListener {
            this.consent?.let { c -> onClick?.invoke(c)}
        }
    }
}

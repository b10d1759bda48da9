// Stand-in for the PAM SDK's ConsentViewHolder (the SDK is not served).
package ai.pams.android.kotlin.dialogs.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal open class ConsentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

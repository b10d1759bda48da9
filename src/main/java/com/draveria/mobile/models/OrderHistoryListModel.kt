/*
 * Holds one page of order history parsed from JSON (current, next, total and items) plus a status
 * tag, and lets a later page be merged into it with append. The model also passes through Android
 * Parcels: writeToParcel emits its fields in a fixed order with presence flags, and the CREATOR
 * companion reads them back in exactly that order, so the two must change together.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderHistoryListModel(
    @SerializedName("current") var current: String? = null,
    @SerializedName("items") var items: MutableList<OrderResultModel>? = null,
    @SerializedName("next") var next: String? = null,
    @SerializedName("total") var total: Int? = null,
    var status: OrderStatus? = null
): BaseModel(), Parcelable {

    /**
     * Replaces current, next and total with the incoming page's values, all becoming null when
     * models is null, and appends the incoming items to the existing list in place; items are
     * added only when both lists are non-null.
     */
    fun append(models: OrderHistoryListModel?) {
        this.next = models?.next
        this.current = models?.current
        this.total = models?.total
        models?.let { model ->
            model.items?.let { modelItem ->
                this.items?.let { itemsContain ->
                    itemsContain.addAll(modelItem)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistoryListModel) return false

        if (current != other.current) return false
        if (items != other.items) return false
        if (next != other.next) return false
        if (total != other.total) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, a null field counting as 0, so
     * equal objects under equals get equal hashes.
     */
    override fun hashCode(): Int {
        var result = current?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderHistoryListModel(current=$current, items=$items, next=$next, total=$total, status=$status)"
    }

    /**
     * The layout is current, then a 0/1 flag for items followed by the size and each item, then
     * next, then flagged total, then flagged status name. For example, two items write 1, 2, item,
     * item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(current)
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items!!.size)
            for (item in items!!) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(next)
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total!!)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by constant name, so createFromParcel rebuilds it with valueOf on
            // that same name.
            dest.writeString(status!!.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderHistoryListModel> {
        override fun createFromParcel(parcel: Parcel): OrderHistoryListModel {
            return OrderHistoryListModel(
                current = parcel.readString(),
                items = parcel.run {
                    // A 0 flag means items were null; any other value is followed by the count and
                    // that many items.
                    when(readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()
                            ArrayList<OrderResultModel>(size).apply {
                                for (i in 0 until size) {
                                    // Each item reads from the shared parcel and advances its
                                    // position, so exactly size items must be read to keep the
                                    // later fields aligned.
                                    add(OrderResultModel.createFromParcel(this@run))
                                }
                            }
                        }
                    }
                },
                next = parcel.readString(),
                total = parcel.run {
                    when(readInt()) {
                        0 -> null
                        else -> readInt()
                    }
                },
                status = parcel.run {
                    when(readInt()) {
                        0 -> null
                        else -> OrderStatus.valueOf(readString()!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OrderHistoryListModel?> {
            return arrayOfNulls(size)
        }
    }
}

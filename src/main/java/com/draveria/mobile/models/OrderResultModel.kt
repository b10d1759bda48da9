/*
 * Carries one order record between the JSON layer and Android components: Gson fills the
 * properties from the annotated keys, and the Parcelable code flattens the same values into a
 * Parcel and rebuilds them. The private Parcel constructor and writeToParcel must visit the fields
 * in exactly the same order, since a Parcel holds no field names. Nested models are written and
 * read through their own writeToParcel and createFromParcel, so each of them must also keep its
 * two halves symmetric. CREATOR is the entry point the platform uses to rebuild an instance.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a JSON key that is absent leaves its property null, and
 * readers must expect null for each field. Money values such as amount and totalPrice are kept as
 * strings exactly as received. checkoutID is the only var, so it can be reassigned after parsing.
 */
data class OrderResultModel(@SerializedName("amount")
                         val amount: String? = null,
                         @SerializedName("created_date")
                         val createdDate: String? = null,
                         @SerializedName("checkout_id")
                          var checkoutID: String? = null,
                         @SerializedName("currency")
                         val currency: String? = null,
                         @SerializedName("is_free_shipping_promotion")
                         val isFreeShippingPromotion: Boolean? = null,
                         @SerializedName("is_required_tax")
                         val isRequiredTax: Boolean? = null,
                         @SerializedName("member")
                         val member: Member? = null,
                         @SerializedName("order_code")
                         val orderCode: String? = null,
                         @SerializedName("order_id")
                         val orderID: String? = null,
                         @SerializedName("order_status")
                         val orderStatus: List<OrderStatusModel>? = null,
                         @SerializedName("products")
                         val products: List<ProductElement>? = null,
                         @SerializedName("sender_address")
                         val senderAddress: ShippingAddressResultModel? = null,
                       @SerializedName("shipping_address")
                       val shippingAddress: ShippingAddressResultModel? = null,
                       @SerializedName("shipping_fee")
                       val shippingFee: String? = null,
                       @SerializedName("shipping_provider")
                       val shippingProvider: ShippingProviderModel? = null,
                       @SerializedName("status")
                       val status: String? = null,
                       @SerializedName("total_cash_voucher")
                       val totalCashVoucher: String? = null,
                       @SerializedName("total_discount")
                       val totalDiscount: String? = null,
                       @SerializedName("total_price")
                       val totalPrice: String? = null,
                       @SerializedName("total_price_after_discount")
                       val totalPriceAfterDiscount: String? = null,
                       @SerializedName("total_price_before_discount")
                       val totalPriceBeforeDiscount: String? = null,
                       @SerializedName("transaction_date")
                       val transactionDate: String? = null,
                       @SerializedName("vouchers")
                       val vouchers: List<Voucher>? = null,
                          @SerializedName("payments")
                         val payments: List<Payment>? = null) : BaseModel() , Parcelable{

    // Nullable values are preceded by a 0/1 presence flag; lists also carry their size.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else Member.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else ArrayList<OrderStatusModel>().apply {
            // The count read here is the size written by writeToParcel, and each pass pulls one
            // complete element from the Parcel in sequence. A count of zero gives an empty list,
            // which stays distinct from the null case.
            repeat(parcel.readInt()) {
                add(OrderStatusModel.createFromParcel(parcel))
            }
        },

        if(parcel.readInt() == 0) null else ArrayList<ProductElement>().apply {
            repeat(parcel.readInt()) {
                add(ProductElement.createFromParcel(parcel))
            }
        },
        if(parcel.readInt() == 0) null else ShippingAddressResultModel.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else ShippingAddressResultModel.createFromParcel(parcel),
        parcel.readString(),
       if(parcel.readInt() == 0) null else ShippingProviderModel.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        if(parcel.readInt() == 0) null else ArrayList<Voucher>().apply {
            repeat(parcel.readInt()) {
                add(Voucher.createFromParcel(parcel))
            }
        },
        if(parcel.readInt() == 0) null else ArrayList<Payment>().apply {
            repeat(parcel.readInt()) {
                add(Payment.createFromParcel(parcel))
            }
        }
    ) {
    }

    // The write order here is the read order in the Parcel constructor; moving, adding or removing
    // any field on one side only shifts every later read and corrupts the rebuilt object.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(createdDate)
        parcel.writeString(checkoutID)
        parcel.writeString(currency)
        // Each nullable Boolean takes two ints. For example, false is written as 1 then 0 and read
        // back as false, while null is written as a single 0 with no value following it.
        if(isFreeShippingPromotion == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFreeShippingPromotion) 1 else 0)
        }
        if(isRequiredTax == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRequiredTax) 1 else 0)
        }

        // The member is flagged with 1 and then written inline by its own writeToParcel, so the
        // reader must call Member.createFromParcel at the same point.
        if(member == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            member.writeToParcel(parcel, flags)
        }
        parcel.writeString(orderCode)
        parcel.writeString(orderID)
        // For a list, null writes only 0, while a list of two statuses writes 1, then 2, then both
        // elements. An empty list writes 1 then 0, so it comes back empty rather than null.
        if (orderStatus == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatus.size)
            orderStatus.forEach { it.writeToParcel(parcel, flags)}
        }
        if (products == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags)}
        }
        // Both addresses share a type, so only their position tells them apart: sender comes first
        // and shipping second, on both the write and the read side.
        if (senderAddress == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            senderAddress.writeToParcel(parcel, flags)
        }
        if (shippingAddress == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        }
        // shippingFee is written as a plain string between the shipping address and the provider
        // block, matching its place in the constructor.
        parcel.writeString(shippingFee)
        if (shippingProvider == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingProvider.writeToParcel(parcel, flags)
        }
        // These seven strings run from status to transactionDate, in the same order as the
        // constructor reads them.
        parcel.writeString(status)
        parcel.writeString(totalCashVoucher)
        parcel.writeString(totalDiscount)
        parcel.writeString(totalPrice)
        parcel.writeString(totalPriceAfterDiscount)
        parcel.writeString(totalPriceBeforeDiscount)
        parcel.writeString(transactionDate)
        if (vouchers == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vouchers.size)
            vouchers.forEach { it.writeToParcel(parcel, flags) }
        }
        // Payments are written last. Any new field has to be appended at the same position on both
        // the write and the read side.
        if(payments == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payments.size)
            payments.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    // Returning 0 reports that no special contents flags apply to this parcel.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR is exposed as a static field of that name, which the
    // Parcelable mechanism looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<OrderResultModel> {
        override fun createFromParcel(parcel: Parcel): OrderResultModel {
            return OrderResultModel(parcel)
        }

        /**
         * This returns an array of the requested size with every slot null, for the platform to
         * fill in.
         */
        override fun newArray(size: Int): Array<OrderResultModel?> {
            return arrayOfNulls(size)
        }
    }
}

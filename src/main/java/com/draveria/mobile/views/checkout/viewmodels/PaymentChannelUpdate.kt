/*
 * Assigns the given payment channel list to paymentChannelList unchanged.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.views.checkout.paymentmethod.models.PaymentChannelListModel

internal fun PaymentViewModel.paymentChannelUpdate(
    model: PaymentChannelListModel
){
    paymentChannelList.value = model
}

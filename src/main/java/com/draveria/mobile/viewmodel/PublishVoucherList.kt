/*
 * Pushes an already built voucher list model straight to list observers.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.VoucherListModel

internal fun VoucherViewModel.publishVoucherList(model: VoucherListModel) {
    this.mVoucherListModel.value = model
}

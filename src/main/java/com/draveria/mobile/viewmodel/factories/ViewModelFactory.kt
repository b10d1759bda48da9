package com.draveria.mobile.viewmodel.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.viewmodel.AccountViewModel
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.BannerViewModel
import com.draveria.mobile.viewmodel.BrandViewModel
import com.draveria.mobile.viewmodel.CampaignViewModel
import com.draveria.mobile.viewmodel.NotificationViewModel
import com.draveria.mobile.viewmodel.ProductViewModel
import com.draveria.mobile.viewmodel.PromotionViewModel
import com.draveria.mobile.viewmodel.RegisterViewModel
import com.draveria.mobile.viewmodel.ReviewProductViewModel
import com.draveria.mobile.viewmodel.ShippingAddressViewModel
import com.draveria.mobile.viewmodel.ShoppingCartViewModel
import com.draveria.mobile.viewmodel.UploadPhotoViewModel
import com.draveria.mobile.viewmodel.VoucherViewModel
import com.draveria.mobile.views.checkout.viewmodels.PaymentMethodViewModel
import com.draveria.mobile.views.checkout.viewmodels.PaymentViewModel
import com.draveria.mobile.views.storelocation.viewModel.StoreLocationViewModel

class ViewModelFactory(private val inector: IInjector): ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked but holds: a branch only matches when modelClass is the built class or
     * one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Branches are tried top to bottom and isAssignableFrom also matches supertypes, so a
        // request for a shared base class gets the first listed match. Keep this order in mind
        // when adding entries.
        return when{
            // Every ViewModel built here gets the same injector this factory was given.
            modelClass.isAssignableFrom(PaymentMethodViewModel::class.java) ->{
                PaymentMethodViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(AuthViewModel::class.java) ->{
                AuthViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(AccountViewModel::class.java) ->{
                AccountViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(RegisterViewModel::class.java) ->{
                RegisterViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(VoucherViewModel::class.java) ->{
                VoucherViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(NotificationViewModel::class.java) ->{
                NotificationViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(PromotionViewModel::class.java)->{
                PromotionViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(ProductViewModel::class.java)->{
                ProductViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(BannerViewModel::class.java)->{
                BannerViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(BrandViewModel::class.java)->{
                BrandViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(CampaignViewModel::class.java)->{
                CampaignViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(ShippingAddressViewModel::class.java)->{
                ShippingAddressViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(ShoppingCartViewModel::class.java)->{
                ShoppingCartViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(PaymentViewModel::class.java)->{
                PaymentViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(StoreLocationViewModel::class.java)->{
                StoreLocationViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(ReviewProductViewModel::class.java)->{
                ReviewProductViewModel(inector = inector)
            }
            modelClass.isAssignableFrom(UploadPhotoViewModel::class.java)->{
                UploadPhotoViewModel(inector = inector)
            }
            else -> throw IllegalArgumentException("ViewModel Not Found")
        } as T
    }


}

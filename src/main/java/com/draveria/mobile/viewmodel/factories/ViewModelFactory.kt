/*
 * Builds each view model the app asks for by matching the requested class against a fixed set of
 * view model types, then constructing the match with the shared injector. ViewModelProvider calls
 * create only when it has no cached instance for the key. The factory holds the injector and keeps
 * no other state.
 */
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

/**
 * Every view model this factory builds receives the same injector instance passed in here.
 */
class ViewModelFactory(private val injector: IInjector): ViewModelProvider.NewInstanceFactory() {

    /**
     * The when expression yields a ViewModel subtype that is cast to T. The cast is unchecked
     * because T is erased at runtime, so a mismatch can only surface where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried top to bottom, and the first whose class is modelClass or a subtype
        // of it wins. Order therefore matters when a supertype is requested: asking for
        // ViewModel::class.java matches the first branch and returns a PaymentMethodViewModel. A
        // class that matches no branch ends in IllegalArgumentException, so each new view model
        // needs its own branch here.
        return when{
            modelClass.isAssignableFrom(PaymentMethodViewModel::class.java) ->{
                PaymentMethodViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(AuthViewModel::class.java) ->{
                AuthViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(AccountViewModel::class.java) ->{
                AccountViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(RegisterViewModel::class.java) ->{
                RegisterViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(VoucherViewModel::class.java) ->{
                VoucherViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(NotificationViewModel::class.java) ->{
                NotificationViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(PromotionViewModel::class.java)->{
                PromotionViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(ProductViewModel::class.java)->{
                ProductViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(BannerViewModel::class.java)->{
                BannerViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(BrandViewModel::class.java)->{
                BrandViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(CampaignViewModel::class.java)->{
                CampaignViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(ShippingAddressViewModel::class.java)->{
                ShippingAddressViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(ShoppingCartViewModel::class.java)->{
                ShoppingCartViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(PaymentViewModel::class.java)->{
                PaymentViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(StoreLocationViewModel::class.java)->{
                StoreLocationViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(ReviewProductViewModel::class.java)->{
                ReviewProductViewModel(injector = injector)
            }
            modelClass.isAssignableFrom(UploadPhotoViewModel::class.java)->{
                UploadPhotoViewModel(injector = injector)
            }
            else -> throw IllegalArgumentException("ViewModel Not Found")
        } as T
    }


}

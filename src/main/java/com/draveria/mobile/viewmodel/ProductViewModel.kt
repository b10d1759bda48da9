/*
 * Fetches favourites, product lists, single products and categories from the API repository, each
 * request carrying the access token read from the local repository, inside coroutines on an IO
 * scope. Each request except loadProductList sorts its result into three cases: a status in
 * 200..209 goes to a success handler, a non-null body with any other status goes to a
 * response-error handler, and a null body goes to a connection-error handler. Each of those
 * handlers runs on the main dispatcher and receives an empty Ref.ObjectRef holder. Observers read
 * results through MutableLiveData getters, and favouriteList and productListModel return the same
 * LiveData object.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.FavouriteModel
import com.draveria.mobile.models.ProductFavListModel
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.viewmodel.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The injector is read once, when the object is built, to obtain both repositories.
 */
class ProductViewModel(private val injector : IInjector) : BaseViewModel() {

    companion object {
        const val ALIAS_BEST_SELLER = "best-seller"
        const val ALIAS_NEW_ARRIVAL = "new-arrival"

        /**
         * Lives in the companion, so every instance shares this one counter. It goes up at the
         * start of every add or remove call, before the request is sent, so it counts attempts
         * whether they succeed or fail.
         */
        var favoriteChangeVersion = 0
    }

    /**
     * Coroutines launched here start on the IO pool, and each branch switches to Dispatchers.Main
     * before calling its handler.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    //#local / api repository from injector
    private val localRepo = injector.localRepository
    private val apiRepo = injector.aPIRepository

    //#live data - mutable
    internal val mFavouriteModel : MutableLiveData<FavouriteModel> by lazy {
        MutableLiveData<FavouriteModel>()
    }

    internal val mProductModel : MutableLiveData<ProductModel> by lazy {
        MutableLiveData<ProductModel>()
    }

    internal val mProductListModel : MutableLiveData<ProductListModel> by lazy {
        MutableLiveData<ProductListModel>()
    }

    internal val mCategoryList : MutableLiveData<CategoryListModel> by lazy {
        MutableLiveData<CategoryListModel>()
    }


    //#live data - public accessors

    val favouriteList : MutableLiveData<ProductListModel>
        get() = mProductListModel

    val favouriteModel : MutableLiveData<FavouriteModel>
        get() = mFavouriteModel

    val categoryList : MutableLiveData<CategoryListModel>
        get() = mCategoryList

    val productModel : MutableLiveData<ProductModel>
        get() = mProductModel

    /**
     * Returns the same object as favouriteList, so favourite-list results and product-list results
     * reach observers of either getter.
     */
    val productListModel : MutableLiveData<ProductListModel>
        get() = mProductListModel

    /**
     * Returns the launched Job so the caller can join or cancel the request.
     */
    fun addFavourite(id : String) : Job {
        return scope.launch {
            favoriteChangeVersion++

            val accessToken = localRepo.getAccessToken()
            val (message, errorCode) = apiRepo.addFavourite(accessToken, id)
            // The holder starts with no value and is handed to whichever handler the branch
            // selects.
            val favourite = Ref.ObjectRef<FavouriteModel>()

            // The status decides the branch. For example, 201 with a null body still counts as
            // success and passes "{}". 404 with a body goes to AddFavouriteFailure. Any status
            // with a null body outside 200..209 is treated as a connection error.
            if (errorCode in 200..209)
            {
                // The error value is built from the body even on success and passed to the handler
                // next to the body.
                val errorMessage = createResponseError(message)

                withContext(Dispatchers.Main)
                {
                    AddFavouriteSuccess(
                        favourite,
                        message ?: "{}",
                        errorMessage,
                        this@ProductViewModel
                    ).run()
                }
            }
            else if (message != null)
            {
                withContext(Dispatchers.Main)
                {
                    AddFavouriteFailure(
                        message,
                        favourite,
                        this@ProductViewModel
                    ).run()
                }
            }
            else
            {
                withContext(Dispatchers.Main)
                {
                    AddFavouriteConnectionError(
                        favourite,
                        this@ProductViewModel
                    ).run()
                }
            }
        }
    }

    /**
     * Uses the same three-way branching as addFavourite. Here the handlers are functions of this
     * class, called with the body first and the holder after it.
     */
    fun removeFavourite(id : String) : Job {
        return scope.launch {
            favoriteChangeVersion++

            val accessToken = localRepo.getAccessToken()
            val (message, errorCode) = apiRepo.removeFavourite(accessToken, id)
            val favourite = Ref.ObjectRef<FavouriteModel>()

            if (errorCode in 200..209)
            {
                val errorMessage = createResponseError(message)

                withContext(Dispatchers.Main)
                {
                    removeFavouriteSuccess(
                        message ?: "{}",
                        favourite,
                        errorMessage
                    )
                }
            }
            else if (message != null)
            {
                withContext(Dispatchers.Main)
                {
                    removeFavouriteResponseError(
                        message,
                        favourite
                    )
                }
            }
            else
            {
                withContext(Dispatchers.Main)
                {
                    removeFavouriteConnectionError(
                        favourite
                    )
                }
            }
        }
    }

    /**
     * Unlike add and remove, loading the list leaves favoriteChangeVersion unchanged.
     */
    fun loadFavouriteList() : Job {
        return scope.launch {

            val accessToken = localRepo.getAccessToken()
            val (message, errorCode) = apiRepo.getFavourite(accessToken)
            val favourites = Ref.ObjectRef<ProductListModel>()

            if (errorCode in 200..209)
            {
                val errorMessage = createResponseError(message)

                withContext(Dispatchers.Main)
                {
                    FavouriteListSuccess(
                        favourites,
                        message ?: "{}",
                        errorMessage,
                        this@ProductViewModel
                    ).run()
                }
            }
            else if (message != null)
            {
                withContext(Dispatchers.Main)
                {
                    FavouriteListFailure(
                        message,
                        favourites,
                        this@ProductViewModel
                    ).run()
                }
            }
            else
            {
                withContext(Dispatchers.Main)
                {
                    FavouriteListConnectionError(
                        favourites,
                        this@ProductViewModel
                    ).run()
                }
            }
        }
    }

    /**
     * Starts the product request and, when the user is logged in, a separate favourite-ID request.
     * The two run at the same time and share the two local variables below. Each coroutine calls
     * mappingProductWithMemberFavourite as soon as its own result is stored, passing whatever the
     * other variable holds at that moment, which may still be null. When logged in, the merge
     * therefore runs once from each coroutine. The function launches work and returns at once,
     * without handing back a Job.
     */
    fun loadProductList(requestCode : Int = 0, alias : Collection<String>? = null, keyword : String? = null, page : String = "") {

        var productModels : ProductListModel? = null
        var favModels : ProductFavListModel? = null

        // Only the LOGGED_IN mode fetches favourite IDs. Every other mode gets an empty
        // ProductFavListModel.
        if (localRepo.getAuthenMode() == EnumUtils.UserAuthMode.LOGGED_IN) {
            scope.launch {
                val accessToken = localRepo.getAccessToken()
                val result = apiRepo.getProductFavouriteID(accessToken)

                // The result is bound to ProductFavListModel and written to the shared local
                // variable that the product coroutine reads.
                favModels = bind<ProductFavListModel>(ProductFavListModel::class.java, result)

                mappingProductWithMemberFavourite(productModels, favModels)
            }
        }
        else {
            // #Not Login
            // #No Favourite result
            favModels = ProductFavListModel()
        }

        scope.launch {

            val accessToken = localRepo.getAccessToken()
            val result = apiRepo.getProductList(accessToken, alias, keyword, page)

            productModels = bind<ProductListModel>(ProductListModel::class.java, result)
            // The caller's requestCode is stamped on the list so observers can tell which request
            // produced it. The safe call skips this when bind gives null.
            productModels?.requestCode = requestCode

            mappingProductWithMemberFavourite(productModels, favModels)
        }
    }

    /**
     * Wraps bindProductFavourites in its own launch, so the calling coroutine finishes without
     * waiting for the merge.
     */
    private fun mappingProductWithMemberFavourite (productModels : ProductListModel?, favModels : ProductFavListModel?)
        : Job {
        return scope.launch {
            bindProductFavourites(productModels, favModels)
        }
    }

    fun loadProductByID(id : String) : Job {
        return scope.launch {

            val accessToken = localRepo.getAccessToken()
            // The ID comes before the token here, which is the reverse of the argument order used
            // in the other repository calls.
            val (message, errorCode) = apiRepo.getProductFromID(id, accessToken)
            val product = Ref.ObjectRef<ProductModel>()

            if (errorCode in 200..209)
            {
                val errorMessage = createResponseError(message)

                withContext(Dispatchers.Main)
                {
                    ProductByIdSuccess(
                        product,
                        message ?: "{}",
                        errorMessage,
                        this@ProductViewModel
                    ).run()
                }
            }
            else if (message != null)
            {
                withContext(Dispatchers.Main)
                {
                    // Unlike the category and favourite loaders, this branch and the next call
                    // functions of this class rather than running handler objects.
                    loadProductByIdResponseError(
                        message,
                        product
                    )
                }
            }
            else
            {
                withContext(Dispatchers.Main)
                {
                    loadProductByIdConnectionError(
                        product
                    )
                }
            }
        }
    }

    /**
     * Uses the same three-way branching, with CategoryListSuccess, CategoryListFailure and
     * CategoryListConnectionError each run on the main dispatcher.
     */
    fun loadCategoryList() : Job {
        return scope.launch {
            val accessToken = localRepo.getAccessToken()
            val (message, errorCode) = apiRepo.getCategories(accessToken)
            val categories = Ref.ObjectRef<CategoryListModel>()

            if (errorCode in 200..209)
            {
                val errorMessage = createResponseError(message)

                withContext(Dispatchers.Main)
                {
                    CategoryListSuccess(
                        categories,
                        message ?: "{}",
                        errorMessage,
                        this@ProductViewModel
                    ).run()
                }
            }
            else if (message != null)
            {
                withContext(Dispatchers.Main)
                {
                    CategoryListFailure(
                        message,
                        categories,
                        this@ProductViewModel
                    ).run()
                }
            }
            else
            {
                withContext(Dispatchers.Main)
                {
                    CategoryListConnectionError(
                        categories,
                        this@ProductViewModel
                    ).run()
                }
            }
        }
    }


}

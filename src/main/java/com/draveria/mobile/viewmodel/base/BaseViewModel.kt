/*
 * Gives view models a bind step that turns an API result into a typed model whose responseError is
 * always set, parsing bodies with Gson and falling back to default instances.
 */
package com.draveria.mobile.viewmodel.base

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.draveria.mobile.http.APIResult
import com.draveria.mobile.models.BaseModel
import com.draveria.mobile.models.ResponseErrorModel

open class BaseViewModel : ViewModel() {

    public fun <T : BaseModel> bind(classOfT: Class<T>, result: APIResult) : T {

       var outputModel : T
       val resultJson : String?
       var responseError : ResponseErrorModel

       // Only statuses 200 through 209 count as success: 204 takes this branch, while 210, 404 or
       // a null status take the else branch.
       if (result.httpStatus != null && (result.httpStatus!! >= 200 && result.httpStatus!! < 210)) {

           resultJson = result.resultString
           // A successful body is also parsed as an error model.
           responseError = createResponseError(resultJson)

           try {

               // A null parse result or malformed JSON gives a newInstance default, which needs a
               // no-argument constructor.
               outputModel = Gson().fromJson(resultJson, classOfT) ?: classOfT.newInstance()
           } catch (e: JsonSyntaxException) {

               outputModel = classOfT.newInstance()
           }

       } else {
           outputModel = classOfT.newInstance()
           // A missing body is reported as a connection failure.
           responseError = if (result.resultString == null) {
               ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
           } else {
               createResponseError(result.resultString)
           }
       }

       outputModel.responseError = responseError

       return outputModel as T
   }

    companion object {

        /**
         * Any exception while parsing yields a generic ALERT error with code 500.
         */
        public fun createResponseError(response : String?) : ResponseErrorModel {

            try {
                return Gson().fromJson(response, ResponseErrorModel::class.java)
            } catch(e : Exception) {
                return ResponseErrorModel("ALERT", "It's not you. It's us. Sorry! Something went wrong. We're working on getting this fixed as soon as we can.", null, 500)
            }
        }
    }
}

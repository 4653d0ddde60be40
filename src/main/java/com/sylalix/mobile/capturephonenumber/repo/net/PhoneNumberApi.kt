/*
 * Sends a JSON request through Volley and turns the outcome into listener callbacks. fire first
 * checks connectivity. When a response arrives, it parses the body with Gson into the listener's
 * collectionType, and null results and exceptions become failures. A Volley error is reported as
 * no-network or as a failure, depending on connectivity at that moment.
 */
package com.sylalix.mobile.capturephonenumber.repo.net

import com.android.volley.Response
import com.google.gson.Gson
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.capturephonenumber.repo.NetworkResponseListener
import com.sylalix.mobile.utils.Util
import com.sylalix.mobile.utils.VolleyJsonObjectRequest
import org.json.JSONObject

class PhoneNumberApi<T> {

    private fun onSomethingWentWrong(
        listener: NetworkResponseListener<T>,
        statusCode: Int,
        message: String
    ) {
        listener.onFailure(message, statusCode)
    }

    suspend fun fire(
        requestType: Int,
        url: String,
        payload: JSONObject,
        listener: NetworkResponseListener<T>
    ) {

        // Checking first means no request is queued while offline.
        if (!Util.isConnectedToNetwork(AppContext.getInstance())) {
            listener.onNoNetwork()
            return
        }

        VolleyJsonObjectRequest(requestType, url, payload, Response.Listener { them ->
            try{
            if (them == null) {
                onSomethingWentWrong(listener, -111, "response is null")
                return@Listener
            }
                // collectionType is needed because T is erased at runtime, so Gson cannot infer
                // the target type.
                var data = Gson().fromJson<T>(them.toString(), listener.collectionType)
                if (data != null) {
                    listener.onSuccess(data)
                } else {
                    onSomethingWentWrong(listener, -111, "response data is null")
                }
                return@Listener
        }catch (e:Exception){
            e.printStackTrace()
            onSomethingWentWrong(listener, -111,"exception "+e.message)
        } }, Response.ErrorListener { them ->
            if(!Util.isConnectedToNetwork(AppContext.getInstance()))
            {
                // Connectivity is checked again here, so an error that comes after the connection
                // drops is reported as no network.
                listener.onNoNetwork()
            }else {
                onSomethingWentWrong(listener, -111,"exception "+them.message)
            }
        }).fireOneTime()

    }
}

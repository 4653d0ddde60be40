/*
 * Sets up and starts a request for a feed URL within the coroutine scope of a view's lifecycle.
 * The work runs on the IO dispatcher inside the owner's lifecycleScope, so the coroutine is
 * cancelled once that lifecycle is destroyed.
 */
package com.sylalix.mobile.community.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.network.retrofit.NetworkResponseHandler
import com.sylalix.mobile.utils.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterleavingFeedGateway() {

    fun fetchInterleavingFeeds(
        url: String,
        responseType: Int,
        listener: NetworkResponseHandler.ResponseHandlerListener,
        viewLifecycleOwner: LifecycleOwner
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val responseHandler = NetworkResponseHandler()
                // The response class is chosen from the URL.
                responseHandler.setClazz(
                    Util.getResponseType(
                        url))
                responseHandler.setListener(listener)
                responseHandler.type = responseType
                responseHandler.setFindStats(true)

                // Without a connection no request is made, and this code never calls the listener.
                if (Util.isConnectedToNetwork(AppContext.getInstance())) {
                    responseHandler.makeRequest(url)
                }
            }
        }
    }
}

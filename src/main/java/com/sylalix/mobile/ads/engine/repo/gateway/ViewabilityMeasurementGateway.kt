/*
 * Downloads an open measurement script from a URL, saves it through the DAO and hands it to
 * callbacks. fetch runs fetchAsync on networkIO. fetchAsync builds a NetRequest, sets its delegate
 * to the Retrofit call from AdRetrofitGateway.api(), and fires it. Every callback is delivered
 * through compute, keyed on this gateway.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.core.networkIO
import com.sylalix.mobile.ads.engine.core.NetRequest
import com.sylalix.mobile.ads.engine.domain.entity.OpenMeasurementScript
import com.sylalix.mobile.ads.engine.repo.dao.OpenMeasurementScriptDao
import com.sylalix.mobile.ads.engine.repo.gateway.retrofit.AdRetrofitGateway

class ViewabilityMeasurementGateway : AbstractGateway<String>() {

    private fun fetchAsync(jsUrl: String, dao: OpenMeasurementScriptDao, success: ((OpenMeasurementScript) -> Unit)?, error: ((Throwable) -> Unit)?) {
        fire(NetRequest<String, Void>(jsUrl, success = {
            it.let {
                // A null or empty body is reported as EmptyDataException, and nothing is written.
                if (!it.isNullOrEmpty()) {
                    OpenMeasurementScript(it).let {
                        // The script is written to the DAO before success is invoked.
                        dao.write(it)
                        compute(this@ViewabilityMeasurementGateway) {
                            success?.invoke(it)
                        }
                    }
                } else {
                    compute(this@ViewabilityMeasurementGateway) {
                        error?.invoke(EmptyDataException())
                    }
                }
            }
        }, failure = {
            compute(this@ViewabilityMeasurementGateway) {
                error?.invoke(it)
            }
        }).let {
            // If api() returns null, the delegate is null.
            it.delegate = AdRetrofitGateway.api()?.getViewabilityMeasurementScript(it.url)
            it
        })
    }

    fun fetch(dao: OpenMeasurementScriptDao, jsUrl: String, success: ((OpenMeasurementScript) -> Unit)? = null, error: ((Throwable) -> Unit)? = null) {
        networkIO(this) {
            try {
                fetchAsync(jsUrl, dao, success, error)
            } catch (e: Exception) {
                compute(this@ViewabilityMeasurementGateway) {
                    error?.invoke(e)
                }
            }
        }
    }
}

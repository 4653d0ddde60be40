/*
 * Holds the query values for an ad request and flattens them into a string map for sending.
 * Callers set whichever fields they know, then call getParamsMap; fields left null are dropped, so
 * the map carries only known values plus the defaults for client, app version and OS version.
 */
package com.sylalix.mobile.ads.engine.repo.dto

import android.os.Build
import com.sylalix.mobile.ads.engine.core.DataTransferObject

/**
 * Only client, appVer and osVersion have non-null defaults, and osVersion is read from
 * Build.VERSION.RELEASE when the instance is built, so a fresh object with nothing else set yields
 * a map with just those keys.
 */
data class CommonAdRequestParams(
    public var zone: String? = null, public var userId: String? = null,
    public var clientId: String? = null,public var gaid: String? =null,
    public var lang: String? = null,public var long: String? = null,
    public var lat: String? = null,public var cellid: String? = null,
    var conn: String? = null,var connectionSpeed: String? = null, var client: String? = "android", var appVer: String? = "15.0.9" ,var osVersion: String? = Build.VERSION.RELEASE,var resolution: String? = null,var density: Float? = null,
    public var feedLat: String? = null,public var feedLong: String? = null,var feedStateId: String? = null ,
    public var feedDistrictId: String? = null , public var feedConstituencyId: String? = null, public var feedTalukId: String? = null
): DataTransferObject() {

     /**
      * A new map is built on every call, so later edits to the fields don't change a map already
      * returned.
      */
     fun getParamsMap(): HashMap<String, String> {
        var params: HashMap<String, String> = HashMap<String, String>()

        zone?.let {
            params.put("zone" ,it)
         }
         userId?.let {
             params.put("userId" ,it)
         }
         clientId?.let {
             params.put("clientId" ,it)
         }
         gaid?.let {
             params.put("gaid" ,it)
         }
         lang?.let {
             params.put("lang" ,it)
         }
         long?.let {
             params.put("long" ,it)
         }
         lat?.let {
             params.put("lat" ,it)
         }
         cellid?.let {
             params.put("cellid" ,it)
         }
         conn?.let {
             params.put("conn" ,it)
         }
         connectionSpeed?.let {
             params.put("connectionSpeed" ,it)
         }
         client?.let {
             params.put("client" ,it)
         }
         appVer?.let {
             params.put("appVer" ,it)
         }
         osVersion?.let {
             params.put("osVersion" ,it)
         }
         resolution?.let {
             params.put("resolution" ,it)
         }
         // density is the only Float field, so it is the one value converted; toString turns 2.5f
         // into "2.5".
         density?.let {
             params.put("density" ,it.toString())
         }
         feedLat?.let {
             params.put("feedLat" ,it)
         }
         feedLong?.let {
             params.put("feedLong" ,it)
         }
         feedStateId?.let {
             params.put("feedStateId" ,it)
         }
         feedDistrictId?.let {
             params.put("feedDistrictId" ,it)
         }
         feedConstituencyId?.let {
             params.put("feedConstituencyId" ,it)
         }
         feedTalukId?.let {
             params.put("feedTalukId" ,it)
         }
         // HashMap keeps no insertion order, so the order of keys in the result is unspecified.
         return params
    }

}

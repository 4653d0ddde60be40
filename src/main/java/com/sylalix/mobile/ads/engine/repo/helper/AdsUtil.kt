/*
 * Gathers user, device, location, network and campaign data into the request objects the ad engine
 * sends: common ad params, the config body, client info, the ad body and headers. Location,
 * identifier and cell values pass through encrypt, which applies the config's public key and then
 * URL-encodes the result; a field is left unset whenever encryption yields null. Values are read
 * from app singletons at call time, and getAdRequestParams and getClientInfo require
 * UserSharedPref to be initialized. The file also holds screen-size math for ad layouts,
 * vernacular text lookup and a Glide cache-key helper.
 */
package com.sylalix.mobile.ads.engine.repo.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.CellLocation
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.telephony.gsm.GsmCellLocation
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.signature.ObjectKey
import com.facebook.ads.BidderTokenProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.sylalix.mobile.ads.datacollection.DataEncryption
import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.domain.entity.PublicEncryptionKey
import com.sylalix.mobile.ads.engine.domain.entity.Size
import com.sylalix.mobile.ads.engine.domain.entity.VernacularMessage
import com.sylalix.mobile.ads.engine.repo.dao.AdEngineDaoFactory
import com.sylalix.mobile.ads.engine.repo.dto.CommonAdRequestParams
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdRequestBody
import com.sylalix.mobile.ads.engine.repo.dto.campaign.CampaignDto
import com.sylalix.mobile.ads.engine.repo.dto.config.AdEngineConfigRequestBody
import com.sylalix.mobile.ads.engine.repo.dto.config.ClientInfo
import com.sylalix.mobile.ads.engine.repo.dto.config.ConnectionInfo
import com.sylalix.mobile.ads.engine.repo.dto.config.LocationInfo
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.bwutil.BwEstRepo
import com.sylalix.mobile.facebook.UserSharedPref
import com.sylalix.mobile.location.LocationResults
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.DisplayUtils
import com.sylalix.mobile.utils.Util
import com.ralnofen.sdk.network.connection.ConnectionManager

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.math.min

import org.json.JSONException
import org.json.JSONObject

class AdsUtil {
    companion object {

        /**
         * Sent as the App-Id header by getAdRequestHeaders.
         */
        const val APP_ID = "PUBLIC_VIBE"

        /**
         * The client id of the ad requests: the member's device id, null without a member profile.
         */
        val clientId: String?
            get() = UserSharedPref.getInstance()?.memberProfile?.deviceId

        fun isLengthyDevice(): Boolean = CountrySharedPreference.getInstance().isLengthyDevice

        /**
         * The binders keep the mandatory-show timer hidden and never start it (see
         * AdBinder.bindTimerAndSwipeUpViews), so no page-exit ad holds back the back key.
         */
        fun canShowPageExitAdTimer(): Boolean = false


        /**
         * The post id is inserted into the path as given, without encoding. The default params are
         * appended as the query string.
         */
        fun getPostMetadataApi(postId: String): String {
            return "https://api.newsfeed.example/gateway/v1/posts/get/$postId?${Util.getDefaultParamsOld()}"
        }

        /**
         * Never returns null despite its type. On a JSONException the fields added so far are
         * kept, and pbGlobal is left out when the preference holds none.
         */
        fun postMetadataPayload(): JSONObject? {
            val payload = JSONObject()
            try {
                val user = Util.getUserDetailsJson()
                val device = Util.deviceDetailsJson()
                val data = CountrySharedPreference.getInstance().pbGlobal
                payload.put("device", device)
                payload.put("user", user)
                if (data != null) {
                    payload.put("pbGlobal", data)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return payload
        }

        /**
         * Serializes a map from campaign id to CampaignDto, covering only campaigns whose
         * impressionLimit is above 0; a null eligibility or limit counts as 0. For example,
         * campaigns A with limit 3, B with null and C with 0 give a map holding only A. The
         * LinkedHashMap keeps DAO order, and a repeated id overwrites the value but keeps its
         * first position. A serialization failure yields "{}".
         */
        private fun getCampaignsProgress(): String {
            val campaignsDao = AdEngineDaoFactory.getCampaignDao()
            val campaigns = campaignsDao.campaigns()
            val campaignsMap = LinkedHashMap<String, CampaignDto>()

            for (campaign in campaigns) {
                if ((campaign.eligibility?.impressionLimit ?: 0) > 0) {
                    campaignsMap[campaign.id] = CampaignDto.from(campaign)
                }
            }

            return try {
                Gson().toJson(campaignsMap)
            } catch (e: Exception) {
                e.printStackTrace()
                "{}"
            }
        }

        /**
         * On API 24 and above, with a context available, this returns the ConnectionManager enum
         * name. Otherwise it falls back to the bandwidth estimate.
         */
        private fun getConnectionSpeed(): String {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val context = AdEngine.getProperties()?.context
                if (context != null) {
                    return ConnectionManager.getInstance().getCurrentConnectionSpeed(context).name
                }
            }

            return getConnectionSpeedFromBandwidthEstimate()
        }

        private fun getConnectionSpeedFromBandwidthEstimate(): String {
            var connectionSpeed = BwEstRepo.INST.curCQParams().resultBitrateQuality.uppercase()
            // VERYFAST is reported as FAST
            if (connectionSpeed.equals("veryfast", ignoreCase = true)) {
                connectionSpeed = "fast".uppercase()
            }
            return connectionSpeed
        }

        /**
         * Fills the per-request ad params. Placement name becomes zone, user and device ids are
         * added, and the encrypted GAID, GPS coordinates, community location ids and cell id are
         * included, along with network, app, OS and screen details. The key comes from the current
         * AdEngine config; with no config it is null and still passed to encrypt.
         */
        fun getAdRequestParams(adContext: AdContext): CommonAdRequestParams {
            val appContext = AppContext.getInstance()
            val publicEncryptionKey = AdEngine.getConfig()?.publicEncryptionKey
            val publicVibeAdConfigDto = CommonAdRequestParams()
            publicVibeAdConfigDto.zone = adContext.placement.name

            val pref = UserSharedPref.getInstance()!!
            val user = pref.memberProfile
            if (user != null) publicVibeAdConfigDto.userId = user.id
            publicVibeAdConfigDto.clientId = user?.deviceId
            var gaid: String? = null
            // GAID is sent only once the install identifier is initialized; before that the field
            // is null.
            if (appContext.installIdentifierService.isIdentifierInitialized) {
                val id = appContext.installIdentifierService.identifier
                gaid = id.googleAdvertisementId
                gaid = encrypt(publicEncryptionKey, gaid)
            }
            publicVibeAdConfigDto.gaid = gaid
            publicVibeAdConfigDto.lang = Util.getLocalizationStringForLanguageId()

            val locationResults = LocationResults.getInstance()

            if (locationResults != null) {
                var lat = locationResults.latitude
                var `long` = locationResults.longitude
                // Both coordinates must be non-empty. Each is then encrypted on its own, so one
                // may be set while the other stays at its default.
                if (!lat.isNullOrEmpty() && !`long`.isNullOrEmpty()) {
                    lat = encrypt(publicEncryptionKey, lat)
                    lat?.let { publicVibeAdConfigDto.lat = it }
                    `long` = encrypt(publicEncryptionKey, `long`)
                    `long`?.let { publicVibeAdConfigDto.long = it }
                }
            }

            // Each community field is checked and encrypted independently, and an empty value
            // leaves its field untouched. mandalId is stored as feedTalukId.
            val communityLocation = pref.communityLocation
            if (communityLocation != null) {
                if (!TextUtils.isEmpty(communityLocation.latitude)) {
                    var lat = communityLocation.latitude
                    lat = encrypt(publicEncryptionKey, lat)
                    lat?.let { publicVibeAdConfigDto.feedLat = it }
                }

                if (!TextUtils.isEmpty(communityLocation.longitude)) {
                    var `long` = communityLocation.longitude
                    `long` = encrypt(publicEncryptionKey, `long`)
                    `long`?.let { publicVibeAdConfigDto.feedLong = it }
                }

                if (!TextUtils.isEmpty(communityLocation.stateId)) {
                    var stateId = communityLocation.stateId
                    stateId = encrypt(publicEncryptionKey, stateId)
                    stateId?.let { publicVibeAdConfigDto.feedStateId = it }
                }

                if (!TextUtils.isEmpty(communityLocation.districtId)) {
                    var districtId = communityLocation.districtId
                    districtId = encrypt(publicEncryptionKey, districtId)
                    districtId?.let { publicVibeAdConfigDto.feedDistrictId = it }
                }

                if (!TextUtils.isEmpty(communityLocation.constituencyId)) {
                    var constituencyId = communityLocation.constituencyId
                    constituencyId = encrypt(publicEncryptionKey, constituencyId)
                    constituencyId?.let { publicVibeAdConfigDto.feedConstituencyId = it }
                }

                if (!TextUtils.isEmpty(communityLocation.mandalId)) {
                    var mandalId = communityLocation.mandalId
                    mandalId = encrypt(publicEncryptionKey, mandalId)
                    mandalId?.let { publicVibeAdConfigDto.feedTalukId = it }
                }
            }

            val cellId = encrypt(publicEncryptionKey, getCellId())
            cellId?.let { publicVibeAdConfigDto.cellid = it }

            publicVibeAdConfigDto.conn = Util.getNetworkValue()
            publicVibeAdConfigDto.connectionSpeed = getConnectionSpeed()
            publicVibeAdConfigDto.client = "android"

            // The same version literal appears again in getClientInfo, so both places must change
            // together.
            publicVibeAdConfigDto.appVer = "15.0.9"
            publicVibeAdConfigDto.osVersion = Build.VERSION.RELEASE

            val deviceWidth = DisplayUtils.getDeviceDisplayWidthInPx(appContext.resources).toString()
            val deviceHeight =
                DisplayUtils.getDeviceDisplayHeightInPx(appContext.resources).toString()
            // For example, 1080 by 2340 px gives "1080x2340".
            publicVibeAdConfigDto.resolution = "${deviceWidth}x${deviceHeight}"
            publicVibeAdConfigDto.density = appContext.resources.displayMetrics.density
            return publicVibeAdConfigDto
        }

        @SuppressLint("HardwareIds")
        fun getAdConfigBody(publicEncryptionKey: PublicEncryptionKey?): AdEngineConfigRequestBody {
            val appContext = AppContext.getInstance()
            val adEngineConfigRequestBody = AdEngineConfigRequestBody()
            adEngineConfigRequestBody.locationInfo = LocationInfo()

            val locationResults = LocationResults.getInstance()

            if (locationResults != null) {
                val lat = locationResults.latitude
                val `long` = locationResults.longitude
                if (!lat.isNullOrEmpty() && !`long`.isNullOrEmpty()) {
                    adEngineConfigRequestBody.locationInfo?.isGPSLocation = true
                    encrypt(publicEncryptionKey, lat)?.let {
                        adEngineConfigRequestBody.locationInfo?.lat =
                            it
                    }
                    encrypt(publicEncryptionKey, `long`)?.let {
                        adEngineConfigRequestBody.locationInfo?.long = it
                    }
                }
            }

            val communityLocation = UserSharedPref.getInstance()?.communityLocation
            if (communityLocation != null) {
                if (!TextUtils.isEmpty(communityLocation.latitude)) {
                    encrypt(publicEncryptionKey, communityLocation.latitude)?.let {
                        adEngineConfigRequestBody.feedLat = it
                    }
                }

                if (!TextUtils.isEmpty(communityLocation.longitude)) {
                    encrypt(publicEncryptionKey, communityLocation.longitude)?.let {
                        adEngineConfigRequestBody.feedLong = it
                    }
                }

                if (!TextUtils.isEmpty(communityLocation.stateId)) {
                    encrypt(publicEncryptionKey, communityLocation.stateId)?.let {
                        adEngineConfigRequestBody.feedStateId = it
                    }
                }

                if (!TextUtils.isEmpty(communityLocation.districtId)) {
                    encrypt(publicEncryptionKey, communityLocation.districtId)?.let {
                        adEngineConfigRequestBody.feedDistrictId = it
                    }
                }

                if (!TextUtils.isEmpty(communityLocation.constituencyId)) {
                    encrypt(publicEncryptionKey, communityLocation.constituencyId)?.let {
                        adEngineConfigRequestBody.feedConstituencyId = it
                    }
                }

                if (!TextUtils.isEmpty(communityLocation.mandalId)) {
                    encrypt(publicEncryptionKey, communityLocation.mandalId)?.let {
                        adEngineConfigRequestBody.feedTalukId = it
                    }
                }
            }

            adEngineConfigRequestBody.clientInfo = getClientInfo(appContext, publicEncryptionKey)

            val connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Combines the active network's extra info, the app's network value and the encrypted
            // getCellId string. A missing ConnectivityManager or active network gives null extra
            // info.
            adEngineConfigRequestBody.connectionInfo = ConnectionInfo(
                connectivityManager?.activeNetworkInfo?.extraInfo, Util.getNetworkValue(),
                encrypt(publicEncryptionKey, getCellId())
            )

            adEngineConfigRequestBody.mimeTypes = "png,jpg,webp"

            adEngineConfigRequestBody.packageName = "com.sylalix.mobile"

            // Null when the ad engine has no config yet.
            adEngineConfigRequestBody.version = AdEngine.getConfig()?.version

            return adEngineConfigRequestBody
        }

        /**
         * Builds a DataEncryption from the key and its version, both null when the key is null. A
         * non-null result is URL-encoded as UTF-8 so it can travel in a query or form value, and a
         * null result passes through as null.
         */
        private fun encrypt(publicEncryptionKey: PublicEncryptionKey?, dataToEncrypt: String?): String? {
            return DataEncryption(publicEncryptionKey?.key, publicEncryptionKey?.version)
                .encryptData(dataToEncrypt)
                ?.let { URLEncoder.encode(it, "UTF-8") }
        }


        @SuppressLint("HardwareIds")
        fun getClientInfo(appContext: AppContext, publicEncryptionKey: PublicEncryptionKey?): ClientInfo {
            var limitAdTrackingEnabled = false
            try {
                limitAdTrackingEnabled =
                    AdvertisingIdClient.getAdvertisingIdInfo(appContext).isLimitAdTrackingEnabled
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val pref = UserSharedPref.getInstance()!!
            val user = pref.memberProfile
            val newParamPair = "android_id"
            val newParamValue =
                Settings.Secure.getString(appContext.contentResolver, newParamPair)
            // Despite its name, cellId here holds the encrypted Settings.Secure android_id, not
            // getCellId. It stays null when the setting is absent.
            val cellId = if (newParamValue == null) null else encrypt(publicEncryptionKey, newParamValue)

            var gaid: String? = null
            if (appContext.installIdentifierService.isIdentifierInitialized) {
                val id = appContext.installIdentifierService.identifier
                gaid = id.googleAdvertisementId
            }
            // Unlike getAdRequestParams, this calls encrypt even when gaid is null.
            gaid = encrypt(publicEncryptionKey, gaid)

            val lang = Util.getLocalizationStringForLanguageId()

            // Arguments are positional and must follow ClientInfo's constructor order; lang fills
            // two positions.
            return ClientInfo(
                "15.0.9",
                user?.deviceId,
                gaid,
                "india",
                limitAdTrackingEnabled,
                lang,
                user?.id,
                Build.MANUFACTURER,
                Build.VERSION.RELEASE,
                DisplayUtils.getDeviceDisplayWidthInPx(appContext.resources),
                DisplayUtils.getDeviceDisplayHeightInPx(appContext.resources),
                Build.MODEL,
                "Public Vibe",
                "android",
                lang,
                cellId,
                Util.getLocalizationString()
            )
        }

        /**
         * Returns eight dash-joined fields: cid, mcc, mnc, lac, CDMA base station, system id,
         * network id and network class. Any exception, including a failed cast when cellLocation
         * is null or of the other type, gives null. For example, GSM with cid 1234, lac 56 and
         * operator "40445" yields "1234-404-45-56----Gsm".
         */
        fun getCellId(): String? {
            val context = AppContext.getInstance().applicationContext
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                CellLocation.requestLocationUpdate()
                val phoneType = tm.phoneType
                var cellId = ""
                var lac = ""
                var mnc = ""
                var mcc = ""
                var cdma_latitude = ""
                var cdma_long = ""
                var cdma_id = ""
                var networkClass = ""
                // On CDMA only mcc is taken from the operator. The system, network and base
                // station ids fill the cdma_latitude, cdma_long and cdma_id fields.
                if (TelephonyManager.PHONE_TYPE_CDMA == phoneType) {
                    val networkOperator = tm.networkOperator
                    if (networkOperator != null && networkOperator.length >= 3) {
                        mcc = networkOperator.substring(0, 3)
                    }
                    networkClass = "Cdma"
                    // Without fine or coarse location permission, only mcc and the network class
                    // are filled on CDMA, and only the network class on GSM.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val location = tm.cellLocation as CdmaCellLocation
                        cdma_latitude = location.systemId.toString() + ""
                        cdma_long = location.networkId.toString() + ""
                        cdma_id = location.baseStationId.toString() + ""
                    }
                } else {
                    networkClass = "Gsm"
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val location = tm.cellLocation as GsmCellLocation
                        cellId = location.cid.toString() + ""
                        lac = location.lac.toString() + ""
                        val networkOperator = tm.networkOperator
                        if (networkOperator != null && networkOperator.length >= 3) {
                            mcc = networkOperator.substring(0, 3)
                            // mnc is whatever follows the first three characters, so it can hold
                            // two or three digits.
                            mnc = networkOperator.substring(3, networkOperator.length)
                        }
                    }
                }
                // Any value holding "-", such as -1 for an unknown cid, is blanked so the
                // separator still yields exactly eight fields.
                if (cellId.contains("-")) cellId = ""
                if (mcc.contains("-")) mcc = ""
                if (mnc.contains("-")) mnc = ""
                if (lac.contains("-")) lac = ""
                if (cdma_id.contains("-")) cdma_id = ""
                if (cdma_latitude.contains("-")) cdma_latitude = ""
                if (cdma_long.contains("-")) cdma_long = ""
                return "$cellId-$mcc-$mnc-$lac-$cdma_id-$cdma_latitude-$cdma_long-$networkClass"
            } catch (e: Exception) {
            }//do nothing
            return null
        }

        /**
         * A new map is built on each call, so callers may add headers without affecting others.
         */
        fun getAdRequestHeaders(): HashMap<String, String> {
            val postHeaders = HashMap<String, String>()
            postHeaders["App-Id"] = APP_ID
            postHeaders["Content-Type"] = "application/json; charset=UTF-8"
            return postHeaders
        }

        @Throws(UnsupportedEncodingException::class)
        fun getAdRequestBody(): AdRequestBody {
            val adRequestBody = AdRequestBody()
            // The bidder token is added only when the config explicitly enables FB bidding; a
            // missing config counts as disabled.
            if (AdEngine.getConfig()?.enableFBBidding == true) {
                adRequestBody.fbBidderToken = URLEncoder.encode(
                    BidderTokenProvider.getBidderToken(AppContext.getInstance()),
                    "UTF-8"
                )
            }
            adRequestBody.fcap = getCampaignsProgress()
            return adRequestBody
        }

        fun scalingFactor(): Float {
            // The ratio is taken against a 320 dp reference width, so a 360 dp screen gives 1.125.
            return DisplayUtils.getInstance().screenWidthInDp.toFloat() / 320f
        }

        fun toPortableSize(size: Size): Size {
            val scalingFactor = scalingFactor()
            // Both sides are truncated toward zero. At a factor of 1.125, a 300x250 size becomes
            // 337x281.
            val portableWidth = (size.width.toFloat() * scalingFactor).toInt()
            val portableHeight = (size.height.toFloat() * scalingFactor).toInt()
            return Size(portableWidth, portableHeight)
        }

        /**
         * A zero width or height gives half of getScreenHeight. Otherwise the height scales the
         * device width in pixels by the image's aspect ratio and is capped at getScreenHeight. For
         * example, 1200x628 on a 360 dp, density 3 screen gives 628/1200*360*3 ≈ 565 px.
         */
        fun getAdImageHeight(width: Int, height: Int): Float {
            var aspectRatioHeight: Float
            val screenHeight = getScreenHeight()
            if (width == 0 || height == 0) {
                aspectRatioHeight = (screenHeight / 2)
            } else {
                val instance = DisplayUtils.getInstance()
                aspectRatioHeight =
                    (height.toFloat() / width.toFloat()) * instance.screenWidthInDp * AppContext.getInstance().resources.displayMetrics.density
                aspectRatioHeight = min(aspectRatioHeight, screenHeight)
            }
            return aspectRatioHeight
        }

        fun getScreenHeight(): Float {
            val instance = DisplayUtils.getInstance()
            val screenHeightInDp = instance.heightPx / instance.scaleDensity
            val headerHeight = 55
            val defaultBottomNavMargin = 20
            // Reserves 55 dp for the header and 20 dp for the bottom margin. With heightPx 2340
            // and scaleDensity 3, that is 780 dp, a ratio of 705/780, and a result of 2115 px.
            val ratio = (screenHeightInDp - headerHeight - defaultBottomNavMargin) / screenHeightInDp
            return ratio * instance.heightPx
        }

        fun getScreenWidthPx(): Int {
            return DisplayUtils.getInstance().widthPx
        }

        fun toPx(dp: Int): Int {
            val instance = DisplayUtils.getInstance()
            // Uses scaleDensity and truncates, so 10 dp at 2.75 gives 27 px.
            return (dp * instance.scaleDensity).toInt()
        }

        fun getLocalString(langMap: VernacularMessage?, langId: String): String? {
            if (langMap == null)
                return null
            // A null map gives null. Any language id not listed falls back to the English text.
            return when (langId) {
                "hi" -> langMap.hi
                "en" -> langMap.en
                "ml" -> langMap.ml
                "ta" -> langMap.ta
                "bn" -> langMap.bn
                "or" -> langMap.or
                "ar" -> langMap.ar
                "mr" -> langMap.mr
                "kn" -> langMap.kn
                "gu" -> langMap.gu
                "pa" -> langMap.pa
                "te" -> langMap.te
                "ur" -> langMap.ur
                else -> langMap.en
            }
        }

        /**
         * Looks up only the package com.google.android.webview. When the lookup throws, it records
         * an exception to Crashlytics and returns false.
         */
        fun isWebViewInstalled(context: Context): Boolean {
            val pky = context.packageManager
            try {
                pky.getPackageInfo("com.google.android.webview", 0)
                return true
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(java.lang.RuntimeException("com.google.android.webview is not installed/disabled by the user"))
                e.printStackTrace()
            }
            return false
        }
    }

}

/**
 * With a URL, the URL becomes the Glide signature, so cached entries are keyed per URL; with null,
 * no signature is set. dontTransform is applied in both cases.
 */
fun RequestBuilder<Drawable>.cleanCacheEntry(url: String?): RequestBuilder<Drawable> {
    url?.let { signature(ObjectKey(url)) }
    return this.dontTransform()
}


/** The same, in the call form the ad view holders use. */
@JvmName("cleanCacheEntryOf")
fun cleanCacheEntry(request: RequestBuilder<Drawable>, url: String?) = request.cleanCacheEntry(url)

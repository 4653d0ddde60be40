/*
 * Builds the JSON bodies for the phone-number OTP flow and hands each one to PhoneNumberApi as a
 * POST, which reports back through the given listener. Each method fills a payload, forms the
 * endpoint by appending default query parameters and then the API key, and fires a new
 * PhoneNumberApi. No state is kept between calls; the generic T only fixes what the listener
 * receives.
 */
package com.sylalix.mobile.capturephonenumber.repo

import com.android.volley.Request
import com.sylalix.mobile.capturephonenumber.repo.net.PhoneNumberApi
import com.sylalix.mobile.member.Member
import com.sylalix.mobile.utils.Util
import org.json.JSONObject

class PhoneNumberRepository<T> {

    suspend fun requestOtp(
        phoneNumber: String?,
        countryCode: String,
        listener: NetworkResponseListener<T>
    ) {
        // A null phoneNumber leaves the mobileNumber key out, since JSONObject.put with a null
        // value removes that key.
        val payload = JSONObject().apply {
            put("mobileNumber", phoneNumber)
            put("countryCode", countryCode)
        }
        var endpoint = "https://api.service.example/pvrest-2/restapi/v3/user/requestotp?" + Util.getDefaultParamsOld()
        // The API key is appended after the default params, so it comes last in the query string.
        endpoint = Util.appendApiKey(endpoint)
        PhoneNumberApi<T>().fire(Request.Method.POST, endpoint, payload, listener)

    }

    suspend fun validateOtp(
        phoneNumber: String?,
        countryCode: String,
        token: String?,
        otp: String,
        listener: NetworkResponseListener<T>,
        member: Member
    ) {
        val payload = JSONObject().apply {
            put("mobileNumber", phoneNumber)
            put("countryCode", countryCode)
            // token is nullable; the key is dropped from the body when it is null.
            put("token", token)
            put("pin", otp)
            put("memberId", member.id)
            put("location", member.location)
            put("longitude", member.longitude)
            put("latitude", member.latitude)
        }
        var endpoint = "https://api.service.example/pvrest-2/restapi/v3/user/validateotp?" + Util.getDefaultParamsOld()
        endpoint = Util.appendApiKey(endpoint)
        PhoneNumberApi<T>().fire(Request.Method.POST, endpoint, payload, listener)
    }


    suspend fun verifyAutoDetectedPhoneNumber(
        phoneNumber: String?,
        countryCode: String?,
        listener: NetworkResponseListener<T>, member: Member
    ) {

        val payload = JSONObject().apply {
            put("mobileNumber", phoneNumber)
            put("countryCode", countryCode)
            put("memberId", member.id)

        }
        var endPoint: String = "https://api.service.example/pvrest-2/restapi/v3/user/contact/update?" + Util.getDefaultParamsOld()
        endPoint =Util.appendApiKey(endPoint)
        PhoneNumberApi<T>().fire(Request.Method.POST, endPoint, payload, listener)
    }
}

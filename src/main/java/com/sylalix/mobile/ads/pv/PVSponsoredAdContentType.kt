/*
 * Sponsored content type codes; each value string equals its constant's name.
 */
package com.sylalix.mobile.ads.pv

enum class PVSponsoredAdContentType(val value: String) {
    POST("POST"),
    PEOPLE("PEOPLE"),
    SPACE("SPACE"),
    TOPIC("TOPIC"),
    PRODUCT("PRODUCT"),
    DISCOVER("DISCOVER")
}

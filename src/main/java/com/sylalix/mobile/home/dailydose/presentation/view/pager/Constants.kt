/*
 * Shared string constants for loading HTML into the pager's WebViews and tagging them.
 */
package com.sylalix.mobile.home.dailydose.presentation.view.pager

object Constants {
    const val TEXT_HTML_MIME_TYPE = "text/html"
    const val UTF_8_ENCODING = "UTF-8"
    const val TAG_CONFIGURED = "configured"
}

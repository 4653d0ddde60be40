/*
 * An injectable repository with an empty body, created through constructor injection.
 */
package com.sylalix.mobile.paytm.linkaccount.repo

import javax.inject.Inject

class LinkPaytmAccountRepository @Inject constructor() {
}

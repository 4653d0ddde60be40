/*
 * Declares an empty public class with no fields or methods.
 */
package com.sylalix.mobile.pushnotifications.moengage.callbacks;

public class TokenReceivedListener {
}

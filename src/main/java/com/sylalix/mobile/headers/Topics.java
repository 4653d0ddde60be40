/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.sylalix.mobile.headers;

public class Topics {
}

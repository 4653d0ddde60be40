/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.sylalix.mobile.cricket;

public class LiveCricketMatch {
}

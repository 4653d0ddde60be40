/*
 * Empty class with no fields or methods; its instances carry only their type.
 */
package com.sylalix.mobile.headlines;

public class BreakingListItem {
}

/*
 * Declares an empty class with no fields, methods or constructor.
 */
package com.sylalix.mobile.space.company.viewholders;

public class SpaceRedirectionCard {
}

/*
 * Empty class with no fields or methods.
 */
package com.sylalix.mobile.space.product.viewholders;

public class BaseProductViewHolder {
}

/*
 * Names the three icon shapes: heart, thumb and star.
 */
package com.sylalix.mobile.customviews.animationbutton;

public enum IconType {
    Heart,
    Thumb,
    Star
}

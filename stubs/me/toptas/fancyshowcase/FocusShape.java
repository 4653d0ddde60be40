// Stand-in for FancyShowCaseView (not served by any registry): the shape of the highlighted area.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}

/*
 * Contract for showing and hiding a progress dialog after a given delay.
 */
package com.sylalix.mobile.other;

public interface ProgressDialogDisplay {
    public void show(int delay);
    public void hide(int delay);
}

/*
 * Declares a single-method callback that hands one integer to its implementer.
 */
package com.sylalix.mobile.personal;

public interface CallBackInterface {
    void callBack(int p);
}

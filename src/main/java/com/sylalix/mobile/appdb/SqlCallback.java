package com.sylalix.mobile.appdb;

/**
 * One-method callback that receives a result of type T when work completes.
 */
public interface SqlCallback<T> {
    void onComplete(T result);
}

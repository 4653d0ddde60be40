/*
 * Filters broadcasts by UploadService's action, unpacks the upload info, server response and
 * exception extras, and calls one of four empty hooks by status. Subclasses override the hooks
 * they need.
 */
package com.sylalix.mobile.videoupload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives UploadService's status broadcasts and hands each to the matching callback.
 */
public class UploadServiceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores intents with any other action, including a stale one if NAMESPACE changes after
        // registration.
        if (intent == null || !UploadService.getActionBroadcast().equals(intent.getAction())) {
            return;
        }
        UploadInfo uploadInfo = (UploadInfo) intent.getSerializableExtra(UploadService.PARAM_UPLOAD_INFO);
        // Null for progress and cancelled, and for errors that come from an exception.
        ServerResponse serverResponse = (ServerResponse) intent.getSerializableExtra(UploadService.PARAM_SERVER_RESPONSE);
        // Non-null only for errors caused by an exception.
        Exception exception = (Exception) intent.getSerializableExtra(UploadService.PARAM_EXCEPTION);
        // A missing status reads as -1 and, like any unknown value, calls no hook.
        switch (intent.getIntExtra(UploadService.PARAM_STATUS, -1)) {
            case UploadService.STATUS_IN_PROGRESS:
                onProgress(context, uploadInfo);
                break;
            case UploadService.STATUS_COMPLETED:
                onCompleted(context, uploadInfo, serverResponse);
                break;
            case UploadService.STATUS_ERROR:
                onError(context, uploadInfo, serverResponse, exception);
                break;
            case UploadService.STATUS_CANCELLED:
                onCancelled(context, uploadInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Empty by default; progress arrives once per whole-percent change and at the start of each
     * attempt.
     */
    public void onProgress(Context context, UploadInfo uploadInfo) {
    }

    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
    }

    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
    }

    public void onCancelled(Context context, UploadInfo uploadInfo) {
    }
}

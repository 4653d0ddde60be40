/*
 * Declares the background service for image downloads, handing each request to a new
 * ImageDownloadServiceDelegate and reporting 12 as its foreground notification id to
 * PVIntentService.
 */
package com.sylalix.mobile.photos;

import com.sylalix.mobile.appbase.PVIntentService;
import com.sylalix.mobile.appbase.ServiceDelegate;

public class ImageDownloadService extends PVIntentService
{

    public ImageDownloadService()
    {
        super("ImageDownloadService");
    }

    @Override
    protected ServiceDelegate newServiceDelegate() {
        return new ImageDownloadServiceDelegate();
    }

    @Override
    protected int getForegroundNotificationId() {
        return 12;
    }
}

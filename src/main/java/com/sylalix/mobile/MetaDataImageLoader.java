package com.sylalix.mobile;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sylalix.mobile.appbase.AppContext;

/**
 * A second image loader, with its own caches, for metadata images (labels, topics, channels),
 * so they do not push feed images out of the global loader's caches.
 */
public class MetaDataImageLoader extends ImageLoader {

    private static volatile MetaDataImageLoader instance;

    protected MetaDataImageLoader() {
    }

    /**
     * Created and configured on first use.
     */
    public static MetaDataImageLoader getInstance() {
        if (instance == null) {
            synchronized (MetaDataImageLoader.class) {
                if (instance == null) {
                    MetaDataImageLoader loader = new MetaDataImageLoader();
                    loader.init(ImageLoaderConfiguration.createDefault(AppContext.getInstance()));
                    instance = loader;
                }
            }
        }
        return instance;
    }
}

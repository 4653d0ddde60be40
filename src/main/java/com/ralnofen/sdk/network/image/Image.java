package com.ralnofen.sdk.network.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ralnofen.sdk.network.NetworkSDK;
import com.ralnofen.sdk.network.Priority;
import com.ralnofen.sdk.network.internal.GlideExecutorService;
import com.ralnofen.sdk.network.internal.NetworkSDKLogger;
import com.ralnofen.sdk.network.internal.NetworkSDKUtils;
import com.ralnofen.sdk.network.okhttp3.OkHttpUrlLoader;

import java.io.File;

/**
 * Class to handle image downloading , caching and transformations inside ImageView.
 * This class makes use of glide for these operations.
 * <p/>
 * While using load be sure to call the appropriate modifiers and enablers before calling
 * Loader#into()
 *
 * @see Loader
 */
public class Image {

    /**
     * Lazily created by getGlide(); clearMemoryCache() also goes through getGlide().
     */
    private static final String TAG = "Image";
    private static Glide glide;
    public static OkHttpUrlLoader loader;
    /**
     * Read once when the class loads. Paths starting with this prefix are loaded as a File instead
     * of as a string model.
     */
    private static final String extDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * @param imageView ImageView on which request should be cancelled
     */
    public static void cancelRequest(ImageView imageView) {
        // Clears any pending or finished request bound to the view, so a recycled view does not
        // receive an older image.
        Glide.with(getGlide().getContext()).clear(imageView);
    }

    /**
     * @param imageViewTarget SimpleTarget for which request needs to be cancelled
     */
    public static void cancelTargetRequest(SimpleTarget imageViewTarget) {
        Glide.with(getGlide().getContext()).clear(imageViewTarget);
    }

    public static void clearMemoryCache() {
        getGlide().clearMemory();
    }

    /**
     * Returns instance of glide
     */
    public static Glide getGlide() {
        // Double-checked lazy init, so only one Glide instance is built even when several threads
        // race on the first call.
        if (glide == null) {
            synchronized (Image.class) {
                if (glide == null) {
                    // The log level is fixed by whatever NetworkSDK.isLogEnabled() returns on this
                    // first call. Later changes to that flag have no effect here.
                    glide = Glide.get(NetworkSDK.getContext(), new GlideBuilder().
                            setSourceExecutor(new GlideExecutorService()).
                                    setLogLevel(NetworkSDK.isLogEnabled() ? Log.VERBOSE : Log.ERROR));
                }
            }
        }
        return glide;
    }

    /**
     * API to load an image file.
     *
     * @param file
     * @param asBitmap true if image has to be loaded as bitmap
     */
    public static Loader load(File file, boolean asBitmap) {
        return new Loader(file, asBitmap);
    }

    /**
     * API to load an image from a path or url.
     *
     * @param imagePath image path
     */
    public static Loader load(String imagePath) {
        return new Loader(imagePath);
    }

    /**
     * API to load an image from a path or url.
     *
     * @param imagePath image path
     * @param asBitmap  true if image has to be downloaded as bitmap
     */
    public static Loader load(String imagePath, boolean asBitmap) {
        return new Loader(imagePath, asBitmap);
    }

    /**
     * Target that ignores the loaded resource.
     */
    public static class ImageTarget extends SimpleTarget {
        /**
         * Loading into this target still runs the request through Glide's caches, but the result
         * is dropped.
         */
        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        }
    }

    /**
     * Builds a glide request for a single image, either as drawable or as bitmap.
     */
    public static class Loader {
        /**
         * At most one of these two builders is set. Which one depends on asBitmap. Both stay null
         * when the input is empty or missing, and then every modifier and into() does nothing.
         */
        private RequestBuilder<Drawable> requestBuilder;
        private RequestBuilder<Bitmap> requestBitmapBuilder;

        public Loader(String imagePath) {
            // An empty path leaves both builders null, so the whole chain becomes a no-op instead
            // of throwing.
            if (NetworkSDKUtils.isEmpty(imagePath)) {
                NetworkSDKLogger.e(TAG, "ImagePath is empty. Will be ignored");
                return;
            }

            // For example, a path under the external storage root is wrapped in a File. A URL or
            // any other path is handed to Glide as a plain string.
            if (imagePath.startsWith(extDir)) {
                requestBuilder = Image.getGlide().with(Image.getGlide().getContext()).load(new File(imagePath));
            } else {
                requestBuilder = Image.getGlide().with(Image.getGlide().getContext()).load(imagePath);
            }
        }

        /**
         * @param imagePath image path
         * @param asBitmap  true if image has to be downloaded as bitmap
         */
        public Loader(String imagePath, boolean asBitmap) {
            if (NetworkSDKUtils.isEmpty(imagePath)) {
                NetworkSDKLogger.e(TAG, "ImagePath is empty. Will be ignored");
                return;
            }

            // Drawable mode is the default. Bitmap mode is the only one that into(RemoteViews,
            // ...) can deliver.
            if (asBitmap) {
                if (imagePath.startsWith(extDir)) {
                    requestBitmapBuilder = Image.getGlide().with(Image.getGlide().getContext()).asBitmap().load(new File(imagePath));
                } else {
                    requestBitmapBuilder = Image.getGlide().with(Image.getGlide().getContext()).asBitmap().load(imagePath);
                }
            } else if (imagePath.startsWith(extDir)) {
                requestBuilder = Image.getGlide().with(Image.getGlide().getContext()).load(new File(imagePath));
            } else {
                requestBuilder = Image.getGlide().with(Image.getGlide().getContext()).load(imagePath);
            }
        }

        /**
         * Pass application preferred RequestOptions.
         *
         * @param requestOptions
         * @return current instance
         */
        public Loader apply(RequestOptions requestOptions) {
            if (requestOptions == null) {
                return this;
            }

            // Options accumulate on the builder. A later call that sets the same option replaces
            // the earlier value.
            if(requestBuilder!=null){
                requestBuilder.apply(requestOptions);
            } else if(requestBitmapBuilder!=null) {
                requestBitmapBuilder.apply(requestOptions);
            }
            return this;
        }

        public Loader disableAnimation(boolean disableAnimation) {
            if (disableAnimation) {
                if (requestBuilder != null) {
                    requestBuilder.apply(RequestOptions.noAnimation());
                } else if (requestBitmapBuilder != null) {
                    requestBitmapBuilder.apply(RequestOptions.noAnimation());
                }

            }
            return this;
        }

        /**
         * Method to load remote or local image from a file
         *
         * @param file
         * @param asBitmap true to download the image file as Bitmap, false otherwise
         */
        public Loader(File file, boolean asBitmap) {
            // Existence is checked only once, here at construction. If the file is deleted later,
            // the failure surfaces through the load itself.
            if (file == null || !file.exists()) {
                NetworkSDKLogger.e(TAG, "File is null or does not exist. Will be ignored");
                return;
            }

            if(asBitmap) {
                requestBitmapBuilder = Image.getGlide().with(Image.getGlide().getContext()).asBitmap().load(file);
            } else {
                requestBuilder = Image.getGlide().with(Image.getGlide().getContext()).load(file);
            }
        }

        /**
         * Method to load remote or local image from a file
         *
         * @param file
         */
        public Loader(File file) {
            this(file, false);
        }

        /**
         * Method to disable disk and memory caching for the request.
         *
         * @param noDiskCache true if file should not be cached
         * @return current instance of {@link Loader}
         */
        public Loader noDiskCache(boolean noDiskCache) {
            if (noDiskCache) {
                if (requestBuilder != null) {
                    // Both caches are bypassed, so every load of this model fetches and decodes it
                    // again.
                    requestBuilder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
                    requestBuilder.apply(RequestOptions.skipMemoryCacheOf(true));
                } else if (requestBitmapBuilder != null) {
                    requestBitmapBuilder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
                    requestBitmapBuilder.apply(RequestOptions.skipMemoryCacheOf(true));
                }
            }
            return this;
        }

        /**
         * Restricts the request to the cache
         *
         * @param offline true if should not attempt any network call
         * @return current instance
         */
        public Loader offline(boolean offline) {
            if (offline) {
                if (requestBuilder != null) {
                    // If the image is not already cached, the load fails and onError() fires
                    // instead of a network fetch.
                    requestBuilder.apply(new RequestOptions().onlyRetrieveFromCache(true));
                } else if (requestBitmapBuilder != null) {
                    requestBitmapBuilder.apply(new RequestOptions().onlyRetrieveFromCache(true));
                }
            }
            return this;
        }

        /**
         * Sets image for displaying while loading full image and on error
         *
         * @param placeHolderResourceId resource id of image
         * @return current instance
         */
        public Loader placeHolder(int placeHolderResourceId) {
            // Zero means no resource here, so it is ignored. The same image is used both while
            // loading and on failure.
            if (placeHolderResourceId != 0) {
                if (requestBuilder != null) {
                    requestBuilder.apply(RequestOptions.placeholderOf(placeHolderResourceId));
                    requestBuilder.apply(RequestOptions.errorOf(placeHolderResourceId));
                } else if (requestBitmapBuilder != null) {
                    requestBitmapBuilder.apply(RequestOptions.placeholderOf(placeHolderResourceId));
                    requestBitmapBuilder.apply(RequestOptions.errorOf(placeHolderResourceId));
                }
            }
            return this;
        }

        /**
         * Sets drawable for displaying while loading full image and on error
         *
         * @param drawable Drawable
         * @return current instance
         */
        public Loader placeHolder(Drawable drawable) {
            if (drawable != null) {
                if (requestBuilder != null) {
                    requestBuilder.apply(RequestOptions.placeholderOf(drawable));
                    requestBuilder.apply(RequestOptions.errorOf(drawable));
                } else if (requestBitmapBuilder != null) {
                    requestBitmapBuilder.apply(RequestOptions.placeholderOf(drawable));
                    requestBitmapBuilder.apply(RequestOptions.errorOf(drawable));
                }
            }
            return this;
        }

        /**
         * Set Priority for current request
         *
         * @param priority
         * @return current instance
         */
        public Loader priority(Priority priority) {
            if (priority != null) {
                if (requestBuilder != null) {
                    // The SDK priority's enum name is passed to Glide's fromString, so the two
                    // sets of names must stay in step.
                    requestBuilder.apply(RequestOptions.priorityOf(com.bumptech.glide.Priority.fromString(priority.name())));
                }else if (requestBitmapBuilder != null) {
                    requestBitmapBuilder.apply(RequestOptions.priorityOf(com.bumptech.glide.Priority.fromString(priority.name())));
                }
            } else {
                // A null priority is not ignored; it sets the request explicitly to PRIORITY_LOW.
                if (requestBuilder != null) {
                    requestBuilder.apply(RequestOptions.priorityOf(com.bumptech.glide.Priority.fromString(Priority.PRIORITY_LOW.name())));
                }else if (requestBitmapBuilder != null) {
                    requestBitmapBuilder.apply(RequestOptions.priorityOf(com.bumptech.glide.Priority.fromString(Priority.PRIORITY_LOW.name())));
                }
            }
            return this;
        }

        /**
         * API to make glide return the fixed size image on an image load callback
         *
         * @param width
         * @param height
         * @return current instance
         */
        public Loader resize(int width, int height) {
            // Width and height go to overrideOf unchecked, so the result has these exact
            // dimensions rather than the view's size.
            if (requestBuilder != null) {
                requestBuilder.apply(RequestOptions.overrideOf(width, height));
            } else if (requestBitmapBuilder != null) {
                requestBitmapBuilder.apply(RequestOptions.overrideOf(width, height));
            }
            return this;
        }

        /**
         * Method to set transform image.
         *
         * @param bitmapTransformation BitmapTransformation
         * @return current instance of {@link Loader}
         */
        public Loader transform(BitmapTransformation bitmapTransformation) {
            if (bitmapTransformation == null) {
                return this;
            }

            if (requestBuilder != null) {
                requestBuilder.apply(RequestOptions.bitmapTransform(bitmapTransformation));
            } else if (requestBitmapBuilder != null) {
                requestBitmapBuilder.apply(RequestOptions.bitmapTransform(bitmapTransformation));
            }
            return this;
        }

        /**
         * Method to load image inside image view.
         *
         * @param imageView View
         * @param onImageLoadListener listens for network request success and failure
         */
        public void into(final ImageView imageView, final OnImageLoadListener onImageLoadListener, ImageView.ScaleType scaleType) {

            // Nothing was set up, so the view is left untouched and no listener callback fires.
            if(requestBuilder == null && requestBitmapBuilder==null) return;

            RequestListener listener = null;
            if (onImageLoadListener != null) {
                listener = new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                        onImageLoadListener.onError();
                        // Returning false lets Glide go on and show the error image in the view
                        // after the callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        onImageLoadListener.onSuccess(resource);
                        // Returning false lets Glide still set the resource into the view. The
                        // callback runs before that happens.
                        return false;
                    }
                };
            }
            if (scaleType != null) {
                // Bounds adjustment is switched on only together with an explicit scale type. A
                // null scale type leaves both view settings as they are.
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(scaleType);
            }

            if(requestBuilder != null) {
                // A null listener is passed on when no OnImageLoadListener was given.
                requestBuilder.listener(listener);
                requestBuilder.into(imageView);
            } else if(requestBitmapBuilder!=null){
                requestBitmapBuilder.listener(listener);
                requestBitmapBuilder.into(imageView);
            }
        }

        public void into(ImageView imageView, OnImageLoadListener onImageLoadListener) {
            into(imageView, onImageLoadListener, null);
        }

        public void into(ImageView imageView, ImageView.ScaleType scaleType) {
            into(imageView, null, scaleType);
        }

        public void into(ImageView imageView) {
            into(imageView, null, null);
        }

        /**
         * @param simpleTarget a target for which image has to be loaded
         *
         */
        public void into(SimpleTarget simpleTarget) {

            if(requestBuilder != null) {
                requestBuilder.into(simpleTarget);
            } else if(requestBitmapBuilder!=null){
                requestBitmapBuilder.into(simpleTarget);
            }
        }

        /**
         * A method to set image in super target and a listener.
         *
         * @param simpleTarget a target for which image has to be loaded
         * @param onImageLoadListener listener for notifying success and failure
         */
        public void into(final SimpleTarget simpleTarget, final OnImageLoadListener onImageLoadListener) {

            // Same contract as the ImageView variant. The listener returns false, so the target
            // still receives the resource or the failure.
            if(requestBuilder == null && requestBitmapBuilder==null) return;

            RequestListener listener = null;
            if (onImageLoadListener != null) {
                listener = new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target requestTarget, boolean isFirstResource) {
                        onImageLoadListener.onError();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target requestTarget,
							   DataSource dataSource, boolean isFirstResource) {
                        onImageLoadListener.onSuccess(resource);
                        return false;
                    }
                };
            }

            if(requestBuilder != null) {
                requestBuilder.listener(listener);
                requestBuilder.into(simpleTarget);
            } else if(requestBitmapBuilder!=null){
                requestBitmapBuilder.listener(listener);
                requestBitmapBuilder.into(simpleTarget);
            }
        }

        public void into(RemoteViews remoteViews, int appWidgetId, int[] widgetIds) {

            // Only bitmap loaders can feed a widget. A loader built in drawable mode returns here
            // and does nothing.
            if(requestBitmapBuilder == null) return;

            // The bitmap is pushed into the given RemoteViews for these widget ids, using the SDK
            // context.
            AppWidgetTarget target = new AppWidgetTarget(NetworkSDK.getContext(), appWidgetId, remoteViews,
                    widgetIds) {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    // Delegates unchanged, so the parent target updates the widget views.
                    super.onResourceReady(resource, glideAnimation);
                }
            };
            requestBitmapBuilder.into(target);
        }
    }
}

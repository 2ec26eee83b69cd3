/*
 * Loads remote images into ImageView targets through Glide, each method pairing a null or
 * lifecycle guard with one of three shared RequestOptions presets or a per-call variant. Every
 * request is started with App.getInstance(). The Activity, Context or Fragment a caller passes
 * only decides whether the load happens; it does not bind the request to that screen's lifecycle.
 * All presets cache the decoded resource on disk with DiskCacheStrategy.RESOURCE, not the original
 * download.
 */
package com.jalleza.shebaocr.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.app.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /**
     * Base preset with no placeholder or error image, used by loadImage, loadImageWithContext and
     * loadImageWithListener, and cloned by loadImageWithPlaceholder.
     */
    private static RequestOptions cacheOptions = new RequestOptions().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));

    /**
     * Shows the default header icon both while loading and on failure; loadImageForFragment uses
     * it too.
     */
    private static RequestOptions headerOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_default_header)
            .error(R.mipmap.icon_default_header)
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));

    /**
     * dontAnimate drops the transition when the banner appears, and the banner drawable covers
     * both loading and failure.
     */
    private static RequestOptions bannerOptions = new RequestOptions()
            .dontAnimate()
            .placeholder(R.mipmap.banner)
            .error(R.mipmap.banner)
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));

    public static void loadImage(Activity context, String url, ImageView target) {
        if (context.isFinishing()) return;
        Glide.with(App.getInstance())
                .load(url)
                .apply(cacheOptions)
                .into(target);
    }

    public static void loadImageWithContext(Context context, String url, ImageView target) {
        if (context == null) return;
        Glide.with(App.getInstance())
                .load(url)
                .apply(cacheOptions)
                .into(target);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView target, int errorImg) {
        if (context == null) return;
        // Copy the shared options so the placeholder does not leak into other loads
        Glide.with(App.getInstance())
                .load(url)
                .apply(cacheOptions.clone().placeholder(errorImg).error(errorImg))
                .into(target);
    }



    /**
     * The listener receives Glide's load-failed and resource-ready callbacks for this request
     * only, alongside the plain cache preset.
     */
    public static void loadImageWithListener(Context context, String url, ImageView targetView, RequestListener<Drawable> listener) {
        if (context == null) {
            return;
        }
        Glide.with(App.getInstance())
                .load(url)
                .listener(listener)
                .apply(cacheOptions)
                .into(targetView);
    }

    public static void loadHeaderImage(Context context, String url, ImageView target) {
        if (context == null) return;
        Glide.with(App.getInstance())
                .load(url)
                .apply(headerOptions)
                .into(target);
    }

    public static void loadImageForFragment(Fragment fragment, String url, ImageView target) {
        // A detached fragment skips the load; this variant uses the header placeholder preset, not
        // the plain cache preset.
        if (fragment.isDetached()) return;
        Glide.with(App.getInstance())
                .load(url)
                .apply(headerOptions)
                .into(target);
    }

    public static void loadImageCacheOnly(Context context, String url, ImageView target) {
        if (context == null) return;
        // Builds a fresh options object on each call, with the same disk strategy as cacheOptions
        // and no placeholder or error image.
        Glide.with(App.getInstance())
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(target);
    }

    public static void loadBannerImage(Context context, String url, ImageView target) {
        if (context == null) return;
        Glide.with(App.getInstance())
                .load(url)
                .apply(bannerOptions)
                .into(target);
    }

}

/*
 * Adapts Glide to the image-engine interface of the photo picker library, as one lazily created
 * shared instance. Each load method starts a Glide request tied to the given context's lifecycle
 * and puts the result into the view.
 */
package com.drarono.lrwc;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * @describe: 图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the first check from each building one.
     */
    public static GlideEngine getInstance() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String photoUrl, ImageView imageView) {
        Glide.with(context).load(photoUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, String gifUrl, ImageView imageView) {


        // asBitmap decodes the GIF as a still bitmap, so the view shows a single frame and no
        // animation.
        Glide.with(context).asBitmap().load(gifUrl).into(imageView);
    }

    @Override
    public void loadGif(Context context, String gifUrl, ImageView imageView) {
        Glide.with(context).asGif().load(gifUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String url, int maxWidth, int maxHeight) throws Exception {
        // Blocks until Glide has loaded and scaled the image within maxWidth by maxHeight, so it
        // must run off the main thread, where Glide rejects a blocking get; load failures surface
        // as the thrown exception.
        return Glide.with(context).asBitmap().load(url).submit(maxWidth, maxHeight).get();
    }
}

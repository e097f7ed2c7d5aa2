// Stand-in for EasyPhotos, not served.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, String photoUrl, ImageView imageView);

    void loadGifAsBitmap(Context context, String gifUrl, ImageView imageView);

    void loadGif(Context context, String gifUrl, ImageView imageView);

    Bitmap getCacheBitmap(Context context, String url, int maxWidth, int maxHeight) throws Exception;
}

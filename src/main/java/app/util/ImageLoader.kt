package app.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Loads images with Glide. A resource id of 0 means no placeholder / no error image; a radius above
 * 0 (pixels) crops the image to the view and rounds its corners.
 */
object ImageLoader {

    fun load(
        context: Context,
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0,
        radius: Int = 0
    ) {
        // Glide refuses to start a load for a destroyed activity.
        if (context is Activity && context.isDestroyed) {
            return
        }
        var request = Glide.with(context).load(url)
        if (placeholder != 0) {
            request = request.placeholder(placeholder)
        }
        if (error != 0) {
            request = request.error(error)
        }
        if (radius > 0) {
            request = request.transform(CenterCrop(), RoundedCornersTransformation(radius, 0))
        }
        request.into(imageView)
    }

    fun loadRoundedImage(context: Context, url: String?, imageView: ImageView, radius: Int) {
        load(context, url, imageView, radius = radius)
    }
}

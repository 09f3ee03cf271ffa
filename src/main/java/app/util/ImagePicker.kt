package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Opens PictureSelector's gallery and preview screens. The picked images come back to the
 * activity's onActivityResult with the given request code; obtainResult reads them from the
 * result intent.
 */
object ImagePicker {

    /**
     * Picks one image (e.g. an avatar). Crop settings are used only with enableCrop, and only when
     * they are above 0. The result is compressed when that makes it smaller.
     */
    fun openGallery(
        activity: Activity,
        selected: List<LocalMedia>?,
        enableCrop: Boolean,
        aspectX: Int,
        aspectY: Int,
        cropW: Int,
        cropH: Int,
        requestCode: Int
    ) {
        val model = PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine)
            .selectionMode(PictureConfig.SINGLE)
            .isCompress(true)
            .isEnableCrop(enableCrop)
        if (enableCrop) {
            if (aspectX > 0 && aspectY > 0) {
                model.withAspectRatio(aspectX, aspectY)
            }
            if (cropW > 0 && cropH > 0) {
                model.cropImageWideHigh(cropW, cropH)
            }
        }
        if (!selected.isNullOrEmpty()) {
            model.selectionData(selected)
        }
        model.forResult(requestCode)
    }

    /**
     * Picks up to maxCount images; the already selected ones start checked, so the result is the
     * whole new selection.
     */
    fun pickImages(
        activity: Activity,
        maxCount: Int,
        selected: List<LocalMedia>,
        enableCamera: Boolean,
        requestCode: Int
    ) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine)
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(maxCount)
            .isCamera(enableCamera)
            .isCompress(true)
            .selectionData(selected)
            .forResult(requestCode)
    }

    /**
     * Full-screen preview of the images, starting at position.
     */
    fun previewImages(activity: Activity, position: Int, media: List<LocalMedia>) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine)
            .openExternalPreview(position, media)
    }

    /**
     * The images in a picker result; empty when there is no result.
     */
    fun obtainResult(data: Intent?): MutableList<LocalMedia> {
        return ArrayList(PictureSelector.obtainMultipleResult(data))
    }

    /**
     * The picker draws its thumbnails and previews through this.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView,
            longImageView: SubsamplingScaleImageView?,
            callback: OnImageCompleteCallback?
        ) {
            Glide.with(context).load(url).into(imageView)
            callback?.onHideLoading()
        }

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }
    }
}

package com.tornebex.partyorganize.data.bindadapter

import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The binding adapters the data-binding Impls call from executeBindings (static, so the binding
 * component needs no instance of it).
 */
object CustomBindAdapter {

    /** Corner radius of list images, in dp. */
    private const val CORNER_RADIUS_DP = 6

    /**
     * Loads [url] into [view], centre-cropped with rounded corners on the [cornerType] sides. An
     * empty or null url clears the image.
     */
    @JvmStatic
    fun loadRoundedCorners(view: ImageView, url: String?, cornerType: RoundedCornersTransformation.CornerType?) {
        val radius = (CORNER_RADIUS_DP * view.resources.displayMetrics.density).toInt()
        Glide.with(view)
            .load(url)
            .transform(
                CenterCrop(),
                RoundedCornersTransformation(radius, 0, cornerType ?: RoundedCornersTransformation.CornerType.ALL)
            )
            .into(view)
    }

    /** Loads [url] into [view] cut to a circle, with [placeholder] while loading and [error] on failure. */
    @JvmStatic
    fun loadCircle(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        Glide.with(view)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(placeholder)
            .error(error)
            .into(view)
    }

    /** Installs [listener] (or removes the listener when null) on [button]. */
    @JvmStatic
    fun checkChange(button: CompoundButton, listener: CompoundButton.OnCheckedChangeListener?) {
        button.setOnCheckedChangeListener(listener)
    }

    /** Shows the text of [editText] in clear when [show] is true, masked otherwise; keeps the cursor at the end. */
    @JvmStatic
    fun showPwd(editText: EditText, show: Boolean) {
        editText.transformationMethod = if (show) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        editText.setSelection(editText.text?.length ?: 0)
    }
}

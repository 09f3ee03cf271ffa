/*
 * Shows an undimmed dialog with a transparent window, holding a rounded dark panel with a drawn
 * type icon above the message, then closes it on a timer. onCreate builds the views from
 * dialog_toast. onStart posts the auto-dismiss runnable on the window's decor view, and onStop
 * removes it, so the timer only runs while the dialog is started. The timer closes the dialog
 * through dismissSafely, which checks the owning activity first. TypeIcon draws the ring and glyph
 * with one stroke paint scaled by screen density.
 */
package com.tornebex.partyorganize.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.tornebex.partyorganize.R

/**
 * A short-lived message box in the middle of the screen: an icon for the type above the text.
 * It closes itself DURATION_MS after it is shown.
 */
class ToastDialog(
    context: Context,
    private val type: Type,
    private val message: CharSequence
) : Dialog(context) {

    enum class Type { FINISH, ERROR, WARN }

    /**
     * A single Runnable instance, so that removeCallbacks in onStop cancels the exact object
     * posted in onStart.
     */
    private val autoDismiss = Runnable { dismissSafely() }

    init {
        // Only an Activity context gives an owner. With any other context ownerActivity stays
        // null, and dismissSafely skips its destroyed check.
        if (context is Activity) {
            setOwnerActivity(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_toast)
        // A clear window background and zero dim leave only the rounded panel visible over the
        // unchanged screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)

        val density = context.resources.displayMetrics.density
        findViewById<View>(R.id.toast_root)?.background = GradientDrawable().apply {
            // The CC alpha over black gives a partly see-through panel. The 8dp corner radius is
            // converted to pixels with the density.
            setColor(0xCC000000.toInt())
            cornerRadius = 8 * density
        }
        findViewById<ImageView>(R.id.toast_icon)?.setImageDrawable(TypeIcon(type, density))
        findViewById<TextView>(R.id.toast_message)?.text = message
    }

    override fun onStart() {
        super.onStart()
        // The callback runs on the main thread DURATION_MS after the dialog starts. A dialog shown
        // again posts a fresh one.
        window?.decorView?.postDelayed(autoDismiss, DURATION_MS)
    }

    override fun onStop() {
        // Cancelled before the dialog stops, so a dialog closed early does not receive a late
        // dismiss call.
        window?.decorView?.removeCallbacks(autoDismiss)
        super.onStop()
    }

    /**
     * The owning screen may already be gone when the delay ends; then there is nothing to close.
     */
    private fun dismissSafely() {
        val owner = ownerActivity
        if (owner != null && owner.isDestroyed) {
            return
        }
        try {
            // Skips the call when the dialog is already hidden.
            if (isShowing) {
                dismiss()
            }
        } catch (e: IllegalArgumentException) {
            // The window was already removed together with its activity.
        }
    }

    /**
     * White ring with a tick (FINISH), a cross (ERROR) or an exclamation mark (WARN).
     */
    private class TypeIcon(private val type: Type, density: Float) : Drawable() {
        /**
         * 40dp intrinsic size, for example 120px at density 3. It applies when the ImageView sizes
         * itself to the drawable.
         */
        private val size = (40 * density).toInt()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 3 * density
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        override fun getIntrinsicWidth(): Int = size

        override fun getIntrinsicHeight(): Int = size

        override fun draw(canvas: Canvas) {
            val b = bounds
            // Uses the shorter side so the icon stays square and centred inside bounds that are
            // not square.
            val s = minOf(b.width(), b.height()).toFloat()
            val left = b.exactCenterX() - s / 2
            val top = b.exactCenterY() - s / 2
            val stroke = paint.strokeWidth
            // The stroke straddles the circle's radius. Taking one stroke width off the radius
            // keeps the ring's outer edge inside the icon square.
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), s / 2 - stroke, paint)
            // Glyph coordinates are fractions of the icon size.
            fun x(f: Float) = left + s * f
            fun y(f: Float) = top + s * f
            when (type) {
                Type.FINISH -> {
                    val path = Path()
                    // The tick runs down-right to its low point, then up to the upper right.
                    path.moveTo(x(0.28f), y(0.52f))
                    path.lineTo(x(0.44f), y(0.67f))
                    path.lineTo(x(0.72f), y(0.36f))
                    canvas.drawPath(path, paint)
                }
                Type.ERROR -> {
                    canvas.drawLine(x(0.35f), y(0.35f), x(0.65f), y(0.65f), paint)
                    canvas.drawLine(x(0.65f), y(0.35f), x(0.35f), y(0.65f), paint)
                }
                Type.WARN -> {
                    canvas.drawLine(x(0.5f), y(0.27f), x(0.5f), y(0.58f), paint)
                    // With the round cap, the point is drawn as a dot one stroke wide.
                    canvas.drawPoint(x(0.5f), y(0.72f), paint)
                }
            }
        }

        override fun setAlpha(alpha: Int) {
            // Alpha and colour filter go to the one shared paint, so they affect the ring and the
            // glyph alike.
            paint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
            invalidateSelf()
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    companion object {
        const val DURATION_MS = 2000L
    }
}

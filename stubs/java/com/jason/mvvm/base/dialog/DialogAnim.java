// Stand-in for com.jason.mvvm.base.dialog.DialogAnim of the com.jason.mvvm MVVM framework (not
// served): window animation styles for BaseDialog. The framework's own animation styles are not
// here, so the nearest platform styles are used.
package com.jason.mvvm.base.dialog;

public final class DialogAnim {

    /** Keep the dialog theme's own window animation. */
    public static final int ANIM_DEFAULT = -1;

    /** Zoom in and out. */
    public static final int ANIM_SCALE = android.R.style.Animation_Dialog;

    /** Slide up from and down to the bottom edge. */
    public static final int ANIM_BOTTOM = android.R.style.Animation_InputMethod;

    private DialogAnim() {
    }
}

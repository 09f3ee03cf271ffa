package app.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;

/**
 * A borderless dialog built by {@link Builder}. Besides show(), it can be shown as a drop-down
 * under a view, like a pop-up menu.
 */
public class CommonDialog extends android.app.Dialog {

    public CommonDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Shows the dialog with its top-left corner at the anchor's bottom-left corner, moved by the
     * offsets (pixels), without dimming what is behind it.
     */
    public void showAsDropDown(@NonNull View anchor, int xOff, int yOff) {
        Window window = getWindow();
        if (window != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The window is placed inside the area below the status bar, so its top is subtracted.
            Rect visibleFrame = new Rect();
            anchor.getWindowVisibleDisplayFrame(visibleFrame);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0] + xOff;
            params.y = location[1] + anchor.getHeight() + yOff - visibleFrame.top;
            window.setAttributes(params);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        show();
    }

    /**
     * Collects the content view and window settings; create() makes the dialog once and returns
     * the same one afterwards. B is the subclass, so the setters chain without casts.
     */
    public static class Builder<B extends Builder<B>> {
        private final FragmentActivity activity;
        private final FrameLayout contentParent;
        private View contentView;
        private CommonDialog dialog;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int styleRes = 0;

        public Builder(@NonNull FragmentActivity activity) {
            this.activity = activity;
            // Only a parent for inflating, so the layout's own width and height are kept.
            this.contentParent = new FrameLayout(activity);
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setLayout(@LayoutRes int layoutId) {
            contentView = LayoutInflater.from(activity).inflate(layoutId, contentParent, false);
            return self();
        }

        /**
         * Window width in pixels (wrap content by default).
         */
        public B setWidth(int width) {
            this.width = width;
            return self();
        }

        /**
         * Window animation style.
         */
        public B setStyle(@StyleRes int styleRes) {
            this.styleRes = styleRes;
            return self();
        }

        /**
         * Looks the view up in the content set with setLayout.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            if (contentView == null) {
                throw new IllegalStateException("setLayout must be called before findViewById");
            }
            return contentView.findViewById(id);
        }

        @NonNull
        public Context getContext() {
            return activity;
        }

        /**
         * Null until create() has run.
         */
        @Nullable
        public CommonDialog getDialog() {
            return dialog;
        }

        public CommonDialog create() {
            if (dialog == null) {
                if (contentView == null) {
                    throw new IllegalStateException("setLayout must be called before create");
                }
                dialog = new CommonDialog(activity);
                dialog.setContentView(contentView);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (styleRes != 0) {
                        window.setWindowAnimations(styleRes);
                    }
                }
            }
            return dialog;
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}

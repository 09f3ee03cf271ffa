// Stand-in for com.jason.mvvm.base.dialog.BaseDialog of the com.jason.mvvm MVVM framework (not
// served): an AppCompatDialog and the self-typed Builder the app's dialogs extend.
package com.jason.mvvm.base.dialog;

import android.content.Context;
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
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

public class BaseDialog extends AppCompatDialog {

    public BaseDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the content view from setLayout on; create() (or the first show()) builds the dialog
     * around it. Setters called after that apply to the dialog too.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final FragmentActivity activity;
        private View contentView;
        private BaseDialog dialog;
        private int animStyle = DialogAnim.ANIM_DEFAULT;
        private int gravity = Gravity.NO_GRAVITY;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(@NonNull FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * Inflates the dialog's content; findViewById looks into it from then on.
         */
        public B setLayout(@LayoutRes int layoutId) {
            contentView = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
            if (dialog != null) {
                dialog.setContentView(contentView);
            }
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int animStyle) {
            this.animStyle = animStyle;
            if (dialog != null) {
                applyWindow(dialog);
            }
            return (B) this;
        }

        /**
         * Where the window sits on the screen (Gravity constants). Without it the dialog is centred,
         * or at the bottom with DialogAnim.ANIM_BOTTOM.
         */
        public B setGravity(int gravity) {
            this.gravity = gravity;
            if (dialog != null) {
                applyWindow(dialog);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            if (contentView == null) {
                throw new IllegalStateException("Call setLayout before findViewById");
            }
            return contentView.findViewById(id);
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        public Context getContext() {
            return activity;
        }

        /** The dialog built by create(); null before. */
        @Nullable
        public BaseDialog getDialog() {
            return dialog;
        }

        public BaseDialog create() {
            if (contentView == null) {
                throw new IllegalArgumentException("Call setLayout before create");
            }
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            BaseDialog created = new BaseDialog(activity);
            created.setContentView(contentView);
            created.setCancelable(cancelable);
            created.setCanceledOnTouchOutside(canceledOnTouchOutside);
            applyWindow(created);
            dialog = created;
            return created;
        }

        /**
         * Builds the dialog on the first call; does nothing while the activity is finishing.
         */
        public void show() {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (dialog == null) {
                create();
            }
            dialog.show();
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        private void applyWindow(BaseDialog target) {
            Window window = target.getWindow();
            if (window == null) {
                return;
            }
            if (animStyle != DialogAnim.ANIM_DEFAULT) {
                window.setWindowAnimations(animStyle);
            }
            int windowGravity = gravity;
            if (windowGravity == Gravity.NO_GRAVITY) {
                windowGravity = animStyle == DialogAnim.ANIM_BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
            }
            window.setGravity(windowGravity);
            if ((windowGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}

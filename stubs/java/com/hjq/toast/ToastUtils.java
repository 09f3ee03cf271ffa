// Stand-in for the Toaster library (getActivity/ToastUtils 9.x, package com.hjq.toast): shows toasts through
// android.widget.Toast with a custom view.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BlackToastStyle;
import com.hjq.toast.style.IToastStyle;

/**
 * Global toast helper: one style and one gravity for every toast, the newest toast replaces the
 * one still showing. Call {@link #init(Application)} once before {@link #show(CharSequence)}.
 */
public final class ToastUtils {

    /** Messages longer than this stay on screen for Toast.LENGTH_LONG. */
    private static final int SHORT_MESSAGE_LENGTH = 20;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Application application;
    private static IToastStyle style = new BlackToastStyle();
    private static boolean hasGravity;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;
    private static Toast currentToast;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(IToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void setGravity(int toastGravity, int x, int y) {
        hasGravity = true;
        gravity = toastGravity;
        xOffset = x;
        yOffset = y;
    }

    /**
     * Shows the text; empty text is ignored. May be called from any thread.
     */
    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN_HANDLER.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (currentToast != null) {
            currentToast.cancel();
        }
        int duration = text.length() > SHORT_MESSAGE_LENGTH ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(application, text, duration);
        TextView view = style.createView(application);
        view.setText(text);
        toast.setView(view);
        if (hasGravity) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
        currentToast = toast;
    }
}

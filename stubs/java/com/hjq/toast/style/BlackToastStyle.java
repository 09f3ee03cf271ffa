// Stand-in for the Toaster library (getActivity/ToastUtils 9.x, package com.hjq.toast): the black toast style.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * White text on a translucent black rounded rectangle.
 */
public class BlackToastStyle implements IToastStyle {

    private static final int BACKGROUND_COLOR = 0xB3000000;

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(5);
        int horizontal = dp(context, 24);
        int vertical = dp(context, 16);
        textView.setPadding(horizontal, vertical, horizontal, vertical);

        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_COLOR);
        background.setCornerRadius(dp(context, 10));
        textView.setBackground(background);
        return textView;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}

/*
 * Wraps the Tencent X5 WebView so it can act as an AndroidX ScrollingView, forwarding the
 * horizontal and vertical scroll checks to the inner view returned by getView().
 */
package com.tornebex.partyorganize.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ScrollingView;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView implements ScrollingView {
    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Asks the wrapped view, which holds the rendered page's scroll state.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return this.getView().canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return this.getView().canScrollVertically(direction);
    }
}

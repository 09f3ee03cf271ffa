// Stand-in for MarqueeView (sunfusheng, package com.sunfusheng.marqueeview): a ViewFlipper that shows one
// line of text per item and flips through them.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical text marquee: each message is a single-line TextView; with more than one message the
 * view flips to the next one every {@link #FLIP_INTERVAL_MS} milliseconds, the new line sliding in
 * from below.
 *
 * @param <T> the item type; its text is {@link IMarqueeItem#marqueeMessage()} or toString()
 */
public class MarqueeView<T> extends ViewFlipper {

    private static final int FLIP_INTERVAL_MS = 3000;
    private static final int ANIMATION_DURATION_MS = 500;
    private static final int TEXT_SIZE_SP = 14;

    private final List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL_MS);
    }

    /** The shown items; clearing it does not change the lines already shown. */
    public List<T> getMessages() {
        return messages;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows the items of the list (copied), one per line, and starts flipping. */
    public void startWithList(List<T> list) {
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
        start();
    }

    /** Shows a single line of text. */
    @SuppressWarnings("unchecked")
    public void startWithText(String text) {
        messages.clear();
        messages.add((T) text);
        start();
    }

    private void start() {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        for (int position = 0; position < messages.size(); position++) {
            addView(createLine(position, messages.get(position)));
        }
        if (messages.size() > 1) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            startFlipping();
        } else {
            setInAnimation(null);
            setOutAnimation(null);
        }
    }

    private TextView createLine(int position, T item) {
        TextView textView = new TextView(getContext());
        textView.setText(textOf(item));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        textView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, textView);
            }
        });
        return textView;
    }

    private static CharSequence textOf(Object item) {
        if (item instanceof IMarqueeItem) {
            return ((IMarqueeItem) item).marqueeMessage();
        }
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        return String.valueOf(item);
    }

    private static Animation slide(float fromYFraction, float toYFraction) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYFraction, Animation.RELATIVE_TO_SELF, toYFraction);
        animation.setDuration(ANIMATION_DURATION_MS);
        return animation;
    }

    /** Tap on the shown line: its position in the list and its TextView. */
    public interface OnItemClickListener {

        void onItemClick(int position, TextView textView);
    }
}

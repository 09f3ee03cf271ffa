// Stand-in for BannerViewPager (zhpan, package com.zhpan.bannerview): an auto-scrolling, looping banner over
// ViewPager2 with a page indicator.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A banner: pages from a {@link BaseBannerAdapter} in a ViewPager2, looping and turning to the next
 * page every {@link #AUTO_PLAY_INTERVAL_MS} while its lifecycle is resumed and nobody touches it,
 * with a slider indicator at the bottom. Configure with the chainable setters, then
 * {@link #create()}; later data comes through {@link #refreshData(List)}.
 *
 * @param <T> the item type
 */
public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {

    public static final int INDICATOR_GRAVITY_CENTER = 0;
    public static final int INDICATOR_GRAVITY_START = 1;
    public static final int INDICATOR_GRAVITY_END = 2;

    /** The checked slider jumps to the new page. */
    public static final int INDICATOR_SLIDE_MODE_NORMAL = 0;
    /** The checked width moves gradually from slider to slider while swiping. */
    public static final int INDICATOR_SLIDE_MODE_SCALE = 4;

    private static final int AUTO_PLAY_INTERVAL_MS = 3000;
    private static final int DEFAULT_SCROLL_DURATION_MS = 500;
    private static final int INDICATOR_MARGIN_DP = 10;

    private final ViewPager2 viewPager;
    private final BannerIndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlay = this::showNextPageAndContinue;

    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private int scrollDuration = DEFAULT_SCROLL_DURATION_MS;
    private boolean created;
    private boolean paused;
    private ValueAnimator pageTurn;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new BannerIndicatorView(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        int margin = Math.round(INDICATOR_MARGIN_DP * context.getResources().getDisplayMetrics().density);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(indicatorView, indicatorParams);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (adapter != null) {
                    indicatorView.setPosition(adapter.toItemPosition(position), positionOffset);
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> bannerAdapter) {
        adapter = bannerAdapter;
        adapter.setOnPageClickListener(onPageClickListener);
        return this;
    }

    /** Pauses auto-play while the lifecycle is not resumed and stops it when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    /** Called with the tapped page view and the item's position in the list. */
    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        if (adapter != null) {
            adapter.setOnPageClickListener(listener);
        }
        return this;
    }

    /** How long auto-play takes to move one page, in milliseconds. */
    public BannerViewPager<T> setScrollDuration(int durationMs) {
        scrollDuration = durationMs;
        return this;
    }

    /** {@link #INDICATOR_GRAVITY_CENTER}, {@link #INDICATOR_GRAVITY_START} or {@link #INDICATOR_GRAVITY_END}. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorView.gravity = gravity;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int heightPx) {
        indicatorView.sliderHeight = heightPx;
        indicatorView.requestLayout();
        return this;
    }

    /** {@link #INDICATOR_SLIDE_MODE_NORMAL} or {@link #INDICATOR_SLIDE_MODE_SCALE}. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorView.slideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorView.normalColor = normalColor;
        indicatorView.checkedColor = checkedColor;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gapPx) {
        indicatorView.sliderGap = gapPx;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidthPx, int checkedWidthPx) {
        indicatorView.normalWidth = normalWidthPx;
        indicatorView.checkedWidth = checkedWidthPx;
        indicatorView.invalidate();
        return this;
    }

    /** Builds the banner from the settings and the adapter's current items, and starts auto-play. */
    public void create() {
        if (adapter == null) {
            throw new IllegalStateException("BannerViewPager: setAdapter must be called before create");
        }
        viewPager.setAdapter(adapter);
        created = true;
        showFirstPage();
    }

    /** Replaces the items and shows the first one. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) {
            throw new IllegalStateException("BannerViewPager: setAdapter must be called before refreshData");
        }
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        if (created) {
            showFirstPage();
        }
    }

    private void showFirstPage() {
        if (pageTurn != null) {
            pageTurn.cancel(); // ends its fake drag, which would refuse the jump below
        }
        indicatorView.setPageCount(adapter.getListSize());
        viewPager.setCurrentItem(startPage(), false);
        startAutoPlay();
    }

    /** A page in the middle of the repeated rounds, so the banner can move either way. */
    private int startPage() {
        return adapter.isLooping() ? adapter.getListSize() * (BaseBannerAdapter.LOOP_MULTIPLIER / 2) : 0;
    }

    private void startAutoPlay() {
        stopAutoPlay();
        if (created && !paused && adapter.isLooping()) {
            handler.postDelayed(autoPlay, AUTO_PLAY_INTERVAL_MS);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlay);
    }

    private void showNextPageAndContinue() {
        int next = viewPager.getCurrentItem() + 1;
        if (next >= adapter.getItemCount()) {
            viewPager.setCurrentItem(startPage(), false);
        } else if (!scrollWithDuration()) {
            viewPager.setCurrentItem(next, true);
        }
        startAutoPlay();
    }

    /** Drags to the next page over {@link #scrollDuration}; false if that is not possible. */
    private boolean scrollWithDuration() {
        int distance = viewPager.getWidth();
        if (distance <= 0 || scrollDuration <= 0 || viewPager.isFakeDragging() || !viewPager.beginFakeDrag()) {
            return false;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(scrollDuration);
        int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (viewPager.isFakeDragging()) {
                viewPager.fakeDragBy(-(value - dragged[0]));
            }
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
            }
        });
        animator.start();
        pageTurn = animator;
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            paused = false;
            if (adapter != null) {
                startAutoPlay();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            paused = true;
            stopAutoPlay();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopAutoPlay();
            source.getLifecycle().removeObserver(this);
        }
    }

    /** A tap on a page: the page view and the item's position in the list. */
    public interface OnPageClickListener {

        void onPageClick(View clickedView, int position);
    }
}

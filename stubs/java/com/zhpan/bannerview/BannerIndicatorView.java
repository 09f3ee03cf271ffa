// Stand-in for BannerViewPager (zhpan, package com.zhpan.bannerview): the page indicator drawn over the banner.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A row of rounded sliders, one per item; the slider of the shown item has the checked width and
 * colour. In scale mode the widths follow the swipe.
 */
class BannerIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF slider = new RectF();

    private int pageCount;
    private int currentPosition;
    private float positionOffset;

    int normalColor = 0x80FFFFFF;
    int checkedColor = 0xFFFFFFFF;
    int normalWidth;
    int checkedWidth;
    int sliderHeight;
    int sliderGap;
    int gravity = BannerViewPager.INDICATOR_GRAVITY_CENTER;
    int slideMode = BannerViewPager.INDICATOR_SLIDE_MODE_NORMAL;

    BannerIndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        normalWidth = Math.round(6 * density);
        checkedWidth = normalWidth;
        sliderHeight = normalWidth;
        sliderGap = normalWidth;
    }

    void setPageCount(int count) {
        pageCount = count;
        currentPosition = 0;
        positionOffset = 0;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    void setPosition(int position, float offset) {
        currentPosition = position;
        // Any mode other than scale falls back to normal here, including modes such as smooth or
        // worm that the public indicator library animates: the offset is dropped and the checked
        // slider jumps to the new page.
        positionOffset = slideMode == BannerViewPager.INDICATOR_SLIDE_MODE_SCALE ? offset : 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), sliderHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount <= 1) {
            return;
        }
        float totalWidth = (pageCount - 1) * (normalWidth + sliderGap) + checkedWidth;
        float left;
        if (gravity == BannerViewPager.INDICATOR_GRAVITY_START) {
            left = getPaddingLeft();
        } else if (gravity == BannerViewPager.INDICATOR_GRAVITY_END) {
            left = getWidth() - getPaddingRight() - totalWidth;
        } else {
            left = (getWidth() - totalWidth) / 2f;
        }
        int nextPosition = (currentPosition + 1) % pageCount;
        float extraWidth = checkedWidth - normalWidth;
        float radius = sliderHeight / 2f;
        for (int i = 0; i < pageCount; i++) {
            float width = normalWidth;
            if (i == currentPosition) {
                width += extraWidth * (1 - positionOffset);
            } else if (i == nextPosition) {
                width += extraWidth * positionOffset;
            }
            boolean checked = (i == currentPosition && positionOffset < 0.5f)
                    || (i == nextPosition && positionOffset >= 0.5f);
            paint.setColor(checked ? checkedColor : normalColor);
            slider.set(left, 0, left + width, sliderHeight);
            canvas.drawRoundRect(slider, radius, radius, paint);
            left += width + sliderGap;
        }
    }
}

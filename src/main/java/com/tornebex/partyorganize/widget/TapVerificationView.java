/*
 * Shows a square tap puzzle: the characters of verifyText are drawn at random, non-overlapping
 * spots and tilts over a scaled background, and the user must tap them in text order. onMeasure
 * sizes the view and the bitmap. onDraw either shuffles a new layout (randomize true) or redraws
 * the saved layout with numbered tap markers, and onTouchEvent records each tap by region index.
 * regions, charPositions and charAngles share one index order, with index 0 holding the last
 * character. When every character is tapped, the joined indices are compared with verifyNumber and
 * resultHandler reports the result.
 */
package com.tornebex.partyorganize.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TapVerificationView extends View {

    public Bitmap background;
    public Bitmap scaledBitmap;
    public Paint bitmapPaint, textPaint, circlePaint, numberPaint;
    public String verifyText = "";
    /**
     * Expected tap sequence as a decimal number whose digits are region indices, e.g. 3210 for
     * four characters.
     */
    public int verifyNumber = 0;
    public boolean randomize = true;
    public Random random;
    /**
     * Hit boxes of the drawn characters, rebuilt on every onDraw; a region's list index is the
     * identifier stored in tapOrder.
     */
    public List<Region> regions = new ArrayList<>();
    public List<Point> charPositions = new ArrayList<>();
    public List<Integer> charAngles = new ArrayList<>();
    /**
     * Region indices in the order they were tapped; when its size reaches the text length, the
     * check runs.
     */
    public List<Integer> tapOrder = new ArrayList<>();
    public List<Point> tapPoints = new ArrayList<>();
    public int width;
    public int height;
    public RectF bounds;
    public VerifyListener verifyListener;
    /**
     * Runs on the main thread; what 1 means success, and any other value shows a failure toast,
     * then resets the puzzle after 1000 ms before telling the listener.
     */
    public Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (verifyListener != null) verifyListener.onVerified(true);
            } else {
                Toast.makeText(getContext(), "验证失败!", Toast.LENGTH_SHORT).show();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                        if (verifyListener != null) verifyListener.onVerified(false);
                    }
                }, 1000);
            }
        }
    };

    public interface VerifyListener {
        void onVerified(boolean success);
    }

    public TapVerificationView(Context context) {
        this(context, null);
    }

    public TapVerificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TapVerificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = BitmapFactory.decodeResource(getResources(), 2131230898);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(Color.parseColor("#FFFFFFFF"));
        textPaint.setShadowLayer(3.0F, 2.0F, 2.0F, Color.BLACK);
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE);

        numberPaint = new Paint();

        random = new Random();

        // verifyText is still empty here, so the loop does not run and verifyNumber stays 0 until
        // setVerifyText is called.
        for (int i = verifyText.length() - 1; i > -1; i--) {
            verifyNumber = (int) (verifyNumber + i * Math.pow(10, i));
        }
    }

    public final boolean isInsideRegion(int x, int y) {
        for (Region r : regions) {
            if (r.contains(x, y)) return true;
        }
        return false;
    }

    public Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
        int width = src.getWidth();
        int height = src.getHeight();
        Matrix m = new Matrix();
        // Separate x and y factors stretch the source to exactly the target size, e.g. 300x200 to
        // 600x600 uses factors 2 and 3.
        m.postScale((float) dstWidth / width, (float) dstHeight / height);
        return Bitmap.createBitmap(src, 0, 0, width, height, m, true);
    }

    public final int measureSize(int defSize, int measureSpec) {
        int result = defSize;
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // UNSPECIFIED falls back to defSize; AT_MOST and EXACTLY both take the full spec size.
        switch (specModel) {
            case MeasureSpec.UNSPECIFIED:
                result = defSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * 重置
     */
    public void reset() {
        charPositions.clear();
        charAngles.clear();
        tapOrder.clear();
        tapPoints.clear();
        // Makes the next onDraw pick fresh positions and angles.
        randomize = true;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Regions are re-added below in drawing order, which keeps their indices aligned with
        // charPositions and charAngles.
        regions.clear();
        //绘制背景
        canvas.drawBitmap(scaledBitmap, null, bounds, bitmapPaint);
        //随机位置,角度绘制文字
        if (randomize) {
            charPositions.clear();
            charAngles.clear();
            tapOrder.clear();
            tapPoints.clear();

            int index = 0;
            while (index < verifyText.length()) {
                // Takes characters from last to first, so region 0 belongs to the final character
                // of the text.
                String str = String.valueOf(verifyText.charAt(verifyText.length() - index - 1));
                int charWidth = (int) textPaint.measureText(str);

                canvas.save();
                // The bounds keep the charWidth square inside the view; width and height must
                // exceed charWidth, or nextInt throws.
                int x = random.nextInt(this.width - charWidth);
                int y = random.nextInt(height - charWidth);

                // Picks a new spot until none of the new box's four corners lies inside an earlier
                // character's box.
                while (isInsideRegion(x, y) || isInsideRegion(x, y + charWidth) || isInsideRegion(x + charWidth, y) || isInsideRegion(x + charWidth, y + charWidth)) {
                    x = random.nextInt(this.width - charWidth);
                    y = random.nextInt(height - charWidth);
                }
                charPositions.add(new Point(x, y));
                canvas.translate(x, y);

                // Tilt of 0 to 29 degrees, rotating about the character's top-left corner.
                int angle = random.nextInt(30);
                charAngles.add(angle);
                canvas.rotate(angle);

                // The baseline sits charWidth below the origin, so the glyph falls roughly inside
                // the square hit box.
                canvas.drawText(str, 0, charWidth, textPaint);

                regions.add(new Region(x, y, x + charWidth, y + charWidth));
                canvas.restore();

                index++;
            }
        } else {
            //按照规定的位置、角度绘制文本
            for (int i = 0; i < verifyText.length(); i++) {
                String str = String.valueOf(verifyText.charAt(verifyText.length() - i - 1));
                int charWidth = (int) textPaint.measureText(str);
                canvas.save();
                int x = charPositions.get(i).x;
                int y = charPositions.get(i).y;
                int angle = charAngles.get(i);
                canvas.translate(x, y);
                canvas.rotate(angle);
                canvas.drawText(str, 0, charWidth, textPaint);
                regions.add(new Region(x, y, x + charWidth, y + charWidth));
                canvas.restore();
            }
            //绘制点击标记及数字
            for (Point p : tapPoints) {
                String text = "" + (tapPoints.indexOf(p) + 1);
                // The marker radius is a third of the character size, e.g. width 600 gives text
                // size 100 and radius 33.
                int radius = width / 6 / 3;
                numberPaint.setTextSize(radius);
                canvas.drawCircle(p.x, p.y, radius, circlePaint);
                Rect rect = new Rect();
                numberPaint.getTextBounds(text, 0, 1, rect);
                int w = rect.width();
                int h = rect.height();
                // Offsets by half the measured text bounds to centre the number on the tap point.
                canvas.drawText(text, p.x - w / 2, p.y + h / 2, numberPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = getSuggestedMinimumWidth();
        width = measureSize(defaultWidth, widthMeasureSpec);
        // Forces a square view; the height spec is ignored.
        height = width;

        // Rescaled on every measure pass, so onDraw draws a bitmap already at view size into
        // bounds.
        scaledBitmap = scaleBitmap(background, width, height);
        bounds = new RectF(0, 0, width, height);
        // Six character widths fit across the view.
        textPaint.setTextSize(width / 6);

        setMeasuredDimension(width, height);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            for (Region r : regions
            ) {
                if (r.contains(x, y)) {
                    // Freezes the layout, so the redraw requested below keeps the characters in
                    // place and adds markers.
                    randomize = false;
                    int tapIndex = regions.indexOf(r);
                    // A region already tapped is not recorded twice, nor sends the result again.
                    if (!tapOrder.contains(tapIndex)) {
                        tapOrder.add(tapIndex);
                        tapPoints.add(new Point(x, y));
                    } else {
                        continue;
                    }
                    // For the text "ABCD", tapping A, B, C, D hits regions 3, 2, 1, 0, which gives
                    // "3210" and equals verifyNumber.
                    if (tapOrder.size() == verifyText.length()) {
                        StringBuilder result = new StringBuilder();
                        for (Integer anIndex : tapOrder
                        ) {
                            result.append(anIndex);
                        }
                        if (Integer.parseInt(result.toString()) == verifyNumber) {
                            resultHandler.sendEmptyMessage(1);
                        } else {
                            resultHandler.sendEmptyMessage(0);
                        }
                    }
                    invalidate();
                }
            }
        }
        // Returning false on ACTION_DOWN stops the rest of the gesture from reaching this view, so
        // each tap is handled on its down event alone.
        return false;
    }

    public void setVerifyListener(VerifyListener listener) {
        verifyListener = listener;
    }

    public void setVerifyText(String verifyText) {
        this.verifyText = verifyText;
        verifyNumber = 0;
        // Sums i*10^i; for length 4 this is 3*1000+2*100+1*10+0 = 3210, the reversed region
        // indices of a correct tap order.
        for (int i = verifyText.length() - 1; i > -1; i--) {
            verifyNumber = (int) (verifyNumber + i * Math.pow(10, i));
        }
        // New text needs a fresh random layout.
        randomize = true;
        invalidate();
    }

}

/*
 * Builds styled text one segment at a time. A SpanBuilder holds the pending segment and its style
 * fields. Each apply() call appends that segment to a shared SpannableStringBuilder, attaches one
 * span for each style that is set, and resets those styles so they do not carry into the next
 * segment. append() flushes the pending segment before taking new text, and build() flushes the
 * last segment and returns the accumulated result. The style fields are public, so callers use the
 * few setters or assign fields directly before the next flush.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.tornebex.partyorganize.MyApp;

/**
 * Holds only the builder type and its static factory.
 */
public class SpanUtils {
    /**
     * Mutable chain with no synchronization: its fields describe one pending segment, while
     * builder holds every segment already applied, so each instance belongs to one caller on one
     * thread.
     */
    public static class SpanBuilder {
        public Bitmap bitmap;
        public Drawable drawable;
        public Uri uri;
        public ClickableSpan clickSpan;
        public Layout.Alignment alignment;
        public String fontFamily;
        public String url;
        public boolean bold;
        public boolean italic;
        public boolean boldItalic;
        public boolean underline;
        public boolean strikethrough;
        public boolean superscript;
        public boolean subscript;
        /**
         * These four flags pick which image field apply() turns into an ImageSpan. When several
         * are set, bitmap wins, then drawable, then uri, then drawableResId, and only the chosen
         * flag and field are reset.
         */
        public boolean hasBitmap;
        public boolean hasDrawable;
        public boolean hasUri;
        public boolean hasResId;
        /**
         * When set, apply() adds a BulletSpan using bulletGapWidth and bulletColor.
         */
        public boolean hasBullet;
        /**
         * When set, apply() adds a LeadingMarginSpan from leadingFirst for the first line and
         * leadingRest for the other lines.
         */
        public boolean hasLeadingMargin;
        public boolean hasBlur;    // 是否设置模糊
        public BlurMaskFilter.Blur blurStyle;
        public int leadingRest;    // 其余行的缩进值
        public int leadingFirst;   // 第一行的缩进值
        public int bulletGapWidth;
        public int bulletColor;
        /**
         * Sentinel for foregroundColor, backgroundColor and quoteColor. apply() adds the matching
         * span only when a field differs from this value, then writes the sentinel back into that
         * field.
         */
        public int unsetColor = 0x12000000;
        /**
         * Flags for most spans. apply() resets this to SPAN_EXCLUSIVE_EXCLUSIVE after every
         * segment, so a custom value covers one segment only.
         */
        public int spanFlags;
        /**
         * For both relativeSize and scaleX, -1 means unset, matching the checks in apply().
         */
        public float relativeSize;
        public float scaleX;
        public float blurRadius;
        public CharSequence text;
        /**
         * Collects every applied segment; build() returns this same instance.
         */
        public SpannableStringBuilder builder;

        @DrawableRes
        public int drawableResId;
        @ColorInt
        public int foregroundColor;
        @ColorInt
        public int backgroundColor;
        @ColorInt
        public int quoteColor;

        /**
         * @param text 通过setSpan()需要被设置span的文本
         */
        public SpanBuilder(@NonNull CharSequence text) {
            // Every style starts unset, so the first apply() adds only the spans the caller sets
            // after construction.
            this.text = text;
            this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = unsetColor;
            this.backgroundColor = unsetColor;
            this.quoteColor = unsetColor;
            this.relativeSize = -1;
            this.scaleX = -1;
            this.builder = new SpannableStringBuilder();
        }

        /**
         * 追加点击事件
         *
         * @param clickSpan click span
         * @return span builder
         */
        public SpanBuilder setClickSpan(@NonNull ClickableSpan clickSpan) {
            // apply() attaches this object as-is over the current segment, then clears the field.
            this.clickSpan = clickSpan;
            return this;
        }


        /**
         * 追加文本
         *
         * @param text 需要被span的文本
         */
        public SpanBuilder append(@NonNull CharSequence text) {
            // Flushes the previous text with its pending styles before replacing it, so setters
            // called after append() style only the new text. Example:
            // create("a").setForegroundColor(c).append("b") colours only "a".
            apply(); // apply the previous text
            this.text = text;
            return this;
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        /**
         * Applies the last pending segment. Example:
         * create("ab").setForegroundColor(c).append("cd").build() yields "abcd" with colour c over
         * [0,2) only.
         */
        public SpannableStringBuilder build() {
            apply();    // build时应用所有的span
            return builder;
        }

        public final void apply() {
            // The range is taken from the builder length before and after appending, so the spans
            // cover exactly this segment. For "cd" after "ab", start is 2 and end is 4.
            int start = builder.length();
            builder.append(this.text);
            int end = builder.length();
            if (foregroundColor != unsetColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = unsetColor;
            }
            if (backgroundColor != unsetColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = unsetColor;
            }
            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingFirst, leadingRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != unsetColor) {
                // Quote and bullet spans are paragraph styles and are set with flags 0 instead of
                // spanFlags.
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = unsetColor;
            }
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }
            if (strikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethrough = false;
            }
            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underline = false;
            }
            if (superscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscript = false;
            }
            if (subscript) {
                builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscript = false;
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }
            if (italic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }
            if (boldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }
            if (fontFamily != null) {
                builder.setSpan(new TypefaceSpan(fontFamily), start, end, spanFlags);
                fontFamily = null;
            }
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            if (hasBitmap || hasDrawable || hasUri || hasResId) {
                // Adds at most one ImageSpan per segment; it is drawn in place of the segment's
                // characters.
                if (hasBitmap) {
                    // Bitmap, Uri and resource images need a Context, which comes from
                    // MyApp.Companion.getContext(). A Drawable image does not need one.
                    builder.setSpan(new ImageSpan(MyApp.Companion.getContext(), bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    builder.setSpan(new ImageSpan(MyApp.Companion.getContext(), uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    builder.setSpan(new ImageSpan(MyApp.Companion.getContext(), drawableResId), start, end, spanFlags);
                    drawableResId = 0;
                    hasResId = false;
                }
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, spanFlags);
                clickSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (hasBlur) {
                // Only hasBlur gates this span; blurRadius and blurStyle are used as the caller
                // left them and are not reset.
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }
            // restore
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }

    /**
     * @param text 需要被span的文本
     * @return SpanBuilder
     */
    public static SpanBuilder create(@NonNull CharSequence text) {
        // Same as new SpanBuilder(text); the text becomes the first pending segment.
        return new SpanBuilder(text);
    }
}

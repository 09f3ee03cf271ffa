// Stand-in for MarqueeView (sunfusheng, package com.sunfusheng.marqueeview): an item that supplies its own text.
package com.sunfusheng.marqueeview;

/**
 * An item of {@link MarqueeView} whose shown text is not its toString().
 */
public interface IMarqueeItem {

    CharSequence marqueeMessage();
}

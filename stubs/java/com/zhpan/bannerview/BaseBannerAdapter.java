// Stand-in for BannerViewPager (zhpan, package com.zhpan.bannerview): the adapter base a banner's pages come from.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a {@link BannerViewPager}: each item is shown in a page inflated from
 * {@link #getLayoutId(int)} and filled by {@link #bindData}. With more than one item the pages
 * repeat ({@link #LOOP_MULTIPLIER} rounds), so the banner can keep scrolling forward.
 *
 * @param <T> the item type
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /** How many times the items repeat when the banner loops. */
    static final int LOOP_MULTIPLIER = 1000;

    private final List<T> items = new ArrayList<>();
    private BannerViewPager.OnPageClickListener onPageClickListener;

    /** The page layout for the view type. */
    public abstract int getLayoutId(int viewType);

    /**
     * Fills a page.
     *
     * @param position the item's index in the list (not the repeated page index)
     * @param pageSize the number of items
     */
    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 requires pages that fill it
        page.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(page);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int pagePosition) {
        int position = toItemPosition(pagePosition);
        bindData(holder, items.get(position), position, items.size());
        holder.itemView.setOnClickListener(view -> {
            if (onPageClickListener != null) {
                onPageClickListener.onPageClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return isLooping() ? items.size() * LOOP_MULTIPLIER : items.size();
    }

    int getListSize() {
        return items.size();
    }

    boolean isLooping() {
        return items.size() > 1;
    }

    int toItemPosition(int pagePosition) {
        return items.isEmpty() ? 0 : pagePosition % items.size();
    }

    void setItems(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    void setOnPageClickListener(BannerViewPager.OnPageClickListener listener) {
        onPageClickListener = listener;
    }
}

// Stand-in for LoopingViewPager's adapter (com.asksira.loopingviewpager, not served by any registry): a small working replacement, a PagerAdapter that, when infinite, adds a copy of the last item before the first and of the first after the last, so the in-tree LoopingViewPager can wrap around.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected final Context context;
    protected List<T> itemList;
    protected final boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    /** Creates the page view for an item of the list. */
    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    /** Fills the page view with the item at listPosition. */
    protected abstract void bindView(View convertView, int listPosition, int viewType);

    /** The view type of the item at listPosition; one type unless a subclass says otherwise. */
    protected int getItemViewType(int listPosition) {
        return 0;
    }

    public boolean isInfinite() {
        return isInfinite;
    }

    /** The number of real items, without the two wrap-around copies. */
    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    private boolean loops() {
        return isInfinite && getListCount() > 1;
    }

    @Override
    public int getCount() {
        return loops() ? getListCount() + 2 : getListCount();
    }

    private int toListPosition(int position) {
        if (!loops()) {
            return position;
        }
        int count = getListCount();
        if (position == 0) {
            return count - 1;
        }
        if (position == count + 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int listPosition = toListPosition(position);
        int viewType = getItemViewType(listPosition);
        View view = inflateView(viewType, container, listPosition);
        bindView(view, listPosition, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after notifyDataSetChanged, since the list may have changed under them.
        return POSITION_NONE;
    }
}

/*
 * destroyItem detaches a page and pushes it onto a scrap list. instantiateItem pops the most
 * recently scrapped page, if any, and hands it to getView as convertView, or hands it null
 * otherwise. Subclasses must accept either case and return a view for the position. That returned
 * view is itself the page key, which isViewFromObject checks by identity.
 */
package com.ixsaren.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that hands pages removed from the pager back to getView as convertView, the way a
 * ListView adapter reuses rows.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    // 移除后待复用的页面
    private List<View> scrapViews = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = null;
        if (!scrapViews.isEmpty()) {
            convertView = scrapViews.remove(scrapViews.size() - 1);
        }
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrapViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check is enough because instantiateItem returns the very view it adds to the
        // container.
        return view == object;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}

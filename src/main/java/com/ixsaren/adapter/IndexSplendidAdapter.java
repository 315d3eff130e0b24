/*
 * Drives an endlessly looping image pager. getCount reports a huge page count and getPosition
 * folds each page index back onto the list, so swiping past the last item brings back the first.
 * Each page shows an image from a fixed server prefix plus the item's picture path. Clicking it
 * opens the detail screen for that item, unless the item's URL is the placeholder that marks a
 * non-link.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.bean.Common;
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.util.DevLog;
import com.ixsaren.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexSplendidAdapter extends RecyclingPagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Common> datas = new ArrayList<>();

    public IndexSplendidAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Logs the new size on every set. An empty list gives the pager no pages to request.
     */
    public void setList(List<Common> list) {
        this.datas = list;
        DevLog.e("+++++size:"+datas.size());
    }

    @Override
    public int getCount() {
        // Pages wrap around endlessly; getPosition maps them back onto the list. An empty list
        // has no pages.
        return datas.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    /**
     * The modulo maps a page index onto the list: with 3 items, page 7 gives 7 % 3 = 1. An empty
     * list would divide by zero, which getCount prevents by reporting no pages.
     */
    public int getPosition(int position) {
        return position % datas.size();
    }

    /**
     * No pager state is kept: restoreState ignores what it is given and saveState returns null.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState()
    {
        return null;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        final Common bean = datas.get(getPosition(position));
        View v = view;
        if (view == null) {
            // Reuses the recycled view when one is given. Inflating against the container with
            // attachToRoot false keeps the XML layout params without adding the view yet.
            v = LayoutInflater.from(context).inflate(R.layout.tripindex_item, container, false);
        }
        ImageView viewPagecontent = (ImageView) v.findViewById(R.id.trip_index_item_image);
        ImageLoader.getInstance().displayImage("http://www.server.example:8080" + bean.getPicurl(), viewPagecontent, ImageLoaderUtils.getInstance()
                .initOptions());

        // A new listener is set on each bind so that a recycled page opens the item it now shows.
        // For type "img_link" the URL is passed as the id, for type "img" the item id is passed,
        // and other types pass only the type.
        viewPagecontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if(!"javascript:void(0);".equals(bean.getUrl())){
                  Intent intent = new Intent();
                  if ("img_link".equals(bean.getType())){
                      intent.putExtra("id", bean.getUrl());
                  }else if ("img".equals(bean.getType())){
                      intent.putExtra("id", bean.getId());
                  }
                  intent.putExtra("type", bean.getType());
                  intent.setClass(context, NewsDetailActivity.class);
                  context.startActivity(intent);
              }
            }
        });
        return viewPagecontent;
    }

}

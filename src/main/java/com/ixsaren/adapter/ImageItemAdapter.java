/*
 * Grid adapter whose items are plain server-relative image paths. Each cell inflates
 * imageitem_item once and caches its ImageView in a holder stored as the view tag. On every bind
 * it asks the image loader for the prefix plus path, getItem returns the path string, and the
 * position serves as the id.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片九宫格适配器，每格一张图片，地址是服务器上的路径
 */
public class ImageItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> datas = new ArrayList<>();

    public ImageItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, so whatever the caller later adds or removes is what getCount
     * reports.
     */
    public void setList(List<String> list) {
        this.datas = list;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.imageitem_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Runs on every bind, not only for new cells. This way a recycled cell is reloaded with
        // the path for its current position.
        ImageLoader.getInstance().displayImage("http://www.server.example:8080" + datas.get(i), holder.iv_icon, ImageLoaderUtils.getInstance().initOptions());
        return view;
    }

    class ViewHolder {
        public ImageView iv_icon;

        public ViewHolder(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.item_iv);
        }
    }
}

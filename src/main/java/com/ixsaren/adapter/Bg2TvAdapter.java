/*
 * Feeds a list view with rows of one layout, each showing an image, a name and an info text; the
 * image URL is a fixed server prefix plus the item's picture path. The caller supplies the items
 * through setList. getView recycles rows through a ViewHolder stored in each view's tag, so the
 * view lookups and the background change run only when a row is first inflated.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.bean.Common;
import com.ixsaren.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class Bg2TvAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Common> datas = new ArrayList<>();

    public Bg2TvAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy and does not notify, so call
     * notifyDataSetChanged afterwards to redraw. A null list makes getCount throw.
     */
    public void setList(List<Common> list) {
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
        final Common bean = datas.get(i);
        if (view == null) {
            // Inflating with a null parent ignores the layout params declared on the row's root in
            // the XML.
            view = inflater.inflate(R.layout.bg_2_tv_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ImageLoader.getInstance().displayImage("http://www.server.example:8080" +bean.getPicurl() , holder.iv_icon, ImageLoaderUtils.getInstance().initOptions());

        holder.tv_title.setText(bean.getName());
        holder.tv_titlecontent.setText(bean.getInfo());



        return view;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_title;
        public TextView tv_titlecontent;
        public LinearLayout linear_item;

        public ViewHolder(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.item_iv);
            tv_title = (TextView) view.findViewById(R.id.item_tv_title);
            tv_titlecontent = (TextView) view.findViewById(R.id.item_tv_titlecontent);
            linear_item=(LinearLayout)view.findViewById(R.id.linear_item);
            // Sets the row background to 100 of 255 alpha, about 40% opaque. This runs once per
            // inflated row, and linear_item must have a background, since getBackground would
            // otherwise return null.
            linear_item.getBackground().setAlpha(100);
        }
    }
}

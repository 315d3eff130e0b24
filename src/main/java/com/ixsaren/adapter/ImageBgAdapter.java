/*
 * List adapter over Common items that shows each item's picture and title. The layout is chosen
 * through the constructor, so subclasses reuse the same binding with other row layouts. Rows
 * follow the view-holder pattern: a new row is inflated once and tagged with its holder, and
 * recycled rows read the holder back from the tag. Pictures are fetched by the image loader from a
 * fixed server prefix plus the item's path.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.bean.Common;
import com.ixsaren.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片和标题的列表：今日淘菩新闻大图背景，也是文明单位、视频、品牌横向列表的行
 */
public class ImageBgAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Common> datas = new ArrayList<>();
    private int layout;

    public ImageBgAdapter(Context context) {
        this(context, R.layout.imagebg_item);
    }

    /**
     * The given layout must contain item_iv and item_tv_title, because ViewHolder looks up those
     * two views.
     */
    protected ImageBgAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<Common> list) {
        // Keeps the caller's list itself rather than a copy, so later edits by the caller change
        // what getCount and getView see.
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
        // The position doubles as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        final Common bean = datas.get(i);
        if (view == null) {
            view = inflater.inflate(layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The path is appended to the fixed server prefix. The request targets the holder's view,
        // so a recycled row is loaded with the picture for its new position.
        ImageLoader.getInstance().displayImage("http://www.server.example:8080" + bean.getPicurl(), holder.iv_icon, ImageLoaderUtils.getInstance().initOptions());

        holder.tv_title.setText(bean.getTitle());
        return view;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_title;

        public ViewHolder(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.item_iv);
            tv_title = (TextView) view.findViewById(R.id.item_tv_title);
        }
    }
}

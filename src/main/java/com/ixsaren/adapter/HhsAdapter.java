/*
 * Fills a list with rows showing an image, a title, a vote count, a date and an info text; the
 * image URL is a fixed server prefix plus the item's picture path. setList supplies the items.
 * getView reuses inflated rows through a ViewHolder kept in each view's tag and rebinds every
 * field on each call.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.bean.Common;
import com.ixsaren.ui.activity.ImagePagerActivity;
import com.ixsaren.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class HhsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Common> datas = new ArrayList<>();

    public HhsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list without copying or notifying, so call notifyDataSetChanged after
     * replacing it. A null list makes getCount throw.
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
            view = inflater.inflate(R.layout.hhs_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ImageLoader.getInstance().displayImage("http://www.server.example:8080" +bean.getPicurl() , holder.iv_icon, ImageLoaderUtils.getInstance().initOptions());

        holder.tv_title.setText(bean.getTitle());
        // The label means "current votes:", so a vote number of 12 shows as that label followed by
        // 12.
        holder.tv_num.setText("当前票数："+bean.getVnum());
        holder.tv_time.setText(bean.getOpat());
        holder.tv_content.setText(bean.getInfo());
        // Sets the background alpha to 100 of 255 on every bind, not only when the row is
        // inflated. linear_item needs a background drawable, or getBackground returns null.
        holder.rel.getBackground().setAlpha(100);


        return view;
    }

    private void imageBrower(Context context, int position, String[] urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * Field names and view ids differ here: tv_time is found by item_tv_titlecontent and shows the
     * date, and rel is the RelativeLayout with the id linear_item.
     */
    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_title,tv_time,tv_content;
        public TextView tv_num;
        public RelativeLayout rel;

        public ViewHolder(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.item_iv);
            tv_title = (TextView) view.findViewById(R.id.item_tv_title);
            tv_time = (TextView) view.findViewById(R.id.item_tv_titlecontent);
            tv_content = (TextView) view.findViewById(R.id.item_content);
            tv_num = (TextView) view.findViewById(R.id.item_num);
            rel=(RelativeLayout)view.findViewById(R.id.linear_item);
        }
    }
}

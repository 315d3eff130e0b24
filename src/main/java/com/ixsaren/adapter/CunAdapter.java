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
 * 文明村列表：图片、名称、简介；也是图片在右的新闻列表的行
 */
public class CunAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Common> datas = new ArrayList<>();
    private int layout;

    public CunAdapter(Context context) {
        this(context, R.layout.cun_item);
    }

    protected CunAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
        inflater = LayoutInflater.from(context);
    }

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
            view = inflater.inflate(layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ImageLoader.getInstance().displayImage("http://www.server.example:8080" + bean.getPicurl(), holder.iv_icon, ImageLoaderUtils.getInstance().initOptions());

        holder.tv_title.setText(bean.getTitle());
        holder.tv_titlecontent.setText(getContent(bean));
        return view;
    }

    /**
     * 标题下面一行：简介
     */
    protected String getContent(Common bean) {
        return bean.getInfo();
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_title;
        public TextView tv_titlecontent;

        public ViewHolder(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.item_iv);
            tv_title = (TextView) view.findViewById(R.id.item_tv_title);
            tv_titlecontent = (TextView) view.findViewById(R.id.item_tv_titlecontent);
        }
    }
}

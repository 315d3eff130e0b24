/*
 * Shows Key items as a list of names, one TextView per row taken from shop_item_tv_name in the
 * key_item layout. Rows follow the view-holder pattern: inflation and the view lookup happen only
 * when no row is recycled, and otherwise the holder stored in the tag is reused. getItem returns
 * the Key itself and the position serves as the id.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellara.cascade.R;
import com.bellara.cascade.model.Key;

import java.util.ArrayList;
import java.util.List;

/**
 * 字典项列表适配器，每行显示一个名称
 */
public class KeyAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Key> datas = new ArrayList<>();

    public KeyAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        final Key bean = datas.get(i);
        if (view == null) {
            view = inflater.inflate(R.layout.key_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the name is displayed. The id stays available through the Key object that getItem
        // returns.
        holder.tv_name.setText(bean.getName());
        return view;
    }

    class ViewHolder {
        public TextView tv_name;

        public ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.shop_item_tv_name);
        }
    }
}

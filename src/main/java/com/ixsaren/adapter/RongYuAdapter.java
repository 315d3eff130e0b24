/*
 * Lists honor entries, each showing an award status, an issue date and the honor name in two text
 * views. getView reuses rows through a ViewHolder kept in each view's tag and rebinds all text on
 * each call.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.R;
import com.ixsaren.bean.RongYu;

import java.util.ArrayList;
import java.util.List;

public class RongYuAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<RongYu> datas = new ArrayList<>();

    public RongYuAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list with no copy or notify, so call notifyDataSetChanged after setting
     * it. A null list makes getCount throw.
     */
    public void setList(List<RongYu> list) {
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
        RongYu bean = datas.get(i);
        if (view == null) {
            view = inflater.inflate(R.layout.myrongyu_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Only the exact string "0" shows 未颁发 (not awarded). Any other value, including null,
        // shows 已颁发 (awarded), and putting the constant first avoids a NullPointerException on
        // null.
        if ("0".equals(bean.getIsaward())) {
            holder.tv_status.setText("未颁发");
        } else {
            holder.tv_status.setText("已颁发");
        }

        // The prefix means "issue time:" and is followed by the entry's date text.
        holder.tv_date.setText("发放时间："+bean.getOpat());

        holder.tv_title.setText(bean.getHonorname());


        holder.tv_title2.setText(bean.getHonorname());


        return view;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_title;
        public TextView tv_title2;
        public TextView tv_date;
        public TextView tv_status;

        public ViewHolder(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.item_iv_icon);
            tv_title = (TextView) view.findViewById(R.id.item_tv_title);
            tv_title2 = (TextView) view.findViewById(R.id.item_tv_title2);
            tv_date = (TextView) view.findViewById(R.id.item_tv_date);
            tv_status = (TextView) view.findViewById(R.id.item_tv_status);
        }
    }
}

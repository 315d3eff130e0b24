/*
 * Lists reward entries, each showing an issue date and a reward name. Tapping the name opens
 * ImageActivity through ActivityUtil.leftToRightActivity. getView reuses rows through a ViewHolder
 * kept in each view's tag.
 */
package com.ixsaren.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.R;
import com.ixsaren.bean.JiangLi;
import com.ixsaren.ui.activity.ImageActivity;
import com.ixsaren.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class JiangLIAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<JiangLi> datas=new ArrayList<>();

    public JiangLIAdapter(Context context){
        this.context=context;
        inflater= LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list with no copy or notify, so call notifyDataSetChanged after setting
     * it. A null list makes getCount throw.
     */
    public void setList(List<JiangLi> list){
        this.datas=list;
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

        ViewHolder holder=null;
        JiangLi bean=datas.get(i);
        if (view==null){
            view=inflater.inflate(R.layout.myjiangli_item,null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }


        // The prefix means "issue time:" and is followed by the entry's date text.
        holder.tv_date.setText("发放时间："+bean.getOpat());

        holder.tv_title2.setText(bean.getWinningname());

        // A listener is set on every bind, so a recycled row's old listener is replaced rather
        // than added to.
        holder.tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // or the click throws ClassCastException. No row data goes along with the launch.
                ActivityUtil.getInstance().leftToRightActivity((Activity) context, ImageActivity.class);
            }
        });


        return view;
    }

    class ViewHolder{
        public ImageView iv_icon;
        public TextView tv_title2;
        public TextView tv_date;
        public TextView tv_status;

        public ViewHolder(View view){
            iv_icon=(ImageView)view.findViewById(R.id.item_iv_icon);
            tv_title2=(TextView)view.findViewById(R.id.item_tv_title2);
            tv_date=(TextView)view.findViewById(R.id.item_tv_date);
        }
    }
}

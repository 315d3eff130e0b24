/*
 * Lists projects in rows of the pm_item layout. Each row shows an image (a fixed server prefix
 * plus the project's image path), the name, group name, date, status name, head count, progress
 * score and sign-up count. setList supplies the projects. getView reuses inflated rows through a
 * ViewHolder kept in each view's tag, so lookups run once per inflated row while every field is
 * rebound on each call.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.bean.Pm;
import com.ixsaren.ui.activity.ImagePagerActivity;
import com.ixsaren.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class PmAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Pm> datas = new ArrayList<>();

    public PmAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list itself and does not notify, so call notifyDataSetChanged after it.
     * A null list makes getCount throw.
     */
    public void setList(List<Pm> list) {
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
        final Pm bean = datas.get(i);
        if (view == null) {
            // Inflating with a null parent drops the root's XML layout params.
            // GlobalSearchAdapter's project rows use the same layout and ids.
            view = inflater.inflate(R.layout.pm_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        ImageLoader.getInstance().displayImage("http://www.server.example:8080" + bean.getPimg(), holder.iv_icon, ImageLoaderUtils.getInstance().initOptions());

        holder.tv_title.setText(bean.getPname());
        holder.tv_teamname.setText(bean.getGroupname());
        holder.tv_date.setText(bean.getOpat());
        holder.tv_status.setText(bean.getPstatus_name());

        // Counts get the suffix 人 (people) and the score gets %, so a score of 75 shows "75%" and
        // a sign-up number of 8 shows "8人".
        holder.tv_count.setText(bean.getPnum() + "人");
        holder.tv_jindu.setText(bean.getScore() + "%");
        holder.tv_baomingcount.setText(bean.getSign_num() + "人");


        return view;
    }

    private void imageBrower(Context context, int position, String[] urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_title;
        public TextView tv_teamname;
        public TextView tv_count;
        public TextView tv_baomingcount;
        public TextView tv_status;
        public TextView tv_jindu;
        public TextView tv_date;
        public TextView tv_line;

        /**
         * tv_teamname is found by the id pm_item_tv_pmname and is bound to the group name.
         */
        public ViewHolder(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.pm_item_iv_icon);
            tv_title = (TextView) view.findViewById(R.id.pm_item_tv_title);
            tv_teamname = (TextView) view.findViewById(R.id.pm_item_tv_pmname);
            tv_count = (TextView) view.findViewById(R.id.pm_item_tv_count);
            tv_baomingcount = (TextView) view.findViewById(R.id.pm_item_tv_baomingcount);
            tv_status = (TextView) view.findViewById(R.id.pm_item_tv_status);
            tv_jindu = (TextView) view.findViewById(R.id.pm_item_tv_jindu);
            tv_date = (TextView) view.findViewById(R.id.pm_item_tv_date);
            tv_line=(TextView)view.findViewById(R.id.pm_item_tv_line);
        }
    }
}

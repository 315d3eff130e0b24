/*
 * Team list adapter. Each row from team_item binds a round avatar, the group name, and the
 * labelled member count and service time from a Team item. The four views are looked up only for
 * newly inflated rows and are cached in a holder on the row's tag. The avatar is fetched by the
 * image loader from a fixed server prefix plus pimg.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.bean.Team;
import com.ixsaren.util.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队列表适配器：头像、团队名、团队人数、服务时长
 */
public class TeamAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Team> datas = new ArrayList<>();

    public TeamAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Kept by reference, so later changes the caller makes to the list are what the adapter
     * reports.
     */
    public void setList(List<Team> list) {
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
        final Team bean = datas.get(i);
        if (view == null) {
            view = inflater.inflate(R.layout.team_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The circular view is an ImageView, so the image loader fills it like any other. The
        // request is bound to the holder's view, so a recycled row gets its new avatar.
        ImageLoader.getInstance().displayImage("http://www.server.example:8080" + bean.getPimg(), holder.iv_icon, ImageLoaderUtils.getInstance().initOptions());

        holder.tv_title.setText(bean.getGroupname());
        // Count and duration are appended to fixed labels exactly as received, with no formatting.
        // A null value prints as "null".
        holder.tv_teamcount.setText("团队人数：" + bean.getPnum());
        holder.tv_servicetime.setText("服务时长：" + bean.getServicetime());
        return view;
    }

    class ViewHolder {
        public CircleImageView iv_icon;
        public TextView tv_title;
        public TextView tv_teamcount;
        public TextView tv_servicetime;

        public ViewHolder(View view) {
            iv_icon = (CircleImageView) view.findViewById(R.id.team_item_iv_icon);
            tv_title = (TextView) view.findViewById(R.id.team_item_tv_title);
            tv_teamcount = (TextView) view.findViewById(R.id.team_item_tv_teamcount);
            tv_servicetime = (TextView) view.findViewById(R.id.team_item_tv_servicetime);
        }
    }
}

/*
 * Holds one serializable group of lookup lists, each a List of Dicts for one cms_ category such as
 * card type, education, service type, service region or the banner list. It has no logic of its
 * own: each of the twelve lists has a plain getter and setter that store and return the reference
 * as given. A field stays null until its setter is called. Because the class is Serializable, a
 * whole set can be passed as one object, for example as an Intent extra, as long as Dicts is
 * serializable too.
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

/**
 * 服务团队详请 适配器
 *
 */
public class TeamDetailAdapter extends BaseAdapter{

	 private List<Pm> datas = new ArrayList<Pm>();
	 private LayoutInflater inflater;
	 private Context context;
	    
	 public TeamDetailAdapter(Context context) {
	        this.context = context;
	        this.inflater = LayoutInflater.from(context);
	    }
	    
	 public void setList(List<Pm> datas) {
	       this.datas = datas;
	 }
	    
    @Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        final Pm bean = datas.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.teamdetail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(bean.getPimg(), viewHolder.iv_icon, ImageLoaderUtils.getInstance().initOptions());
        viewHolder.tv_title.setText(bean.getPname());
        viewHolder.tv_teamname.setText(bean.getGroupname());
        viewHolder.tv_date.setText(bean.getOpat());
        viewHolder.tv_status.setText(bean.getPstatus_name());
        viewHolder.tv_count.setText(bean.getPnum()+"人");
		viewHolder.tv_jindu.setText(bean.getServiceTarget());
        viewHolder.tv_baomingcount.setText(bean.getSign_num()+"人");
        return convertView;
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

	        public ViewHolder(View view) {
	            iv_icon = (ImageView) view.findViewById(R.id.pm_item_iv_icon);
	            tv_title = (TextView) view.findViewById(R.id.pm_item_tv_title);
	            tv_teamname = (TextView)view.findViewById(R.id.pm_item_tv_pmname);
	            tv_count = (TextView)view.findViewById(R.id.pm_item_tv_count);
	            tv_baomingcount = (TextView)view.findViewById(R.id.pm_item_tv_baomingcount);
	            tv_status = (TextView)view.findViewById(R.id.pm_item_tv_status);
	            tv_jindu = (TextView)view.findViewById(R.id.pm_item_tv_jindu);
	            tv_date = (TextView)view.findViewById(R.id.pm_item_tv_date);
	            tv_line = (TextView)view.findViewById(R.id.pm_item_tv_line);
	        }
	 }

	    private void imageBrower(Context context,int position,String[] urls) {
	        Intent intent = new Intent(context, ImagePagerActivity.class);
	        intent.putExtra("image_urls",urls);
	        intent.putExtra("image_index", position);
	        context.startActivity(intent);
	    }
}

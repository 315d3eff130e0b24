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
 * 义务服务公益单位适配器
 *
 */
public class UnitAdapter extends BaseAdapter{

	 /**
	  * Starts empty so getCount is 0 before setList is called.
	  */
	 private List<Common> datas = new ArrayList<Common>();
	 private LayoutInflater inflater;
	 private Context context;
	    
	 public UnitAdapter(Context context) {
	        this.context = context;
	        this.inflater = LayoutInflater.from(context);
	    }
	    
	 /**
	  * Keeps the caller's list itself; a null list makes getCount throw.
	  */
	 public void setList(List<Common> datas) {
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
		// Uses the position as the id, so ids are not stable across setList calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        final Common bean = datas.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.unit_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
		// picurl is treated as a path on the fixed host; a null path yields a URL that ends in
		// "null".
		ImageLoader.getInstance().displayImage("http://www.server.example:8080"+bean.getPicurl(), viewHolder.iv_icon,
				ImageLoaderUtils.getInstance().initOptions());
        viewHolder.tv_name.setText(bean.getTitle());
		// The phone view is always hidden in this list.
		viewHolder.tv_phone.setVisibility(View.GONE);
		viewHolder.tv_address.setText(bean.getInfo());
        return convertView;
	}
	
	 /**
	  * Caches the row's views; iv_intro is looked up but never used in getView.
	  */
	 class ViewHolder {
        public ImageView iv_icon;
        public ImageView iv_intro;
        public TextView tv_name;
        public TextView tv_address;
        public TextView tv_phone;

        public ViewHolder(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.unit_item_iv);
            iv_intro = (ImageView) view.findViewById(R.id.item_iv_intro);
            tv_name = (TextView) view.findViewById(R.id.item_tv_name);
            tv_address = (TextView) view.findViewById(R.id.item_tv_address);
            tv_phone = (TextView) view.findViewById(R.id.item_tv_phone);
        }
	 }
}

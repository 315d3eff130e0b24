package com.ixsaren.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.R;
import com.ixsaren.bean.Common;
import com.ixsaren.ui.activity.ImagePagerActivity;
import com.ixsaren.weight.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 案件解析
 *
 */
public class UnderAgeAdapter extends BaseAdapter{

	 /**
	  * Starts empty so the list shows no rows until setList supplies data.
	  */
	 private List<Common> datas = new ArrayList<Common>();
	 private LayoutInflater inflater;
	 private Context context;
	    
	 public UnderAgeAdapter(Context context) {
	        this.context = context;
	        this.inflater = LayoutInflater.from(context);
	    }
	    
	 /**
	  * Keeps the caller's list itself; passing null makes getCount throw.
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
		// Uses the position as the id, so ids change whenever the list does.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        final Common bean = datas.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.underage_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
		viewHolder.tv_title.setText(bean.getTitle());
		viewHolder.tv_laiyuan.setText(bean.getAuthor());
		viewHolder.tv_date.setText(bean.getOpat());
		//GridView 内容
		ImageItemAdapter imageItemAdapter=new ImageItemAdapter(context);
		// Null picurl gives an empty list, so the grid shows no cells.
		imageItemAdapter.setList(getUrls(bean.getPicurl()));
		viewHolder.gridView.setAdapter(imageItemAdapter);

        return convertView;
	}
	
	 class ViewHolder {
        public TextView tv_title;
        public TextView tv_laiyuan;
        public TextView tv_date;
        public NoScrollGridView gridView;

        public ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.today_item_tv_title);
            tv_laiyuan = (TextView) view.findViewById(R.id.today_item_tv_laiyuan);
			tv_date = (TextView) view.findViewById(R.id.today_item_tv_date);
			gridView = (NoScrollGridView) view.findViewById(R.id.gridview);
        }
	 }

	    /**
	     * Opens the image pager at the given index. Nothing in this adapter calls it.
	     */
	    private void imageBrower(Context context,int position,String[] urls) {
	        Intent intent = new Intent(context, ImagePagerActivity.class);
	        intent.putExtra("image_urls",urls);
	        intent.putExtra("image_index", position);
	        context.startActivity(intent);
	    }

		//根据后台数据分割
	private List<String> getUrls(String picUrls){
		List<String> arrayList=new ArrayList<String>();
		if (picUrls!=null){
			int firstIndex=picUrls.indexOf(",");
			int lastIndex=picUrls.lastIndexOf(",");
			String one;
			String two;
			String three;
			if (firstIndex!=-1){
				// One comma: text before and after it.
				if (firstIndex==lastIndex){
					one=picUrls.substring(0,firstIndex);
					two=picUrls.substring(firstIndex+1,picUrls.length());
					arrayList.add(one);
					arrayList.add(two);
				}else {
					one=picUrls.substring(0,firstIndex);
					two=picUrls.substring(firstIndex+1,lastIndex);
					three=picUrls.substring(lastIndex+1,picUrls.length());
					arrayList.add(one);
					arrayList.add(two);
					arrayList.add(three);
				}
			}else {
				// No comma: the whole string is one entry, even when it is empty.
				arrayList.add(picUrls);
			}
		}
		return arrayList;
	}
}

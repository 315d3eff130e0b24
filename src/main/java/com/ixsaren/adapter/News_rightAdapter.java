/*
 * CunAdapter row with the picture on the right. Its second line shows opat instead of the summary.
 */
package com.ixsaren.adapter;

import android.content.Context;

import com.ixsaren.R;
import com.ixsaren.bean.Common;

/**
 * 新闻列表，图片在右：标题、日期
 */
public class News_rightAdapter extends CunAdapter {

    public News_rightAdapter(Context context) {
        super(context, R.layout.news_right_item);
    }

    @Override
    protected String getContent(Common bean) {
        return bean.getOpat();
    }
}

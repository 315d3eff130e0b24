/*
 * Adds a second text line to each ImageBgAdapter row. super.getView inflates or reuses the row and
 * sets its image and title, then item_tv_titlecontent gets whatever getContent returns for that
 * item.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsaren.R;
import com.ixsaren.bean.Common;

/**
 * 文明村列表：图片、名称、简介；也是图片在右的新闻列表的行
 */
public class CunAdapter extends ImageBgAdapter {

    public CunAdapter(Context context) {
        this(context, R.layout.cun_item);
    }

    /**
     * Protected so that subclasses can pass their own layout, which must also contain
     * item_tv_titlecontent.
     */
    protected CunAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = super.getView(i, view, viewGroup);
        ((TextView) view.findViewById(R.id.item_tv_titlecontent)).setText(getContent((Common) getItem(i)));
        return view;
    }

    /**
     * 标题下面一行：简介
     */
    protected String getContent(Common bean) {
        return bean.getInfo();
    }
}

/*
 * Same picture and title rows as ImageBgAdapter, inflated from the h_item layout instead.
 */
package com.ixsaren.adapter;

import android.content.Context;

import com.ixsaren.R;

/**
 * 品牌推荐横向列表：图片和标题
 */
public class HAdapter extends ImageBgAdapter {

    public HAdapter(Context context) {
        super(context, R.layout.h_item);
    }
}

/*
 * Uses ImageBgAdapter's default imagebg_item rows unchanged.
 */
package com.ixsaren.adapter;

import android.content.Context;

/**
 * 文明单位横向列表：图片和标题
 */
public class UnitBgAdapter extends ImageBgAdapter {

    public UnitBgAdapter(Context context) {
        super(context);
    }
}

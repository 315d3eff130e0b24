/*
 * Same binding and default imagebg_item layout as ImageBgAdapter.
 */
package com.ixsaren.adapter;

import android.content.Context;

/**
 * 视频列表：封面图上显示视频名称
 */
public class VideoBgAdapter extends ImageBgAdapter {

    public VideoBgAdapter(Context context) {
        super(context);
    }
}

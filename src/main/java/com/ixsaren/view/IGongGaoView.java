/*
 * View callback that receives a NewsBean on success, like IActiveView.
 */
package com.ixsaren.view;

import com.ixsaren.bean.NewsBean;

public interface IGongGaoView extends IBaseView {
    void success(NewsBean data);
}

/*
 * View callback that receives a NewsBean on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.NewsBean;

public interface IWenmingView extends IBaseView {
    void success(NewsBean data);
}

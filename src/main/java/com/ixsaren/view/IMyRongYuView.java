/*
 * View callback that receives a RongYuBean on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.RongYuBean;

public interface IMyRongYuView extends IBaseView {
    void success(RongYuBean data);
}

/*
 * View callback that receives a XiaoQuBean on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.XiaoQuBean;

public interface IXaioQuView extends IBaseView {
    void success(XiaoQuBean data);
}

/*
 * View callback that receives a JiangLIBeanBean on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.JiangLIBeanBean;

public interface IMyJiangLiView extends IBaseView {
    void success(JiangLIBeanBean data);
}

/*
 * View callback that receives a CunBean on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.CunBean;

public interface IWenMingCunView extends IBaseView {
    void success(CunBean data);
}

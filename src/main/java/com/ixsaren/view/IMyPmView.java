/*
 * View callback that receives a PmBean on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.PmBean;

public interface IMyPmView extends IBaseView {
    void success(PmBean data);
}

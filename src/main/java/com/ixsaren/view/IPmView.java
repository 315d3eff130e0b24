/*
 * View callback that receives a PmBean, matching the signature of IMyPmView.
 */
package com.ixsaren.view;

import com.ixsaren.bean.PmBean;

public interface IPmView extends IBaseView {
    void success(PmBean data);
}

/*
 * View callback that receives an HhsBean instance on success.
 */
package com.ixsaren.view;

import com.ixsaren.bean.HhsBean;

public interface IHaorenHaoShiView extends IBaseView {
    void success(HhsBean bean);
}

/*
 * View callback that receives a CommonDetail object on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.CommonDetail;

public interface ICommonDetailView extends IBaseView {
    void success(CommonDetail data);
}

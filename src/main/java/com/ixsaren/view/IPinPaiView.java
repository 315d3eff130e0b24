/*
 * View callback that receives an UnderAgeBean on success, as IUnderAgeView does.
 */
package com.ixsaren.view;

import com.ixsaren.bean.UnderAgeBean;

public interface IPinPaiView extends IBaseView {
    void success(UnderAgeBean data);
}

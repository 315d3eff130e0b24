/*
 * View callback that receives an UnderAgeBean on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.UnderAgeBean;

public interface IUnderAgeView extends IBaseView {
    void success(UnderAgeBean data);
}

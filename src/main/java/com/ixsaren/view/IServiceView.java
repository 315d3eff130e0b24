/*
 * View callback that receives a ServiceBean on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.ServiceBean;

public interface IServiceView extends IBaseView {
    void success(ServiceBean data);
}

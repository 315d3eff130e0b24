/*
 * View callback that receives a loaded CommonBean on success, plus inherited toast messages.
 */
package com.ixsaren.view;

import com.ixsaren.bean.CommonBean;

public interface CommonListView extends IBaseView {
    void success(CommonBean data);
}

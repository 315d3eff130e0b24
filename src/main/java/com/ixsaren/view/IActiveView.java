/*
 * View callback that receives a NewsBean when loading succeeds.
 */
package com.ixsaren.view;

import com.ixsaren.bean.NewsBean;

public interface IActiveView extends IBaseView {
    void success(NewsBean data);
}

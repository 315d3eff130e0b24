/*
 * View callback that receives a Zhen object on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.Zhen;

public interface IWenMingZhenView extends IBaseView {
    void success(Zhen data);
}

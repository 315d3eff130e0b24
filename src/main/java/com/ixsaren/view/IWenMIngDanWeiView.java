/*
 * View callback that receives a UnitBean on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.UnitBean;

public interface IWenMIngDanWeiView extends IBaseView {
    void success(UnitBean data);
}

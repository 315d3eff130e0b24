/*
 * Supplies a fixed list of two Cun entries to an IWenMingCunView. getData wraps them in a new
 * CunBean and calls success synchronously.
 */
package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.bean.Cun;
import com.ixsaren.bean.CunBean;
import com.ixsaren.view.IWenMingCunView;

import java.util.ArrayList;
import java.util.List;

public class WenmingCunModel  implements IBaseModel{

    /**
     * pageNow is never read, so every page returns the same two entries. Each Cun takes an image
     * URL and then a name.
     */
    public void getData(Context context,int pageNow, IWenMingCunView iWenMingCunView){

        CunBean cunBean = new CunBean();
        List<Cun> list = new ArrayList<Cun>();
        list.add(new Cun("https://gss1.bdstatic.com/9vo3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike92%2C5%2C5%2C92%2C30/sign=5dd8635519d8bc3ed2050e98e3e2cd7b/8ad4b31c8701a18bb68fc4209e2f07082838fe7d.jpg"
                ,"李子园村"));
        list.add(new Cun("http://img.mp.itc.cn/upload/20161011/bab77ebb7a9141bf9f75288630e1318c_th.jpeg"
                ,"祁连山村"));
        cunBean.setList(list);
        iWenMingCunView.success(cunBean);
    }

}

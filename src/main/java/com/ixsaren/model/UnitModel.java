/*
 * Serves a fixed, in-memory set of Unit records to a view instead of fetching them: getData builds
 * two lists, packs them into one new UnitBean and hands it to the view's success callback before
 * returning. Nothing is shared between calls, since each call creates fresh lists and a fresh
 * bean.
 */
package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.bean.Unit;
import com.ixsaren.bean.UnitBean;
import com.ixsaren.view.IWenMIngDanWeiView;

import java.util.ArrayList;
import java.util.List;

public class UnitModel implements IBaseModel{

    /**
     * The context and page arguments are never read, so every page request yields the same twelve
     * records, and the view is called on the caller's thread with no failure path.
     */
    public void getData(Context context, int page, IWenMIngDanWeiView wenMIngDanWeiView){
        UnitBean bean = new UnitBean();
        // Each Unit takes an image URL followed by three text values, in that order.
        List<Unit> list1 = new ArrayList<>();
        list1.add(new Unit("http://c.hiphotos.baidu.com/zhidao/pic/item/1e30e924b899a9016eec9d1d15950a7b0308f5c4.jpg","远成集团","上海市普陀区真南路2339号","021-52841010"));
        list1.add(new Unit("http://www.srcb.com/res_base/srcb_com_www/upload/article/groupimages/2013_1/2_20/yspmhde4n930.jpg","上海雅风","上海市普陀区祁连山路1035弄253号","631655302"));
        list1.add(new Unit("http://images.cntrades.com/logo/20096129262610882.jpg","上海志昌塑料","上海市普陀区真南路2349号","021-52878010"));
        list1.add(new Unit("http://dfile.tool.hexun.com/financecorp/000/004/361/000004361.jpg","上海绿春物业","上海市普陀区真南路2390号","021-52878009"));
        list1.add(new Unit("http://img.bmlink.com/copic/20095/09052022569529.jpg","上海奥金洁具","上海市普陀区真南路1190号","021-52877709"));
        // This second group has seven entries against five in the first; the two groups are kept
        // in separate lists and never merged.
        List<Unit> list2 = new ArrayList<>();
        list2.add(new Unit("http://pic.baike.soso.com/p/20140709/20140709153319-1683307529.jpg","九州通","上海市普陀区祁连山路1190号","021-65877709"));
        list2.add(new Unit("http://img2.imgtn.bdimg.com/it/u=3622650266,945926896&fm=26&gp=0.jpg","锦元文化","上海市普陀区祁连山路1780号","021-65667709"));
        list2.add(new Unit("http://img12.360buyimg.com/hotel/jfs/t1330/29/58690208/42947/7870000e/5547fc64N6df216fc.jpg","上海金叶","上海市普陀区祁连山路1980号","021-65877777"));
        list2.add(new Unit("http://pic.86office.com/201512/227b74ea75a0.jpg","上海金环","上海市普陀区祁连山路1980号","021-65877709"));
        list2.add(new Unit("http://www.v-freight.com/velex/edit123/uploadfile/20131115221331283.jpg","上海西北物流","上海市普陀区真南路1190号","021-52877709"));
        list2.add(new Unit("http://pic21.nipic.com/20120510/9708539_182145571130_2.jpg","上海绿新包装","上海市普陀区真南路2339号","021-52841010"));
        list2.add(new Unit("http://shop48687.21csp.com.cn/updatefile/ShopLOGO/2013-01-10/o201301105306.jpg","上海电力高压实业","上海市普陀区真南路2349号","021-52878010"));
        // The five-entry list goes to setDatas and the seven-entry list to setList; swapping these
        // two calls would put each group in the other field of the bean.
        bean.setDatas(list1);
        bean.setList(list2);
        wenMIngDanWeiView.success(bean);
    }
}

/*
 * Supplies a fixed list of seven News items to an IActiveView without any network request. getData
 * builds each item from a hard-coded image URL, title, source and time, wraps the list in a
 * NewsBean and calls the view's success synchronously on the caller's thread. The same seven items
 * come back whatever page is requested.
 */
package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.bean.News;
import com.ixsaren.bean.NewsBean;
import com.ixsaren.view.IActiveView;

import java.util.ArrayList;
import java.util.List;

public class ActiveModel implements IBaseModel {
    public void getData(Context context, int page, IActiveView activeView) {
        List<News> datas = new ArrayList<>();
        /**
         * 假数据
         */
        News n2 = new News("http://www.portal.example/Uploads/Editor/2016-08-17/57b3cbced0f79.jpg", "区公车服务中心开展“文明礼让斑马线”倡议活动", "中国文明网", "2016-08-17 10:21");
        News n3 = new News("http://www.portal.example/Uploads/Editor/2017-06-01/592f737598328.jpg", "温情端午节，“红马甲”是最美风景线", "普陀区", "2017-06-01 09:50");
        News n4 = new News("http://www.portal.example/Uploads/Editor/2017-06-01/592f72166d166.jpg", "沈家门街道新居民孩子“第二故乡”体会浓浓端午味儿", "桃浦镇", "2017-06-01 09:50");
        News n5 = new News("http://www.portal.example/Uploads/Editor/2017-06-01/592f70198b129.jpg", "六横镇开展“我们的节日·端午”系列活动", "桃浦镇", "2017-06-01 09:37");
        // This item carries empty strings for source and time, so a view showing those fields
        // receives blank text for it.
        News n6 = new News("http://www.portal.example/Uploads/Editor/2017-04-21/58f9aeb0f3260.jpg", "我区成立首支消防平安志愿者组织", "", "");
        News n7 = new News("http://www.portal.example/Uploads/Editor/2016-08-17/57b3cbced0f79.jpg", "刘奇葆：新发展理念蕴含的理论特质和品格", "普陀区", "2017-04-21 15:00");
        News n8 = new News("http://www.portal.example/Uploads/Editor/2016-05-10/5730bb84b1fd1.jpg", "好人365 展播正能量", "桃浦镇", "2016-04-26 23:58");

        // Insertion order n2 to n8 is the order the view receives the items in.
        datas.add(n2);
        datas.add(n3);
        datas.add(n4);
        datas.add(n5);
        datas.add(n6);
        datas.add(n7);
        datas.add(n8);
        NewsBean bean = new NewsBean();
        bean.setList(datas);
        // success runs before getData returns, on whatever thread called it.
        activeView.success(bean);
    }
}

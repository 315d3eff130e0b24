/*
 * Builds five UnderAge items in memory, each with three image address strings plus three text
 * fields. It wraps them in an UnderAgeBean and passes the bean to IUnderAgeView before getData
 * returns. No request is made, and page and mContext are not read, so every call returns the same
 * bean contents.
 */
package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.bean.UnderAge;
import com.ixsaren.bean.UnderAgeBean;
import com.ixsaren.view.IUnderAgeView;

import java.util.ArrayList;
import java.util.List;

public class UnderAgeModel implements IBaseModel {

    public void getData(Context mContext, int page, final IUnderAgeView underAgeView) {

        UnderAgeBean bean=new UnderAgeBean();

        List<UnderAge> list=new ArrayList<>();
        // Each item gets its own new list, so the five items never share a list object even where
        // addresses repeat.
        List<String> url1=new ArrayList<>();
        url1.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083753621.jpg");
        url1.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170703094803667.jpg");
        url1.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170703094908600.jpg");
        // The constructor takes the image list followed by three strings. Every item here is given
        // exactly three images.
        list.add(new UnderAge(url1,  "线上英语上线 公益项目进社区",  "普陀文明网", "2017-6-13"));

        List<String> url2=new ArrayList<>();
        url2.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083528905.jpg");
        url2.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170621161845860.jpg");
        url2.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083753621.jpg");
        list.add(new UnderAge(url2,  "湾豆群去赶集 社区市场带非遗",  "普陀文明网", "2017-6-13"));

        List<String> url3=new ArrayList<>();
        url3.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083231116.jpg");
        url3.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083753621.jpg");
        url3.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083753621.jpg");
        list.add(new UnderAge(url3,  "践行核心价值观 专场培训来领路",  "普陀文明网", "2017-7-2"));

        List<String> url4=new ArrayList<>();
        url4.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170704090608245.jpg");
        url4.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170703094839809.jpg");
        url4.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170626084529491.jpg");
        list.add(new UnderAge(url4,  "长风新村街道市民巡访团召开6月例会暨庆七一座谈会",  "上海市志愿网", "2017-7-1"));

        List<String> url5=new ArrayList<>();
        url5.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170630202129652.jpg");
        url5.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170703094723483.jpg");
        url5.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170703094803667.jpg");
        list.add(new UnderAge(url5,  "双创一巩固 麻雀在行动",  "桃浦镇政府", "2017-7-1"));


        // The bean receives the list only after all five items are added, so the view sees the
        // complete set.
        bean.setList(list);
        // The callback runs synchronously on the calling thread, like the other in-memory models
        // in this package.
        underAgeView.success(bean);
    }
}

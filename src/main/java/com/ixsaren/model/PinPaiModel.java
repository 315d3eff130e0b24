/*
 * Builds a fixed, in-memory list of five UnderAge items for a view instead of fetching one over
 * the network. getData builds each item from three image addresses, a title, a source name and a
 * date string. It collects the items in an UnderAgeBean and calls the view's success directly. The
 * context and page arguments are never read, so every call returns the same five items in the same
 * order.
 */
package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.bean.UnderAge;
import com.ixsaren.bean.UnderAgeBean;
import com.ixsaren.view.IPinPaiView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌
 */

public class PinPaiModel implements IBaseModel{

    public void getData(Context context, int page, IPinPaiView pinPaiView) {
        UnderAgeBean bean=new UnderAgeBean();
        List<UnderAge> list = new ArrayList<>();

        // Each item gets its own list of exactly three addresses. Addresses repeat across lists,
        // and urls3 holds the same one twice, so an address cannot serve as a unique key.
        List<String> urls1 = new ArrayList<>();
        urls1.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083753621.jpg");
        urls1.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170703094803667.jpg");
        urls1.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170703094908600.jpg");
        list.add(new UnderAge(urls1,"线上英语上线 公益项目进社区","普陀文明网","2017-6-13"));

        List<String> urls2 = new ArrayList<>();
        urls2.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083528905.jpg");
        urls2.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170621161845860.jpg");
        urls2.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083753621.jpg");
        list.add(new UnderAge(urls2,"湾豆群去赶集 社区市场带非遗","普陀文明网","2017-6-13"));

        List<String> urls3 = new ArrayList<>();
        urls3.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083231116.jpg");
        urls3.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083753621.jpg");
        urls3.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170705083753621.jpg");
        list.add(new UnderAge(urls3,"践行核心价值观 专场培训来领路","普陀文明网","2017-7-2"));

        List<String> urls4 = new ArrayList<>();
        urls4.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170704090608245.jpg");
        urls4.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170703094839809.jpg");
        urls4.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170626084529491.jpg");
        list.add(new UnderAge(urls4,"长风新村街道市民巡访团召开6月例会暨庆七一座谈会","上海市志愿网","2017-7-1"));

        List<String> urls5 = new ArrayList<>();
        urls5.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170630202129652.jpg");
        urls5.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170703094723483.jpg");
        urls5.add("http://wenming.shpt.gov.cn/ewebeditor/uploadfile/20170703094803667.jpg");
        list.add(new UnderAge(urls5,"双创一巩固 麻雀在行动","桃浦镇政府","2017-7-1"));

        // setList runs before success, so the view receives the bean already filled.
        bean.setList(list);
        pinPaiView.success(bean);
    }
}

/*
 * View callback that receives a list of News items on success.
 */
package com.ixsaren.view;

import com.ixsaren.bean.News;

import java.util.List;

public interface ITodayTaoPuView extends IBaseView {
    void success(List<News> beans);
}

/*
 * View callback that receives the list of GlobalSearch results on success.
 */
package com.ixsaren.view;

import com.ixsaren.bean.GlobalSearch;

import java.util.List;

public interface ISearchView extends IBaseView {
    void success(List<GlobalSearch> list);
}

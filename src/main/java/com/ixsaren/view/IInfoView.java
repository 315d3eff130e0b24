/*
 * View callback with two success paths: successGet delivers a User, successPost a string.
 */
package com.ixsaren.view;

import com.ixsaren.bean.User;

public interface IInfoView extends IBaseView {
    void successGet(User user);

    void successPost(String data);
}

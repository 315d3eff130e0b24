/*
 * View callback in which success delivers a Pm object and successSignUp a message string.
 */
package com.ixsaren.view;

import com.ixsaren.bean.Pm;

public interface IPmDetailView extends IBaseView {
    void success(Pm data);
    void successSignUp(String msg);
}

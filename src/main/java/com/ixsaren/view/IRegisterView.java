/*
 * View callback that receives a string result once the call succeeds.
 */
package com.ixsaren.view;

public interface IRegisterView extends IBaseView {
    void success(String data);
}

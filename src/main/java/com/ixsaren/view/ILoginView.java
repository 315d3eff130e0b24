/*
 * View callback that is handed a string result when the request succeeds.
 */
package com.ixsaren.view;

public interface ILoginView extends IBaseView {
    void success(String data);
}

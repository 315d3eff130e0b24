/*
 * View callback that is handed a plain string result on success.
 */
package com.ixsaren.view;

public interface IRegisterTeamView extends IBaseView {
    void success(String data);
}

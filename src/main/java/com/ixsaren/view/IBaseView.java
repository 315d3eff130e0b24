/*
 * Shared view contract: showToast hands the view a message string to display.
 */
package com.ixsaren.view;

public interface IBaseView {
    void showToast(String msg);
}

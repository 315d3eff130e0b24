/*
 * Marker view interface that adds nothing beyond the inherited showToast callback.
 */
package com.ixsaren.view;

public interface IKeyView extends IBaseView {
}

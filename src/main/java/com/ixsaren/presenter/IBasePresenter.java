/*
 * Base presenter contract: lifecycle hooks, plus attaching and detaching a view of type V.
 */
package com.ixsaren.presenter;

import com.ixsaren.view.IBaseView;

public interface IBasePresenter<V extends IBaseView> {

    void onViewCreate();

    void onViewResume();

    void onViewDestroy();

    void attachView(V view);

    void detachView();

}

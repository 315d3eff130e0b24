/*
 * Screen where the user types feedback and submits it with the toolbar's function button. After a
 * non-empty check, the text goes straight to Feedbackmodel, which reports back through an
 * anonymous IFeedbackView that shows each reply as a toast.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsaren.R;
import com.ixsaren.model.Feedbackmodel;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.presenter.IBasePresneterImpl;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IBaseView;
import com.ixsaren.view.IFeedbackView;

public class FeedbackActivity extends FixedOnTopToolbarActivity<IBasePresenter> implements IBaseView {

    @BindView(R.id.feedback)
    EditText et_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);
        ButterKnife.bind(this);
        // The function button is turned into a visible submit action; onFunctionClick handles the
        // click.
        mTitleFunction.setVisibility(View.VISIBLE);
        mTitleFunction.setText("提交");
    }

    @Override
    protected void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onTitleClick(View view) {

    }

    @Override
    protected void onFunctionClick(View view) {
        // Nothing is sent when the check fails; check has already shown the reason.
        if (check()) {
            feedback();
        }
    }

    private boolean check() {
        // Only a fully empty field is blocked; text of spaces alone passes and is sent.
        if (et_feedback.getText().toString() == null || "".equals(et_feedback.getText().toString())) {
            ToastUtil.getInstance().show(this, "反馈意见不能为空");
            return false;
        }
        return true;
    }


    @Override
    protected IBasePresenter createPresenter() {
        // The base activity requires a presenter; the feedback request goes through Feedbackmodel
        // directly, not through this one.
        return new IBasePresneterImpl();
    }

    private void feedback() {
        // The result, or the server's refusal, is shown as a toast and the screen stays open.
        new Feedbackmodel().feedback(this, et_feedback.getText().toString(), new IFeedbackView() {
            @Override
            public void success(String result) {
                // The server's result string is shown as it is received.
                ToastUtil.getInstance().show(FeedbackActivity.this, result);
            }

            @Override
            public void showToast(String msg) {
                ToastUtil.getInstance().show(FeedbackActivity.this, msg);
            }
        });
    }

}

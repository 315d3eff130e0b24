/*
 * Presents a change-password form with old, new and confirm fields. A tap on the toolbar's
 * function button runs check(), and only when it passes does updatepwd() post the old and new text
 * through UpdatePwdModel. The result comes back through an IUpdatePwdView callback whose two
 * methods both just show a toast.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsaren.R;
import com.ixsaren.model.UpdatePwdModel;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.presenter.IBasePresneterImpl;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IBaseView;
import com.ixsaren.view.IUpdatePwdView;

public class UpdatePwdActivity extends FixedOnTopToolbarActivity<IBasePresenter> implements IBaseView{


    @BindView(R.id.updatepwd_et_oldpwd)
    EditText et_oldpwd;
    @BindView(R.id.updatepwd_et_newpwd)
    EditText et_newpwd;
    @BindView(R.id.updatepwd_et_renewpwd)
    EditText et_renewpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatepwd_layout);
        ButterKnife.bind(this);
        // The function button acts as the form's save action, and onFunctionClick handles its
        // taps.
        mTitleFunction.setText("保存");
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
        if (check()){
            updatepwd();
        }
    }

    /**
     * Tests run in a fixed order (new password empty, old password empty, confirm mismatch), and
     * only the first failure is toasted. For example, when both passwords are empty, only the
     * new-password message appears. The match test compares the text exactly, so "abc" and "abc "
     * count as different.
     */
    private boolean check(){
        boolean flag = false;
        if (et_newpwd.getText().toString() ==null || "".equals(et_newpwd.getText().toString())){
            ToastUtil.getInstance().show(this,"新密码不能为空");
        }else if(et_oldpwd.getText().toString()==null || "".equals(et_oldpwd.getText().toString())){
            ToastUtil.getInstance().show(this,"旧密码不能为空");
        }else if(!et_renewpwd.getText().toString().equals(et_newpwd.getText().toString())){
            ToastUtil.getInstance().show(this,"两次输入的密码不一致");
        }else {
            flag =true;
        }
        return flag;
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This presenter plays no part in the request, because updatepwd() calls the model
        // directly.
        return new IBasePresneterImpl();
    }

    /**
     * Sends the raw field text as typed; the success message, or the server's refusal, is shown
     * as a toast and the screen stays open afterwards.
     */
    private void updatepwd(){
        new UpdatePwdModel().postPwd(this, et_oldpwd.getText().toString(), et_newpwd.getText().toString(), new IUpdatePwdView() {
            @Override
            public void success(String msg) {
                ToastUtil.getInstance().show(UpdatePwdActivity.this,msg);
            }

            @Override
            public void showToast(String msg) {
                ToastUtil.getInstance().show(UpdatePwdActivity.this,msg);
            }
        });
    }
}

/*
 * Drives a tab bar. Each RadioGroup check event is mapped to a child position, and showTab then
 * adds or shows the fragment at that position and hides every other added fragment in one
 * transaction. An optional extra listener hears each switch after the fragments have changed,
 * together with the checked id and the resolved index.
 */
package com.ixsaren;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 底部 RadioGroup 切换 Fragment：第 i 个按钮对应第 i 个 Fragment，
 * 选中时显示对应 Fragment（首次添加），隐藏其余。
 */
public class MainFragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

    private List<Fragment> fragments;
    private RadioGroup rgs;
    private FragmentManager fragmentManager;
    private int fragmentContentId;
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

    public MainFragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs, int initIndex) {
        this.fragments = fragments;
        this.rgs = rgs;
        this.fragmentContentId = fragmentContentId;
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
        // The initial tab is shown before this adapter becomes the group's listener. As a result,
        // that first display never reaches onRgsExtraCheckedChangedListener.
        showTab(initIndex);
        rgs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The index is the child's position in the group, so the children must be in fragment
        // order. For example, checking the third child calls showTab(2), while a checkedId of -1
        // matches no child and changes nothing.
        for (int i = 0; i < rgs.getChildCount(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                showTab(i);
                if (onRgsExtraCheckedChangedListener != null) {
                    onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, i);
                }
                break;
            }
        }
    }

    /**
     * 显示第 index 个 Fragment，隐藏其他已添加的
     */
    private void showTab(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // A fragment never chosen is never added, so hiding skips it. The chosen fragment is
            // added once and only shown after that.
            if (i == index) {
                if (!fragment.isAdded()) {
                    ft.add(fragmentContentId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        ft.commit();
        // 立即执行，isAdded() 马上生效，避免连续切换时重复添加
        fragmentManager.executePendingTransactions();
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    public interface OnRgsExtraCheckedChangedListener {
        void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }
}

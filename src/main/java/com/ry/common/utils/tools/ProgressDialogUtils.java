/*
 * Wraps a full-screen loading Dialog whose image plays an animation while the dialog is visible.
 * The constructor builds the dialog once; show and dismiss can then be called repeatedly and
 * return this for chaining, and isClose sets whether the back key cancels it.
 */
package com.ry.common.utils.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ry.common.utils.R;

public class ProgressDialogUtils {
    private Activity mActivity;
    private Dialog mDialog;
    private Animation hyperspaceJumpAnimation;
    private boolean mTouch=true;

    /**
     * The animation runs only between show and dismiss: it is restarted in onShow and cleared in
     * onDismiss, which also covers a dismissal by the back key.
     */
    public ProgressDialogUtils(final Activity mActivity) {
        this.mActivity = mActivity;

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        hyperspaceJumpAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.loading_animation);

        View v = inflater.inflate(R.layout.new_dialog_loading_layout, null);// 得到加载view
        final ImageView clock_img = (ImageView) v.findViewById(R.id.clock_img);

        mDialog = new Dialog(mActivity, R.style.loading_dialog);// 创建自定义样式dialog
        mDialog.setCancelable(mTouch);// 可以用“返回键”取消
        mDialog.setContentView(v);// 设置布局
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayUtil.setDimAmount(mDialog, 0);
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (hyperspaceJumpAnimation != null) {
                    // Cleared before starting, so a second show restarts the animation from the
                    // beginning.
                    clock_img.clearAnimation();
                    clock_img.startAnimation(hyperspaceJumpAnimation);
                }
            }
        });


        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clock_img.clearAnimation();
            }
        });
    }


    /**
     * Overrides the mTouch default applied in the constructor; true lets the back key dismiss the
     * dialog.
     */
    public ProgressDialogUtils isClose(boolean is){
        mDialog.setCancelable(is);// 可以用“返回键”取消
        return this;
    }

    /*
     * 如果Activity已经finishing了，就不再显示Loading框
     * */
    public ProgressDialogUtils show(){
        if (mActivity == null) return this;
        // Does nothing while the activity is finishing or while the dialog is already up, so
        // repeated calls do not stack.
        if (!mActivity.isFinishing() && mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public ProgressDialogUtils dismiss(){
        // Only a visible dialog is dismissed, so calling this twice or before show does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        return this;
    }

}

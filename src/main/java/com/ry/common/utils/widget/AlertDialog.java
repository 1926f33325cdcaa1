/*
 * Puts an Android Dialog around either the bundled view_alertdialog layout or a view supplied by
 * the caller. Callers first set text, colours, sizes, gravity and offsets through the setters.
 * They then call builder for the bundled layout or customBuilder for a custom view; each reads
 * those fields once, creates the Dialog and attaches the view. Text and sizes set after that call
 * have no effect. setCancelable, setCanceledOnTouchOutside, interceptBackKey and dismiss need the
 * Dialog, so they must follow a builder call. setLeftView and setRightView need builder itself,
 * because only it looks up leftLy and rightLy. show displays the dialog only while the host
 * activity is not finishing.
 */
package com.ry.common.utils.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.ry.common.utils.R;
import com.ry.common.utils.tools.StringUtil;

/**
 *
 * 自定义对话框
 *
 * **/
public class AlertDialog {
    /**
     * 宿主activity
     */
    private Activity context;
    /**
     * 提示框
     */
    private Dialog dialog;
    /**
     * 左侧按钮文字
     */
    private String leftTx = "";
    /**
     * 右侧按钮文字
     */
    private String rightTx = "";
    /**
     * 内容文字
     */
    private String contentTx = "";
    /**
     * 标题文字
     */
    private String titleTx = "";
    /**
     * 对话框宽度
     */
    private int dialogWight = 0;
    /**
     * 对话框高度
     */
    private int dialogHeight = 0;
    /**
     * 整体view
     */
    private View view;
    /**
     * 内容部分布局高度
     */
    private int contentHeight = 100;
    /**
     * 分辨率映射
     */
    private float scale = 0;
    /**
     * 内容字体颜色
     */
    private int contentColor = 0;
    /**
     * 内容标题颜色
     */
    private int titleColor = 0;
    /**
     * 内容对齐
     */
    private int contentGravity = 0;
    /**
     * 左侧按钮
     */
    private Button cancelButton;
    /**
     * 右侧按钮
     */
    private Button okButton;
    /**
     * 关闭按钮
     */
    private ImageView closeView;
    /**
     * These three are looked up only by builder and stay null after customBuilder.
     */
    private RelativeLayout contentLy;
    private LinearLayout leftLy ;
    private LinearLayout rightLy ;
    /**
     * 弹窗位置
     */
    private int dialogGravity = Gravity.CENTER;
    /**
     * x轴偏移量
     */
    private int xSize = 0;
    /**
     * y轴偏移量
     */
    private int ySize = 0;

    /**
     * xSize and ySize are read only by customBuilder, which writes them into the window attributes
     * as x and y offsets; builder ignores both.
     */
    public int getxSize() {
        return xSize;
    }

    public void setxSize(int xSize) {
        this.xSize = xSize;
    }

    public int getySize() {
        return ySize;
    }

    public void setySize(int ySize) {
        this.ySize = ySize;
    }

    /**
     * 弹窗初始化
     * @param context activity
     */
    public AlertDialog(Activity context) {
        this.context = context;
        // Display density is the dp-to-px factor. Sizes given in dp are multiplied by it, so 300
        // at density 2.0 becomes 600 px.
        scale = context.getResources().getDisplayMetrics().density;
        // Inflated without a parent, so the root's own layout params are dropped and replaced by
        // the ones builder passes to addContentView.
        view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
    }

    /**
     * 自定义布局对话框
     *
     * @param context       上下文
     * @param cusView       自定义View
     */
    public AlertDialog(Activity context, View cusView) {

        this.context = context;
        // Pair this constructor with customBuilder. builder looks up the bundled layout's ids and
        // calls methods on what it finds.
        this.view = cusView;
        scale = context.getResources().getDisplayMetrics().density;

    }

    /**
     * dialog location
     */
    public int getDialogGravity() {
        return dialogGravity;
    }

    /**
     * Applied only by customBuilder, through window.setGravity.
     */
    public void setDialogGravity(int dialogGravity) {
        this.dialogGravity = dialogGravity;
    }


    /**
     * dialog height
     */
    public int getDialogHeight() {
        return dialogHeight;
    }

    /**
     * Value in dp. 0, the default, means MATCH_PARENT in both builders.
     */
    public void setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    /**
     * dialog wight
     */
    public int getDialogWight() {
        return dialogWight;
    }

    /**
     * Value in dp. 0, the default, means MATCH_PARENT in both builders.
     */
    public void setDialogWight(int dialogWight) {
        this.dialogWight = dialogWight;
    }

    /**
     * set content height
     * @param contentHeight int
     */
    public void setContentHeight(int contentHeight) {
        // Value in dp, used only by builder on the above_view container. The default is 100; 0
        // leaves the layout's own height.
        this.contentHeight = contentHeight;
    }

    /**
     * 左侧按钮文字
     * @param leftTx
     */
    public void setLeftTx(String leftTx) {
        // In two-button mode an empty string falls back to a default label. In one-button mode it
        // is shown exactly as given.
        this.leftTx = leftTx;
    }

    /**
     * 设置标题文字
     * @param titleTx
     */
    public void setTitleTx(String titleTx) {
        this.titleTx = titleTx;
    }

    /**
     * 右侧按钮文字
     * @param rightTx
     */
    public void setRightTx(String rightTx) {
        this.rightTx = rightTx;
    }

    /**
     * 内容文字
     * @param contentTx
     */
    public void setContentTx(String contentTx) {
        this.contentTx = contentTx;
    }

    /**
     * 内容文字颜色
     * @param color
     */
    public void setContentColor(int color) {
        // 0 keeps the layout's colour, so fully transparent black, whose value is 0, cannot be
        // chosen.
        this.contentColor = color;
    }

    /**
     * 标题文字颜色
     * @param color
     */
    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    /**
     *内容文字对齐方式
     * @param gravity
     */
    public void setContentGravity(int gravity) {
        // 0 keeps the layout's gravity, so Gravity.NO_GRAVITY, which is 0, cannot be chosen.
        this.contentGravity = gravity;
    }

    /**
     *
     * 默认对话框
     * **/
    public AlertDialog builder(boolean isOne) {
        // Every id looked up here must exist in view, because builder calls methods on each
        // result.
        TextView tvContent = (TextView) view.findViewById(R.id.content_tx);
        TextView tvLeft = (TextView) view.findViewById(R.id.left_txt);
        TextView tvRight = (TextView) view.findViewById(R.id.right_txt);
        TextView tvTitle = (TextView) view.findViewById(R.id.title_tx);
        leftLy = (LinearLayout) view.findViewById(R.id.left_ly) ;
        rightLy = (LinearLayout) view.findViewById(R.id.right_ly) ;
        closeView = (ImageView) view.findViewById(R.id.right_icon);

        // The listener reads the dialog field at click time, and by then the assignment further
        // down has set it.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        contentLy = (RelativeLayout) view.findViewById(R.id.above_view);
        if (contentHeight!=0){
            // Changes the existing layout params in place before the view is attached. For
            // example, 100 at density 3.0 gives 300 px.
            contentLy.getLayoutParams().height = (int) (contentHeight*scale);
        }

        if (contentColor!=0){
            tvContent.setTextColor(contentColor);
        }
        if (titleColor!=0){
            tvTitle.setTextColor(titleColor);
        }
        if (contentGravity!=0){
            tvContent.setGravity(contentGravity);
        }
        // When StringUtil.notEmpty rejects titleTx, the title view is set GONE so that it takes no
        // space.
        if (StringUtil.notEmpty(titleTx)){
            tvTitle.setText(titleTx);
        }else{
            tvTitle.setVisibility(View.GONE);
        }

        // The left label gets no default here, and both the right text and the divider line are
        // hidden.
        if (isOne){
            // 只显示一个按钮
            tvContent.setText(contentTx);
            tvLeft.setText(leftTx);
            view.findViewById(R.id.view_line).setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }else{
            tvContent.setText(contentTx);
            // Only an exact empty string falls back to the default label.
            if("".equals(rightTx)){
                tvRight.setText("确定");
            }else{
                tvRight.setText(rightTx);
            }
            if("".equals(leftTx)){
                tvLeft.setText("取消");
            }else{
                tvLeft.setText(leftTx);
            }
        }
        // A new Dialog is made on every builder call, so calling builder again replaces the
        // reference to the earlier one.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        //设置加载的宽高

        int h = 0;
        // For example, dialogHeight 200 at density 2.0 gives 400 px; 0 falls back to MATCH_PARENT.
        if(dialogHeight != 0){
            h = (int) (dialogHeight * scale);
        }else {
            h = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        int w = 0;
        if(dialogWight != 0){
            w = (int)(dialogWight * scale) ;
        }else {
            w = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        dialog.addContentView(view,
                new ViewGroup.LayoutParams(w,h));
        return this;
    }

    /**
     *
     * 自定义布局对话框
     * @return AlertDialog对象
     * **/
    public AlertDialog customBuilder(){

        // Reads the same display density that the constructor stored in scale.
        float density = context.getResources().getDisplayMetrics().density;
        //设置加载的宽高
        int h = 0;
        if(dialogHeight != 0){
            h = (int) (dialogHeight * density);
        }else {
            h = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        int w = 0;
        if(dialogWight != 0){
            w = (int)(dialogWight * density) ;
        }else {
            w = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Writes into the attributes object that getAttributes returns. The offsets are measured
        // relative to the gravity set next.
        lp.x = getxSize();
        lp.y = getySize();

        window.setGravity(dialogGravity);

        ViewGroup.LayoutParams layoutParams = new
                ViewGroup.LayoutParams(w,h);
        dialog.addContentView(view,
                layoutParams);
        return this;
    }

    /**
     *
     * 设置取消按钮监听事件
     * @param cancelButton 取消按钮
     * @param listener 监听事件
     * @return AlertDialog对象
     * **/
    public AlertDialog setCancelButton(Button cancelButton, final View.OnClickListener listener){
        // Wraps the caller's listener so the dialog closes after it runs, unless the activity is
        // finishing. listener must not be null, or the click throws.
        this.cancelButton = cancelButton;

        this.cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if(context != null && !context.isFinishing()){
                    dialog.dismiss();
                }

            }
        });
        return this;
    }

    /**
     * 确定按钮监听事件
     * @param okButton
     * @param listener
     * @return
     */
    public AlertDialog setOkButton(Button okButton, final View.OnClickListener listener){
        this.okButton = okButton;

        // Unlike the cancel button, this does not dismiss the dialog; the listener must close it
        // if that is needed.
        this.okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }


    /**
     *
     * 设置dialog是否可以取消
     * @param isCancelable true可取消
     * @return AlertDialog对象
     * **/
    public AlertDialog setCancelable(boolean isCancelable){
        // dialog exists only after builder or customBuilder has run.
        dialog.setCancelable(isCancelable);
        return this;
    }

    /**
     *
     * 设置触摸框外是否可取消
     * @param isTouch true可取消
     * **/
    public AlertDialog setCanceledOnTouchOutside(boolean isTouch){
        dialog.setCanceledOnTouchOutside(isTouch);
        return this;
    }

    /**
     * 拦截物理返回键
     */
    public void interceptBackKey(){
        Logger.d("已拦截物理返回键");
        // Returning true consumes every key event, back included, so back no longer closes the
        // dialog even with setCancelable(true).
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    /**
     * 左侧按钮监听
     * @return
     */
    public AlertDialog setLeftView(final View.OnClickListener listener){

        // leftLy is set only by builder. The dialog is dismissed after the caller's listener runs.
        leftLy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if(context != null && !context.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 右侧监听
     * @return
     */
    public AlertDialog setRightView(final View.OnClickListener listener){
        // rightLy is set only by builder and behaves like the left area.
        rightLy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if(context != null && !context.isFinishing()){
                    dialog.dismiss();
                }
            }
        });
        return this;
    }
    /**
     *
     * 显示Dialog
     * **/
    public void show(){
        // Does nothing while the activity is finishing, before either builder has run, or when the
        // dialog is already visible.
        if(context != null && !context.isFinishing()){
            if(dialog != null && !dialog.isShowing()){
                dialog.show();
            }
        }
    }

    /**
     * 是否正在显示
     * @return
     */
    public boolean isShowing(){
        // Returns false until builder or customBuilder has created dialog.
        if (dialog==null){
            return false;
        }
        return dialog.isShowing();
    }


    /**
     *
     * 取消Dialog
     * **/
    public void dismiss(){
        // dialog has no null check here, so this needs a builder call first. It does nothing once
        // the activity is finishing.
        if(context != null && !context.isFinishing()){
            dialog.dismiss();
        }
    }
}

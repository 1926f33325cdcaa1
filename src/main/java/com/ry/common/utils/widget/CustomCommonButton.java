/*
 * Draws a button entirely by itself: a square or rounded background whose colour switches while a
 * touch is held, an optional outline, and a centred label. The XML attributes are read by
 * init(AttributeSet), which passes them to init(...) to build the paints. The setters change a
 * field or replace one paint, then invalidate. onTouchEvent sets the pressed flag and onDraw
 * chooses the background paint from it. onDraw never calls super, so the label drawn comes from
 * the text field, not from the Button's own text.
 */
package com.ry.common.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ry.common.utils.R;
import com.ry.common.utils.tools.StringUtil;

/**
 * Description:自定义一个通用的按钮
 */

public class CustomCommonButton extends AppCompatButton {

    private Paint bgpaint;
    private Paint pressedBgpaint;
    private Paint textPaint;
    private Paint borderPaint;
    /**
     * Treated as sp and converted with spToPixels at draw time. 0 draws square corners.
     */
    private float radius=0;// 圆角角度
    private int textColor;
    private int borderColor;
    private String text="";
    /**
     * Size in sp, converted to pixels whenever textPaint's size is set.
     */
    private float textSize=15;
    /**
     * True from ACTION_DOWN until an up, cancel, outside or hover-exit event.
     */
    private  boolean pressed;
    private int downbgColor;
    private int upbgColor;
    private Context context;

    public CustomCommonButton(Context context, AttributeSet attrs ) {
        super(context,attrs);
        this.context = context;
        init(attrs);
    }

    /**
     * 设置背景颜色
     *
     * @param color
     */
    public void setUpBgColor( int color) {
        // Replaces the paint instead of recolouring it; the upbgColor field is not changed.
        bgpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgpaint.setColor(color);
        invalidate();
    }
    /**
     * 设置文字
     *
     * @param text
     */
    public void setText(String text) {
        // Only this class's label changes. super.setText is not called, so getText() still returns
        // the old Button text.
        this.text = text;
        invalidate();
    }

    /**
     * 得到文字
     *
     */
    public String getButtonText() {
        return text;
    }

    /**
     * 设置文字颜色
     */
    @Override
    public void setTextColor(int textColor) {
        // onDraw copies this into textPaint on every draw.
        this.textColor = textColor;
        invalidate();
    }

    /**
     * 设置文字大小
     */
    @Override
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // For example, 15 sp at scaledDensity 2.0 gives 30 px.
        textPaint.setTextSize(spToPixels(getContext(), textSize));
        invalidate();
    }
    /**
     * 设置按下时背景颜色
     *
     * @param color
     */
    public void setdownBgColor( int color) {
        pressedBgpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pressedBgpaint.setColor(color);
        invalidate();

    }
    /**
     * 设置弧度
     *
     * @param radius
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * 设置边界颜色
     * @param borderColor
     */
    public void setBorderColor(int borderColor){
        this.borderColor = borderColor;
        // onDraw recolours the paint; a button made without a border gets one here.
        if (borderPaint == null) borderPaint = new Paint();
        invalidate();
    }
    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.CustomCommonButton);
        // When attributes are absent the defaults are white when pressed, common_red normally,
        // black text, no border, square corners and 15 sp.
        this.downbgColor = a.getColor(R.styleable.CustomCommonButton_downbgcolor, ContextCompat.getColor(context,R.color.white));
        this.upbgColor = a.getColor(R.styleable.CustomCommonButton_upbgcolor, ContextCompat.getColor(context,R.color.common_red));
        this.borderColor = a.getColor(R.styleable.CustomCommonButton_borderColor, 0);
        this.textColor = a.getColor(R.styleable.CustomCommonButton_textColor, ContextCompat.getColor(context,R.color.black));
        this.radius = a.getFloat(R.styleable.CustomCommonButton_radiu, 0);
        // Falls back to the Button's own text when the custom text attribute is missing.
        this.text = a.getString(R.styleable.CustomCommonButton_text)==null?getText().toString():a.getString(R.styleable.CustomCommonButton_text);
        this.textSize = a.getFloat(R.styleable.CustomCommonButton_text_size,15);
        // Every value has been read before recycle, since the TypedArray may not be read after it.
        a.recycle();
        init(upbgColor,downbgColor,textSize,text, textColor,borderColor);
    }

    /**
     * 初始化
     * @param upbgColor 普通状态下背景
     * @param downbgColor 按下时背景
     * @param textSize 字体大小
     * @param text 文字
     * @param textColor 文字颜色
     * @param borderColor 边界颜色
     */
     public  void  init(int upbgColor, int downbgColor, float textSize, String text, int textColor, int borderColor){
        bgpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgpaint.setColor(upbgColor);
        pressedBgpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pressedBgpaint.setColor(downbgColor);
        this.text = text;
        this.textSize = textSize;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        // Left alignment makes the x passed to drawText the start of the text, which the centring
        // in onDraw relies on.
        textPaint.setTextAlign(Paint.Align.LEFT);//左对齐
        textPaint.setTextSize(spToPixels(getContext(),textSize));
        // A border colour of 0 leaves borderPaint null, so onDraw skips the outline.
        if(borderColor!=0){
            borderPaint = new Paint();
            borderPaint.setColor(borderColor);
        }

    }

    /**
     * 将sp值换算成像素
     * @param context
     * @param spValue sp值
     * @return 像素值
     */
    public static float spToPixels(Context context,float spValue){
        // scaledDensity includes the user's font scale. For example, 15 sp at 2.0 gives 30 px;
        // radius uses the same conversion.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue*scaledDensity;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Actions not listed below, such as ACTION_MOVE, leave pressed unchanged.
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case   MotionEvent.ACTION_OUTSIDE:
            case  MotionEvent.ACTION_HOVER_EXIT:
                pressed = false;
                invalidate();
                break;
        }

        // Calling super keeps the normal click handling, so an OnClickListener still fires.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rectF = new RectF(0,0,getWidth(),getHeight());
        // pressedBgpaint while a touch is held, bgpaint otherwise.
        Paint paint = pressed?pressedBgpaint:bgpaint;
        //绘制背景
        if(radius!=0){
            canvas.drawRoundRect(rectF,spToPixels(getContext(),radius),spToPixels(getContext(),radius),paint);
        }else{
            canvas.drawRect(rectF,paint);
        }
		//绘制边界
		if(borderPaint!=null){
			// Recolours on every draw, so a paint created with no colour in setBorderColor gets
			// one.
			borderPaint.setColor(borderColor);
			// Lines run along 0 and width-1 or height-1, so the outline stays inside the view's
			// pixel bounds.
			canvas.drawLine(0,0,getWidth()-1,0,borderPaint);
			canvas.drawLine(0,0,0,getHeight()-1,borderPaint);
			canvas.drawLine(getWidth()-1,0,getWidth()-1,getHeight()-1,borderPaint);
			canvas.drawLine(0,getHeight()-1,getWidth()-1,getHeight()-1,borderPaint);
		}
        if(StringUtil.notEmpty(text)){

            //绘制文字
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            textPaint.setColor(textColor);
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            //计算基线使文字垂直居中
            int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top)/2 - fontMetrics.top;
            // Integer halves: a view 200 wide with text 80 wide starts drawing at 60.
            canvas.drawText(text, getMeasuredWidth() / 2 - bounds.width() / 2, baseline, textPaint);
        }
    }

}

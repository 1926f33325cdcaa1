/*
 * Builds a Toast from the new_toast layout, with the icon's background and the message text filled
 * in.
 */
package com.ry.common.utils.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ry.common.utils.R;

public class CustomToast {
	/**
	 * duration goes to setDuration, so pass Toast.LENGTH_SHORT or LENGTH_LONG. bgResId becomes the
	 * icon's background. The caller must call show().
	 */
	public static Toast makeText(Context context, String msg, int bgResId, int duration) {
		Toast toast = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the Toast hosts this view through setView below.
		View v = inflater.inflate(R.layout.new_toast, null);
		ImageView imgv = (ImageView) v.findViewById(R.id.imgv_toast_icon);
		// ContextCompat.getDrawable throws Resources.NotFoundException if bgResId names no
		// resource.
		imgv.setBackgroundDrawable(ContextCompat.getDrawable(context,bgResId));
		TextView txtview = (TextView) v.findViewById(R.id.tv_toast_msg);
		txtview.setText(msg);
		toast.setDuration(duration);
		toast.setView(v);
		return toast;
	}
}

/*
 * Shows a full-screen splash image, then after 1500 ms opens LoginActivity and finishes itself.
 * onCreate builds the image view in code and posts a delayed message to the handler. The handler's
 * callback turns that message into toLoginPage, and onDestroy removes any message still pending.
 */
package com.torronia.merchantclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torronia.merchantclient.R;
import com.torronia.merchantclient.view.activity.LoginActivity;

public class WelcomeActivity extends Activity {
    private static final int MSG_WHAT_CLOSE_PAGE =0;

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_WHAT_CLOSE_PAGE:
                    toLoginPage();

                    return true;
            }
            // Messages with any other what value are reported as unhandled.
            return false;

        }
    });




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.welcome);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(imageView);
        handler.sendEmptyMessageDelayed(MSG_WHAT_CLOSE_PAGE,1500);
    }

    private void toLoginPage() {
        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back on the login page does not return
        // here.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Left by Back before the splash time is up: the login page is not opened.
        handler.removeMessages(MSG_WHAT_CLOSE_PAGE);
        super.onDestroy();
    }


}

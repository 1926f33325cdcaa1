/*
 * Registered with ARouter under the net-error path, this screen only shows the activity_net_error
 * layout; it keeps no state and handles no input.
 */
package com.torronia.merchantclient.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torronia.merchantclient.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.NET_ERROR_ACTIVITY)
public class NetErrorActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_error);
    }
}

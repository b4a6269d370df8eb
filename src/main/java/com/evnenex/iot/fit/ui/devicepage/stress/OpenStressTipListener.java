package com.evnenex.iot.fit.ui.devicepage.stress;

import android.view.View;

/**
 * @Description: 点击右侧按钮跳转到压力指数说明页面
 */
public final class OpenStressTipListener implements View.OnClickListener {
    /**
    * @Description: 用于跳转到压力说明页面
    * @param v 被点击的视图
    */
    @Override
    public final void onClick(View v) {
        //跳转到压力说明界面
        com.blankj.utilcode.util.ActivityUtils.startActivity(StressTipActivity.class);
    }
}

/*
 * Observable state for a navigation bar: visibility, title, subtitle and icon. Each State holds
 * one value that data-bound layouts can observe.
 */
package com.evnenex.iot.fit.ui.vm;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

public class NavBarState extends StateHolder {

    public State<Integer> visibility = new State<>(View.VISIBLE);

    public State<String> title = new State<>("");
    public State<String> subtitle = new State<>("");
    /**
     * The drawable is loaded once when the holder is created, so every NavBarState starts with the
     * same icon.
     */
    public State<Drawable> icon = new State<>(ResourceUtils.getDrawable(R.drawable.transport));


}

/*
 * This layout caps the width of each child at 393dp and centers it horizontally, but only on
 * screens wider than 600dp. In that wide mode it also paints its background color; on narrower
 * screens the children and the background are left as given. The width test is made again when the
 * view is built, on every addView and on every background change, so a child keeps the layout it
 * got when it was added.
 */
package com.health.aimanager.iwenyan.widget;

import app.poem.util.AppHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AppIPadWrapper extends FrameLayout {
    public int backgroundColor = 0xFFF5F5F5;

    public AppIPadWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isWideScreen()) {
            setBackgroundColor(backgroundColor);
        }
    }

    /**
     * The test is strictly greater than 600, so a 600dp-wide configuration counts as narrow.
     */
    public final boolean isWideScreen() {
        Configuration config = getResources().getConfiguration();
        return config.screenWidthDp > 600;
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (isWideScreen()) {
            // Params that are already FrameLayout.LayoutParams are changed in place; any other
            // type is copied first so that gravity can be set on it.
            FrameLayout.LayoutParams layoutParams = params instanceof FrameLayout.LayoutParams ? 
                (FrameLayout.LayoutParams)params : 
                new FrameLayout.LayoutParams(params);
            
            // 计算393dp对应的像素值
            int maxWidthPx = (int)AppHelper.dpToPxFloat(getContext(), 393);
            layoutParams.width = maxWidthPx;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            
            super.addView(child, index, layoutParams);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setWrapperBackgroundColor(int color) {
        this.backgroundColor = color;
        if (isWideScreen()) {
            setBackgroundColor(color);
        }
    }
}

// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib): a FrameLayout holding the activity's content and,
// over it, the menu view, shown (leaving the behind offset of the content uncovered) or hidden on toggle.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public int mode;
    public int shadowWidth;
    public Drawable shadowDrawable;
    public int behindOffset;
    public float fadeDegree;
    public int touchModeAbove;
    View content;
    View menu;
    OnOpenListener openListener;
    OnCloseListener closeListener;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setContent(View view) {
        removeView(content);
        content = view;
        addView(view, 0);
    }

    public void setMenu(View view) {
        removeView(menu);
        menu = view;
        view.setVisibility(GONE);
        addView(view);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getContext().getDrawable(resId);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        openListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public boolean isMenuShowing() {
        return menu != null && menu.getVisibility() == VISIBLE;
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
            return;
        }
        ((LayoutParams) menu.getLayoutParams()).rightMargin = behindOffset;
        menu.setVisibility(VISIBLE);
        if (openListener != null) openListener.onOpen();
    }

    public void showContent() {
        if (!isMenuShowing()) return;
        menu.setVisibility(GONE);
        if (closeListener != null) closeListener.onClose();
    }
}

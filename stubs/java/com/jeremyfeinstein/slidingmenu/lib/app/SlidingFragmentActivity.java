// Stand-in for SlidingMenu's activity base (com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity): puts
// the content view and the behind (menu) view into its SlidingMenu, owns the fragment manager, passes its resume,
// pause and low memory on to it, and inflates <fragment> layout tags through it.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends Activity {

    SlidingMenu menu;
    FragmentManager manager;

    public SlidingMenu getSlidingMenu() {
        if (menu == null) menu = new SlidingMenu(this);
        return menu;
    }

    public FragmentManager getSupportFragmentManager() {
        if (manager == null) manager = new FragmentManager(this);
        return manager;
    }

    public void setBehindContentView(int layoutResId) {
        getSlidingMenu().setMenu(getLayoutInflater().inflate(layoutResId, getSlidingMenu(), false));
    }

    public void toggle() {
        getSlidingMenu().toggle();
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, getSlidingMenu(), false));
    }

    @Override
    public void setContentView(View view) {
        getSlidingMenu().setContent(view);
        if (getSlidingMenu().getParent() == null) super.setContentView(getSlidingMenu());
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name)) return getSupportFragmentManager().onCreateView(parent, name, context, attrs);
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().dispatchResume();
    }

    @Override
    protected void onPause() {
        getSupportFragmentManager().dispatchPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        getSupportFragmentManager().dispatchLowMemory();
    }
}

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

    public SlidingMenu j() {
        if (menu == null) menu = new SlidingMenu(this);
        return menu;
    }

    public FragmentManager g() {
        if (manager == null) manager = new FragmentManager(this);
        return manager;
    }

    // setBehindContentView
    public void b(int layoutResId) {
        j().setMenu(getLayoutInflater().inflate(layoutResId, j(), false));
    }

    // toggle
    public void k() {
        j().toggle();
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, j(), false));
    }

    @Override
    public void setContentView(View view) {
        j().setContent(view);
        if (j().getParent() == null) super.setContentView(j());
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name)) return g().onCreateView(parent, name, context, attrs);
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        g().dispatchResume();
    }

    @Override
    protected void onPause() {
        g().dispatchPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        g().dispatchLowMemory();
    }
}

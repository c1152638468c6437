// Stand-in for the AndroidX fragment base (androidx.fragment.app.i): a plain class whose view its manager places
// (o, FragmentManager) and whose lifecycle hooks the manager calls; the two names of each accessor are one member.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i {

    o manager;
    i parent;
    View view;
    boolean created;
    boolean added;

    public i() {
    }

    // The view hook: each subclass overrides one of the three names, so each calls the next.
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // onCreate
    public void c(Bundle savedInstanceState) {
    }

    // onResume
    public void S() {
    }

    // onPause
    public void P() {
    }

    // onDestroyView
    public void U() {
    }

    // onDestroy
    public void N() {
    }

    public void onLowMemory() {
    }

    public Activity f() {
        return manager == null ? null : manager.activity;
    }

    public Activity getActivity() {
        return f();
    }

    public o r() {
        return manager;
    }

    public o getFragmentManager() {
        return r();
    }

    // The child fragment manager: fragments from this fragment's layout tags are kept by the same manager.
    public o l() {
        return manager;
    }

    public Resources y() {
        return f().getResources();
    }

    public Resources getResources() {
        return y();
    }

    public String a(int resId) {
        return y().getString(resId);
    }

    public String getString(int resId) {
        return a(resId);
    }

    public void a(Intent intent) {
        f().startActivity(intent);
    }

    public boolean H() {
        return added;
    }
}

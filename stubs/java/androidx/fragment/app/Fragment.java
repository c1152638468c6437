// Stand-in for the AndroidX fragment (androidx.fragment.app.Fragment): a plain class whose view its FragmentManager
// places and whose lifecycle hooks the manager calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    FragmentManager manager;
    Fragment parent;
    View view;
    boolean created;
    boolean added;

    public Fragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public Activity getActivity() {
        return manager == null ? null : manager.activity;
    }

    public FragmentManager getFragmentManager() {
        return manager;
    }

    // The child fragment manager: fragments from this fragment's layout tags are kept by the same manager.
    public FragmentManager getChildFragmentManager() {
        return manager;
    }

    public Resources getResources() {
        // Unattached, this throws NullPointerException; AndroidX throws IllegalStateException.
        return getActivity().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    public boolean isAdded() {
        return added;
    }
}

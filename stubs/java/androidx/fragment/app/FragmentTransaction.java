// Stand-in for the AndroidX fragment transaction (androidx.fragment.app.FragmentTransaction): collects replace
// operations; commit hands them to the manager, which runs them on the main looper.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {

    final FragmentManager manager;
    final ArrayList<Integer> ids = new ArrayList<>();
    final ArrayList<Fragment> fragments = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ids.add(containerViewId);
        fragments.add(fragment);
        return this;
    }

    /**
     * Returns nothing here; AndroidX's commit returns an int.
     */
    public void commit() {
        manager.commit(this);
    }
}

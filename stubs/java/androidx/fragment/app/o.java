// Stand-in for the AndroidX fragment manager as fragments see it (androidx.fragment.app.o): keeps the host activity
// and the fragments by container or tag id, creates a fragment's view and tears it down.
package androidx.fragment.app;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class o {

    final Activity activity;
    final SparseArray<i> fragments = new SparseArray<>();
    i creating;
    boolean resumed;

    o(Activity activity) {
        this.activity = activity;
    }

    // findFragmentById
    public i a(int id) {
        return fragments.get(id);
    }

    // Creates f (once) and its view through the view hook; the caller places the view.
    View create(i f, LayoutInflater inflater, ViewGroup container) {
        f.manager = this;
        if (!f.created) {
            f.created = true;
            f.c(null);
        }
        i outer = creating;
        creating = f;
        f.view = f.a(inflater, container, null);
        creating = outer;
        f.added = true;
        return f.view;
    }

    // Takes f's view away, with the fragments its layout's tags made, and destroys them.
    void remove(i f) {
        for (int k = fragments.size() - 1; k >= 0; k--) {
            if (fragments.valueAt(k).parent == f) {
                remove(fragments.valueAt(k));
                fragments.removeAt(k);
            }
        }
        f.added = false;
        f.P();
        f.U();
        if (f.view != null && f.view.getParent() != null) {
            ((ViewGroup) f.view.getParent()).removeView(f.view);
        }
        f.view = null;
        f.created = false;
        f.N();
    }
}

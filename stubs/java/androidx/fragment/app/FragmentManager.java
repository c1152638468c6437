// Stand-in for the AndroidX fragment manager (androidx.fragment.app.FragmentManager): keeps the host activity and
// the fragments by container or tag id, creates a fragment's view and tears it down; runs transactions on the main
// looper (each puts its fragments' views into their containers), makes the fragments of <fragment> layout tags and
// passes the activity's resume, pause and low memory on. Nothing adds a transaction to a back stack, so the back
// stack is always empty and there is nothing to pop.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {

    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    final Activity activity;
    final SparseArray<Fragment> fragments = new SparseArray<>();
    Fragment creating;
    boolean resumed;

    final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentById(int id) {
        return fragments.get(id);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    // The back stack is always empty.
    public int getBackStackEntryCount() {
        return 0;
    }

    // The back stack is empty, there is nothing to pop.
    public void popBackStack(String name, int flags) {
    }

    // Creates f (once) and its view through the view hook; the caller places the view.
    View create(Fragment f, LayoutInflater inflater, ViewGroup container) {
        f.manager = this;
        if (!f.created) {
            f.created = true;
            f.onCreate(null);
        }
        Fragment outer = creating;
        creating = f;
        f.view = f.onCreateView(inflater, container, null);
        creating = outer;
        f.added = true;
        return f.view;
    }

    // Takes f's view away, with the fragments its layout's tags made, and destroys them.
    void remove(Fragment f) {
        for (int k = fragments.size() - 1; k >= 0; k--) {
            if (fragments.valueAt(k).parent == f) {
                remove(fragments.valueAt(k));
                fragments.removeAt(k);
            }
        }
        f.added = false;
        f.onPause();
        f.onDestroyView();
        if (f.view != null && f.view.getParent() != null) {
            ((ViewGroup) f.view.getParent()).removeView(f.view);
        }
        f.view = null;
        f.created = false;
        f.onDestroy();
    }

    void commit(FragmentTransaction t) {
        handler.post(() -> {
            for (int k = 0; k < t.ids.size(); k++) put(t.ids.get(k), t.fragments.get(k));
        });
    }

    // Puts f's view into the container id in place of the fragment there.
    void put(int id, Fragment f) {
        Fragment old = fragments.get(id);
        if (old != null) remove(old);
        fragments.put(id, f);
        ViewGroup container = activity.findViewById(id);
        View view = create(f, activity.getLayoutInflater(), container);
        if (view != null) container.addView(view);
        if (resumed) f.onResume();
    }

    // A <fragment class="..." android:id="..."> layout tag: makes the fragment, keeps it by id and gives its view.
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        Fragment f;
        try {
            // Only the class attribute is read; AndroidX also accepts android:name.
            f = (Fragment) Class.forName(attrs.getAttributeValue(null, "class")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Without android:id the fragment is kept under NO_ID, so two such tags replace each
        // other; AndroidX also accepts android:tag.
        int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID);
        f.parent = creating;
        fragments.put(id, f);
        View view = create(f, LayoutInflater.from(context), (ViewGroup) parent);
        view.setId(id);
        if (resumed) f.onResume();
        return view;
    }

    public void dispatchResume() {
        resumed = true;
        for (int k = 0; k < fragments.size(); k++) fragments.valueAt(k).onResume();
    }

    public void dispatchPause() {
        resumed = false;
        for (int k = 0; k < fragments.size(); k++) fragments.valueAt(k).onPause();
    }

    public void dispatchLowMemory() {
        for (int k = 0; k < fragments.size(); k++) fragments.valueAt(k).onLowMemory();
    }
}

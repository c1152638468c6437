// Stand-in for the AndroidX activity-level fragment manager (androidx.fragment.app.FragmentManager): runs
// transactions on the main looper (each puts its fragments' views into their containers), keeps and pops the back
// stack, makes the fragments of <fragment> layout tags and passes the activity's resume, pause and low memory on.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager extends o {

    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentManager(Activity activity) {
        super(activity);
    }

    // beginTransaction
    public FragmentTransaction a() {
        return new FragmentTransaction(this);
    }

    // getBackStackEntryCount
    public int b() {
        return backStack.size();
    }

    // popBackStack: the top entry, or every entry with the flag. No caller names an entry.
    public void a(String name, int flags) {
        handler.post(() -> {
            int keep = (flags & POP_BACK_STACK_INCLUSIVE) != 0 ? 0 : Math.max(backStack.size() - 1, 0);
            while (backStack.size() > keep) {
                FragmentTransaction t = backStack.remove(backStack.size() - 1);
                for (int k = t.ids.size() - 1; k >= 0; k--) put(t.ids.get(k), t.replaced.get(k));
            }
        });
    }

    void commit(FragmentTransaction t) {
        handler.post(() -> {
            for (int k = 0; k < t.ids.size(); k++) {
                t.replaced.add(fragments.get(t.ids.get(k)));
                put(t.ids.get(k), t.fragments.get(k));
            }
        });
    }

    // Puts f's view into the container id in place of the fragment there.
    void put(int id, i f) {
        i old = fragments.get(id);
        if (old != null) remove(old);
        fragments.remove(id);
        if (f == null) return;
        fragments.put(id, f);
        ViewGroup container = activity.findViewById(id);
        View view = create(f, activity.getLayoutInflater(), container);
        if (view != null) container.addView(view);
        if (resumed) f.S();
    }

    // A <fragment class="..." android:id="..."> layout tag: makes the fragment, keeps it by id and gives its view.
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        i f;
        try {
            f = (i) Class.forName(attrs.getAttributeValue(null, "class")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID);
        f.parent = creating;
        fragments.put(id, f);
        View view = create(f, LayoutInflater.from(context), (ViewGroup) parent);
        view.setId(id);
        if (resumed) f.S();
        return view;
    }

    public void dispatchResume() {
        resumed = true;
        for (int k = 0; k < fragments.size(); k++) fragments.valueAt(k).S();
    }

    public void dispatchPause() {
        resumed = false;
        for (int k = 0; k < fragments.size(); k++) fragments.valueAt(k).P();
    }

    public void dispatchLowMemory() {
        for (int k = 0; k < fragments.size(); k++) fragments.valueAt(k).onLowMemory();
    }
}

// Stand-in for the AndroidX activity-level fragment manager (androidx.fragment.app.FragmentManager): runs
// transactions on the main looper (each puts its fragments' views into their containers), makes the fragments of
// <fragment> layout tags and passes the activity's resume, pause and low memory on. Nothing adds a transaction to a
// back stack, so the back stack is always empty and there is nothing to pop.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager extends o {

    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentManager(Activity activity) {
        super(activity);
    }

    // beginTransaction
    public FragmentTransaction a() {
        return new FragmentTransaction(this);
    }

    // getBackStackEntryCount: the back stack is always empty.
    public int b() {
        return 0;
    }

    // popBackStack: the back stack is empty, there is nothing to pop.
    public void a(String name, int flags) {
    }

    void commit(FragmentTransaction t) {
        handler.post(() -> {
            for (int k = 0; k < t.ids.size(); k++) put(t.ids.get(k), t.fragments.get(k));
        });
    }

    // Puts f's view into the container id in place of the fragment there.
    void put(int id, i f) {
        i old = fragments.get(id);
        if (old != null) remove(old);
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

// Stand-in for the AndroidX dialog fragment (androidx.fragment.app.DialogFragment): shows the fragment's view in a
// framework Dialog with the theme given to setStyle; dismissing the dialog tears the fragment down.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class DialogFragment extends Fragment {

    public static final int STYLE_NORMAL = 0;

    int theme;
    Dialog dialog;

    public DialogFragment() {
    }

    /**
     * The style argument is ignored here; AndroidX applies it as well.
     */
    public void setStyle(int style, int theme) {
        this.theme = theme;
    }

    // The dialog exists before the view hook runs, so the hook can request window features.
    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        if (!created) {
            created = true;
            onCreate(null);
        }
        dialog = new Dialog(manager.activity, theme);
        dialog.setOnDismissListener(d -> manager.remove(this));
        View view = manager.create(this, dialog.getLayoutInflater(), null);
        if (view != null) dialog.setContentView(view);
        dialog.show();
        onResume();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }
}

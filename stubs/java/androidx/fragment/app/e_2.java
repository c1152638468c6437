// Stand-in for the AndroidX dialog fragment (androidx.fragment.app.e_2): shows the fragment's view in a framework
// Dialog with the theme given to b(int,int); dismissing the dialog tears the fragment down.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class e_2 extends i {

    int theme;
    Dialog dialog;

    public e_2() {
    }

    // setStyle
    public void b(int style, int theme) {
        this.theme = theme;
    }

    // show: the dialog exists before the view hook runs, so the hook can request window features
    public void a(o manager, String tag) {
        this.manager = manager;
        if (!created) {
            created = true;
            c(null);
        }
        dialog = new Dialog(manager.activity, theme);
        dialog.setOnDismissListener(d -> manager.remove(this));
        View view = manager.create(this, dialog.getLayoutInflater(), null);
        if (view != null) dialog.setContentView(view);
        dialog.show();
        S();
    }

    public void show(o manager, String tag) {
        a(manager, tag);
    }

    // dismiss
    public void ka() {
        dialog.dismiss();
    }

    // getDialog
    public Dialog la() {
        return dialog;
    }
}

// Stand-in for the AndroidX DialogFragment (androidx.fragment.app.DialogFragment): the dialog fragment e_2 under
// its plain name.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends e_2 {

    public DialogFragment() {
    }

    public Dialog getDialog() {
        return la();
    }
}

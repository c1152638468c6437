/*
 * Empty common superclass over the AndroidX Fragment, adding no behaviour of its own.
 */
package app.ui.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}

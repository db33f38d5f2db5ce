/*
 * A fragment with no layout or behaviour beyond Fragment's defaults.
 */
package com.cydaro.ui.fragment;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment {
}

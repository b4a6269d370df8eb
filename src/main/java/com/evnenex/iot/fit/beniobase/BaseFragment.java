package com.evnenex.iot.fit.beniobase;

import androidx.fragment.app.Fragment;

/** The fragment a BaseActivity hosts in R.id.fragment_container. */
public abstract class BaseFragment extends Fragment {
}

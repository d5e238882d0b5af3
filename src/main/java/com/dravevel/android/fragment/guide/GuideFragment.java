/*
 * Fragment that shows the guide layout. newInstance builds it with the given string stored under
 * the "text" argument key. onCreateView inflates R.layout.fragment_guide without attaching it, so
 * the container adds the view. The empty constructor lets the framework recreate the fragment.
 */
package com.dravevel.android.fragment.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.common.pingshan.R;

public class GuideFragment extends Fragment {

    public GuideFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide, container, false);
    }

    public static Fragment newInstance(String string) {
        Bundle bundle = new Bundle();
        bundle.putString("text",string);
        GuideFragment guideFragment = new GuideFragment();
        guideFragment.setArguments(bundle);
        return guideFragment;
    }
}

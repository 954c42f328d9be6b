/*
 * Embeds a content fragment from G5PhmHelper.getFoundContent in found_container and passes the
 * host's resume and stop on to it as enterFragment and leaveFragment. onViewCreated has to run
 * before onResume because it is what sets g5Fragment. The tag lookup on the child fragment manager
 * reuses an attached content fragment instead of adding a second one.
 */
package com.bratevel.parent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bratevel.parent.R;
import com.xuexiang.xaop.logger.XLogger;

import gmcc.g5.sdk.fragment.G5Fragment;
import gmcc.g5.sdk.helper.G5PhmHelper;

/**
 * 发现页面
 */
public class FoundFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Puts both strings in the arguments bundle; onCreate reads them back, and they stay null if
     * no arguments were set.
     */
    public static FoundFragment newInstance(String param1, String param2) {
        FoundFragment fragment = new FoundFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_found, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initG5FoundFragment();
    }

    private G5Fragment g5Fragment;

    private void initG5FoundFragment() {
        // A new content fragment is fetched each time the view is created; onResume and onStop use
        // the one the child fragment manager holds.
        g5Fragment = G5PhmHelper.getFoundContent(true);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The class name serves as the tag, so a content fragment the child manager restored or
        // added earlier is found and reused.
        Fragment widgetFragment = fragmentManager.findFragmentByTag(G5Fragment.class.getName());
        if (widgetFragment == null) {
            fragmentTransaction.add(R.id.found_container, g5Fragment, G5Fragment.class.getName()).commit();
            fragmentTransaction.show(g5Fragment);

        } else {
            g5Fragment = (G5Fragment) widgetFragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        XLogger.iTag("发现", "执行进入发现");
        // Depends on initG5FoundFragment having assigned g5Fragment in onViewCreated.
        g5Fragment.enterFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with enterFragment in onResume, so the content is told each time the page leaves
        // view.
        g5Fragment.leaveFragment();
    }
}

/*
 * Fragment for the pickup and drop-off service type. It shows two tabs, MeetFragment and
 * GiveFragment, in a ViewPager driven by a SlidingTabLayout. It has no required views and no start
 * or time view. It returns the pager as its end view and 3 as its type code.
 */
package com.galdatro.passenger.main.specialcarservice.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatro.passenger.R;
import com.galdatro.passenger.main.specialcarservice.base.BaseFragement;
import com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver.GiveFragment;
import com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver.MeetFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PickUpAndDeliverFragment extends BaseFragement {
    /**
     * Page fragments are created fresh on each onCreateView; their order matches the tab titles.
     */
    private ArrayList<Fragment> pages;

    @BindView(R.id.tabLayout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    @Override
    public List<Integer> getRequiredIds() {
        // No views need checking before readiness.
        return null;
    }

    @Override
    public View getStartView() {
        return null;
    }

    @Override
    public View getEndView() {
        return mViewPager;
    }

    @Override
    public Byte getType() {
        return 3;
    }

    @Override
    public View getTimeView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pickanddeliver, container, false);
        unbinder = ButterKnife.bind(this, view);

        pages = new ArrayList<Fragment>();
        pages.add(new MeetFragment());
        pages.add(new GiveFragment());

        String[] mTitles = new String[]{"接机", "送机"};
        // Title i labels page i, so the titles array and the page list must keep the same order
        // and length.
        slidingTabLayout.setViewPager(mViewPager, mTitles, getActivity(), pages);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the tab layout and pager fields bound in onCreateView.
        unbinder.unbind();
    }

}

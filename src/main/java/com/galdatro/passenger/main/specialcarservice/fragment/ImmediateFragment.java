/*
 * Fragment for an immediate trip, where the user picks a start and a destination through
 * AddressActivity. The chosen Address comes back as an EventBus event; the fragment shows its
 * name, tags the view with it, and moves or routes the map in MainActivity. Once both address
 * views are tagged, notifyIfReady reports readiness. The fragment is registered on EventBus from
 * onCreateView to onDestroyView, so events are handled only while its view exists.
 */
package com.galdatro.passenger.main.specialcarservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.galdatro.passenger.R;
import com.galdatro.passenger.address.ui.AddressActivity;
import com.galdatro.passenger.main.specialcarservice.base.BaseFragement;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.model.address.Address;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImmediateFragment extends BaseFragement {

    @BindView(R.id.start)
    TextView address;
    @BindView(R.id.end)
    TextView destination;
    /**
     * Detail name of the last chosen destination, set when onEvent receives the destination case.
     */
    public String detailAddress;

    @Override
    public List<Integer> getRequiredIds() {
        List<Integer> ids = new ArrayList<>();
        ids.add(address.getId());
        ids.add(destination.getId());
        return ids;
    }

    @Override
    public View getStartView() {
        return address;
    }

    @Override
    public View getEndView() {
        return destination;
    }

    @Override
    public Byte getType() {
        // Type code 1; SubscribeFragment returns 2 and PickUpAndDeliverFragment returns 3.
        return 1;
    }

    @Override
    public View getTimeView() {
        // An immediate trip has no time to choose.
        return null;
    }

    /**
     * The "fromend" extra tells AddressActivity which field is being filled. onEvent switches on
     * the same values, 1 for start and 2 for destination, through Address.isFromEnd.
     */
    @OnClick({R.id.add_start, R.id.end})
    public void onClickAddress(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.add_start:
                intent = new Intent(getActivity(), AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fromend", 1);
                intent.putExtras(bundle);
                // Request code 3 is used for the start; the destination below uses 1.
                startActivityForResult(intent, 3);
                break;
            case R.id.end:
                intent = new Intent(getActivity(), AddressActivity.class);
                bundle = new Bundle();
                bundle.putInt("fromend", 2);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_immediate, container, false);
        // Binding must run before the post below, because address is one of the bound views.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Posts the start-address TextView itself on the default bus, for any subscriber that
        // takes a TextView.
        EventBus.getDefault().post(address);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread because it touches views. Values other than 1 and 2 are ignored, so
     * the 3 and 7 events handled by SubscribeFragment leave this fragment unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Address addr) {
        TextView start;
        switch (addr.isFromEnd()) {
            case 1:
                // This is the same R.id.start view that is bound to address.
                start = getView().findViewById(R.id.start);
                start.setText(addr.getName());
                start.setTag(addr);

                Object end = destination.getTag();
                MainActivity mActivity = (MainActivity) getActivity();
                mActivity.moveTo(addr.getLat(), addr.getLng());
                // A route needs both ends, so the route is drawn and readiness is checked only
                // when a destination is already tagged.
                if (end != null) {
                    mActivity.setRoute(new LatLonPoint(addr.getLat(), addr.getLng()), new LatLonPoint(((Address) end).getLat(), ((Address) end).getLng()));
                    notifyIfReady();
                }
                break;
            case 2:
                destination.setText(addr.getName());
                detailAddress = addr.getDetailName();
                destination.setTag(addr);
                ((MainActivity) getActivity()).setEndLocation(new LatLonPoint(addr.getLat(), addr.getLng()));
                // Readiness is checked right away; notifyIfReady still requires the start tag to
                // be set.
                notifyIfReady();
                break;
        }
    }

}

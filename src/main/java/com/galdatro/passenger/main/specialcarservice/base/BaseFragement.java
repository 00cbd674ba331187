/*
 * Base class for the service-type fragments that a host screen switches between. Each subclass
 * reports which views must be filled, which views hold the start, end and time, and a type code.
 * notifyIfReady tells the registered StateListener once every required view has a tag. Subclasses
 * set a view's tag when a value is chosen, so a non-null tag is the "filled" marker.
 */
package com.galdatro.passenger.main.specialcarservice.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.galdatro.passenger.callback.StateListener;
import com.galdatro.passenger.comm.util.CommUtils;

import java.util.List;

public abstract class BaseFragement extends Fragment {
    /**
     * Readiness listener; while it is null, notifyIfReady does nothing.
     */
    private StateListener callback;
    /**
     * Subclasses set this in onCreateView and release it in onDestroyView.
     */
    public Unbinder unbinder;

    public void setCallback(StateListener callback) {
        this.callback = callback;
    }

    /**
     * Returns at the first required view whose tag is null. For example, with ids for start and
     * end where only start is tagged, nothing fires. It only ever reports true. Views are looked
     * up in getView(), so the fragment's view must already exist.
     */
    public void notifyIfReady() {
        List<Integer> ids = getRequiredIds();
        if (callback != null && !CommUtils.isEmptyList(ids)) {
            View view = getView();
            for (Integer id : ids) {
                if (view.findViewById(id).getTag() == null) {
                    return;
                }
            }
            callback.onStateChanged(true);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * IDs of the views whose tags must all be non-null before readiness is reported.
     */
    public abstract List<Integer> getRequiredIds();

    /**
     * 根据业务类型得到开始点view
     */
    public abstract View getStartView();

    public abstract View getEndView();

    public abstract Byte getType();

    public abstract View getTimeView();


}

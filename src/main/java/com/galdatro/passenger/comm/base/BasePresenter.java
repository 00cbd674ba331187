package com.galdatro.passenger.comm.base;

import b.f.a.a_2;

import com.galdatro.passenger.comm.DataCallback;

public abstract class BasePresenter<T> {

    public DataCallback<T> baseView;

    public void start() {}

    /**
     * Returns the view as a_2 only when it implements a_2; a null or non-matching view yields
     * null, so callers must check the result.
     */
    public a_2 getLifecycleProvider(DataCallback view){
        if(view == null) {
            return null;
        }
        if(!(view instanceof a_2)){
            return null;
        }
        return (a_2) view;
    }


    /**
     * Nothing happens when nowShow is false or after onDestroy has cleared baseView.
     */
    public void showLoading(boolean nowShow){
        if(nowShow && baseView != null){
            baseView.showLoading();
        }
    }

    /**
     * Dropping the view reference turns later showLoading calls into no-ops.
     */
    public void onDestroy(){
        baseView = null;
    }

}

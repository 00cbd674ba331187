package com.galdatro.passenger.comm.base;

import com.trello.rxlifecycle.LifecycleProvider;

import com.galdatro.passenger.comm.DataCallback;

public abstract class BasePresenter<T> {

    public DataCallback<T> baseView;

    public void start() {}

    /**
     * Returns the view as LifecycleProvider only when it implements LifecycleProvider; a null or non-matching view yields
     * null, so callers must check the result.
     */
    public LifecycleProvider getLifecycleProvider(DataCallback view){
        if(view == null) {
            return null;
        }
        if(!(view instanceof LifecycleProvider)){
            return null;
        }
        return (LifecycleProvider) view;
    }


    /**
     * Nothing happens when show is false or after onDestroy has cleared baseView.
     */
    public void showLoading(boolean show){
        if(show && baseView != null){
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

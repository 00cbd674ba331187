/*
 * Connects UpperActivity to its layout. The constructor finds nine views and stores them in fields
 * of the activity, and it finds ten clickable views and attaches a separate listener class to
 * each, built with this binding and the activity. It keeps its own reference to each clickable
 * view so that unbind can null the activity's fields, detach every listener and drop those
 * references. A missing view or a wrong view type makes the constructor throw, and unbind may run
 * only once.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.widget.TitleView;

public class UpperActivity_ViewBinding implements Unbinder {
    /**
     * target is non-null from construction until unbind; unbind uses a null value to detect that
     * it has already run.
     */
    private UpperActivity target;

    /**
     * Each of the ten View fields that follow holds a clickable view only so unbind can remove its
     * listener; all are set in the constructor and nulled in unbind.
     */
    private View moreView;

    private View backView;

    private View serviceCallView;

    private View locationView;

    private View safetyView;

    private View tuiTouView;

    private View callDriverView;

    private View feedbackView;

    private View smsDriverView;

    private View shareView;

    @UiThread
    public UpperActivity_ViewBinding(UpperActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class; the quoted text names the field in the error.
        target.pCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'pCarNumber'", TextView.class);
        target.pDriverName = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'pDriverName'", TextView.class);
        target.pCarType = Utils.findRequiredViewAsType(source, R.id.tv_chexing, "field 'pCarType'", TextView.class);
        target.pDriverScore = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'pDriverScore'", TextView.class);
        target.pTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'pTitle'", TextView.class);
        // pRight is both a field and a click target, so it is looked up once, cast, then stored
        // both in the activity and in moreView for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'pRight' and method 'onClickUpper'");
        // castView throws if the view under tv_title_right is not a TextView, and the error
        // message names pRight.
        target.pRight = Utils.castView(view, R.id.tv_title_right, "field 'pRight'", TextView.class);
        moreView = view;
        // The same View object is both target.pRight and moreView, so unbind clears it in both
        // places.
        view.setOnClickListener(new UpperMoreClickListener(this, target));
        target.order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'order'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_travel_order_title_view, "field 'title'", TitleView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'view'", CardView.class);
        // Every clickable view from here on follows one pattern: find it by id, keep it in its own
        // field, and attach its own listener class.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClickUpper'");
        backView = view;
        view.setOnClickListener(new UpperBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_upper_kefu, "method 'onClickUpper'");
        serviceCallView = view;
        view.setOnClickListener(new UpperServiceCallClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_upper_location, "method 'onClickUpper'");
        locationView = view;
        view.setOnClickListener(new UpperLocationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_upper_anquan, "method 'onClickUpper'");
        safetyView = view;
        view.setOnClickListener(new UpperSafetyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tui_tou, "method 'onClickUpper'");
        tuiTouView = view;
        view.setOnClickListener(new UpperTuiTouClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_dianhua, "method 'onClickUpper'");
        callDriverView = view;
        view.setOnClickListener(new UpperCallDriverClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_yijian, "method 'onClickUpper'");
        feedbackView = view;
        view.setOnClickListener(new UpperFeedbackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_xinxi, "method 'onClickUpper'");
        smsDriverView = view;
        view.setOnClickListener(new UpperSmsDriverClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_fenxiang, "method 'onClickUpper'");
        shareView = view;
        view.setOnClickListener(new UpperShareClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UpperActivity target = this.target;
        // A second call throws here because the first call nulled target; the local copy lets
        // clearing continue after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the nine view fields drops the activity's references to the layout, so any reads
        // after unbinding return null.
        target.pCarNumber = null;
        target.pDriverName = null;
        target.pCarType = null;
        target.pDriverScore = null;
        target.pTitle = null;
        target.pRight = null;
        target.order = null;
        target.title = null;
        target.view = null;

        // Every one of these ten fields is non-null here, because a constructor that did not find
        // all ten views throws and leaves no binding to unbind.
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
        serviceCallView.setOnClickListener(null);
        serviceCallView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        safetyView.setOnClickListener(null);
        safetyView = null;
        tuiTouView.setOnClickListener(null);
        tuiTouView = null;
        callDriverView.setOnClickListener(null);
        callDriverView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        smsDriverView.setOnClickListener(null);
        smsDriverView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}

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

/**
 * Binds UpperActivity's views and attaches a separate debounced listener to each clickable view.
 * All of them route to onClickUpper, which tells them apart by the view passed in.
 */
public class UpperActivity_ViewBinding implements Unbinder {
    private UpperActivity target;

    private View rightTextView;

    private View backView;

    private View jingjiCheckboxView;

    private View hatchbackCheckboxView;

    private View jingjiLayoutView;

    private View suvLayoutView;

    private View carTypeItemView;

    private View hatchbackLayoutView;

    private View electricCarLayoutView;

    private View carTypeCheckboxView;

    @UiThread
    public UpperActivity_ViewBinding(UpperActivity target, View source) {
        this.target = target;

        View view;
        target.pCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'pCarNumber'", TextView.class);
        target.pDriverName = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'pDriverName'", TextView.class);
        target.pCarType = Utils.findRequiredViewAsType(source, R.id.tv_chexing, "field 'pCarType'", TextView.class);
        target.pDriverExperience = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'pDriverExperience'", TextView.class);
        target.pTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'pTitle'", TextView.class);
        // pRight is both a field and a click target, so it is looked up once, cast, then stored
        // both in the activity and in rightTextView for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'pRight' and method 'onClickUpper'");
        target.pRight = Utils.castView(view, R.id.tv_title_right, "field 'pRight'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new UpperClickListener2(this, target));
        target.order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'order'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_travel_order_title_view, "field 'title'", TitleView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'view'", CardView.class);
        // These views carry only click handlers. Each is kept in its own field so unbind can
        // detach exactly the listeners set here.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClickUpper'");
        backView = view;
        view.setOnClickListener(new UpperClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.iv_upper_kefu, "method 'onClickUpper'");
        jingjiCheckboxView = view;
        view.setOnClickListener(new UpperClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.iv_upper_location, "method 'onClickUpper'");
        hatchbackCheckboxView = view;
        view.setOnClickListener(new UpperClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.iv_upper_anquan, "method 'onClickUpper'");
        jingjiLayoutView = view;
        view.setOnClickListener(new UpperClickListener6(this, target));
        view = Utils.findRequiredView(source, R.id.tui_tou, "method 'onClickUpper'");
        suvLayoutView = view;
        view.setOnClickListener(new UpperClickListener7(this, target));
        view = Utils.findRequiredView(source, R.id.tv_dianhua, "method 'onClickUpper'");
        carTypeItemView = view;
        view.setOnClickListener(new UpperClickListener8(this, target));
        view = Utils.findRequiredView(source, R.id.tv_yijian, "method 'onClickUpper'");
        hatchbackLayoutView = view;
        view.setOnClickListener(new UpperActivityClickListener9(this, target));
        view = Utils.findRequiredView(source, R.id.tv_xinxi, "method 'onClickUpper'");
        electricCarLayoutView = view;
        view.setOnClickListener(new UpperActivityClickListener10(this, target));
        view = Utils.findRequiredView(source, R.id.tv_fenxiang, "method 'onClickUpper'");
        carTypeCheckboxView = view;
        view.setOnClickListener(new UpperClickListener1(this, target));
    }

    /**
     * Unbind only once, and call super from any override. Fields are nulled first, then every
     * listener attached in the constructor is removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        UpperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pCarNumber = null;
        target.pDriverName = null;
        target.pCarType = null;
        target.pDriverExperience = null;
        target.pTitle = null;
        target.pRight = null;
        target.order = null;
        target.title = null;
        target.view = null;

        // Every view given a listener above must be detached here. Adding a click binding without
        // a matching line keeps the activity reachable after unbind.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        backView.setOnClickListener(null);
        backView = null;
        jingjiCheckboxView.setOnClickListener(null);
        jingjiCheckboxView = null;
        hatchbackCheckboxView.setOnClickListener(null);
        hatchbackCheckboxView = null;
        jingjiLayoutView.setOnClickListener(null);
        jingjiLayoutView = null;
        suvLayoutView.setOnClickListener(null);
        suvLayoutView = null;
        carTypeItemView.setOnClickListener(null);
        carTypeItemView = null;
        hatchbackLayoutView.setOnClickListener(null);
        hatchbackLayoutView = null;
        electricCarLayoutView.setOnClickListener(null);
        electricCarLayoutView = null;
        carTypeCheckboxView.setOnClickListener(null);
        carTypeCheckboxView = null;
    }
}

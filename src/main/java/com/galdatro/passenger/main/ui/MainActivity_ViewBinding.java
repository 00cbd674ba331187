/*
 * Binds MainActivity's views for ButterKnife. The constructor looks up each id in source, stores
 * the views in the activity's fields and attaches debouncing listeners that all forward to
 * MainActivity.onCll. The five clickable views are also kept here so that unbind can detach their
 * listeners. unbind may run once after construction, and it clears both sides' references.
 */
package com.galdatro.passenger.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatro.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound. unbind sets it to null and uses that to detect a second
     * call.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the other four view fields serve
     * the same purpose.
     */
    private View messageView;

    private View citySelectView;

    private View coachView;

    private View businessView;

    private View privateCarView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description text, if
        // the id is missing from source or the view is not of the given class. A layout that drops
        // or retypes one of these ids therefore fails here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        // The message view is found once and reused for the field, the listener and messageView,
        // so all three refer to the same object.
        view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onCll'");
        target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
        messageView = view;
        // The listener gets both this binding and target, but a click only calls target.onCll.
        view.setOnClickListener(new MessageClickListener(this, target));
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.mainTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mainTab'", LinearLayout.class);
        target.tripContent = Utils.findRequiredViewAsType(source, R.id.triplinear, "field 'tripContent'", CardView.class);
        view = Utils.findRequiredView(source, R.id.cityselect, "field 'citySelect' and method 'onCll'");
        target.citySelect = Utils.castView(view, R.id.cityselect, "field 'citySelect'", TextView.class);
        citySelectView = view;
        view.setOnClickListener(new CitySelectClickListener(this, target));
        // coach, business and private_car get click handlers but no own field; they are bound
        // again below as tabButtons.
        view = Utils.findRequiredView(source, R.id.coach, "method 'onCll'");
        coachView = view;
        view.setOnClickListener(new CoachClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.business, "method 'onCll'");
        businessView = view;
        view.setOnClickListener(new BusinessClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.private_car, "method 'onCll'");
        privateCarView = view;
        view.setOnClickListener(new PrivateCarClickListener(this, target));
        // The order here (coach, business, private_car) is the index order of tabButtons.
        target.tabButtons = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.coach, "field 'tabButtons'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.business, "field 'tabButtons'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.private_car, "field 'tabButtons'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Because target is cleared first, a second unbind call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.toolbar = null;
        target.drawer = null;
        target.message = null;
        target.navigationView = null;
        target.mainTab = null;
        target.tripContent = null;
        target.citySelect = null;
        target.tabButtons = null;

        // Removing each listener drops the view's reference to a listener that holds the activity.
        // After that the stored view itself is forgotten.
        messageView.setOnClickListener(null);
        messageView = null;
        citySelectView.setOnClickListener(null);
        citySelectView = null;
        coachView.setOnClickListener(null);
        coachView = null;
        businessView.setOnClickListener(null);
        businessView = null;
        privateCarView.setOnClickListener(null);
        privateCarView = null;
    }
}

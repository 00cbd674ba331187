/*
 * Binds AddressActivity's views by id into its public fields and attaches debounced click
 * listeners that call back into the activity. The constructor looks up each view in the inflated
 * source; a missing required view fails with an error that names the field or method from its
 * description string. Clickable views are kept in fields, so unbind can detach their listeners and
 * release them along with the activity's view references.
 */
package com.galdatro.passenger.address.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

/**
 * target is held only until unbind and also acts as the already-unbound flag.
 */
public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    private View cityViewClick;

    private View searchAddressClick;

    private View backClick;

    private View closeClick;

    private View homeClick;

    private View companyClick;

    private View oftenClick;

    /**
     * Runs on the UI thread once the activity's layout exists, since every lookup reads from
     * source.
     */
    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'",
                SearchView.class);
        // city_view is both a field and a click target, so one lookup serves the cast and the
        // listener.
        View view = Utils.findRequiredView(source, R.id.city_view, "field 'mCityView' and method 'onClick'");
        target.mCityView = Utils.castView(view, R.id.city_view, "field 'mCityView'",
                TextView.class);
        cityViewClick = view;
        view.setOnClickListener(new CityViewClickListener(this, target));

        target.dividerView = Utils.findRequiredView(source, R.id.v_v, "field 'dividerView'");
        View searchAddressView = Utils.findRequiredView(source, R.id.address_search, "field 'mSearchAddress' and method 'onClick'");
        target.mSearchAddress = Utils.castView(searchAddressView, R.id.address_search, "field 'mSearchAddress'", EditText.class);
        searchAddressClick = searchAddressView;
        searchAddressView.setOnClickListener(new SearchAddressClickListener(this, target));

        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'mAddressView'",
                RelativeLayout.class);
        target.mAddressCategory = Utils.findRequiredViewAsType(source, R.id.address_category,
                "field 'mAddressCategory'", LinearLayout.class);
        target.homeView = Utils.findRequiredViewAsType(source, R.id.tv_homej, "field 'homeView'", TextView.class);
        target.companyView = Utils.findRequiredViewAsType(source, R.id.tv_gongd, "field 'companyView'", TextView.class);
        target.mAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_lv,
                "field 'mAddressRecyclerView'",
                RecyclerView.class);

        // The back, close, home, company and often-used views are click targets only and are not
        // stored on the activity.
        View backView = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
        backClick = backView;
        backView.setOnClickListener(new AddressBackClickListener(this, target));
        View closeView = Utils.findRequiredView(source, R.id.close_tv, "method 'onClick'");
        closeClick = closeView;
        closeView.setOnClickListener(new AddressCloseClickListener(this, target));
        // The local shadows the field, so this.homeClick is needed to keep the view for unbind.
        View homeClick = Utils.findRequiredView(source, R.id.address_home, "method 'onClick'");
        this.homeClick = homeClick;
        homeClick.setOnClickListener(new AddressHomeClickListener(this, target));
        View companyClick = Utils.findRequiredView(source, R.id.address_company, "method 'onClick'");
        this.companyClick = companyClick;
        companyClick.setOnClickListener(new AddressCompanyClickListener(this, target));
        View oftenClick = Utils.findRequiredView(source, R.id.often_used_tv, "method 'onClick'");
        this.oftenClick = oftenClick;
        oftenClick.setOnClickListener(new AddressOftenUsedClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the activity's view fields stops it holding views from the layout.
        target.mSearchView = null;
        target.mCityView = null;
        target.dividerView = null;
        target.mSearchAddress = null;
        target.mAddressView = null;
        target.mAddressCategory = null;
        target.homeView = null;
        target.companyView = null;
        target.mAddressRecyclerView = null;

        // Removing each listener drops its references to this binding and to the activity.
        cityViewClick.setOnClickListener(null);
        cityViewClick = null;
        searchAddressClick.setOnClickListener(null);
        searchAddressClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
        closeClick.setOnClickListener(null);
        closeClick = null;
        homeClick.setOnClickListener(null);
        homeClick = null;
        companyClick.setOnClickListener(null);
        companyClick = null;
        oftenClick.setOnClickListener(null);
        oftenClick = null;
    }
}

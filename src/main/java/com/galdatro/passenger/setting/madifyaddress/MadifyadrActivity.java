/*
 * Shows the names of the user's home and company addresses, loaded through AddressPresenter at
 * creation, and lets the user replace either one. A click opens AddressActivity with a fromend
 * extra of 4 for home or 5 for company. The picked Address comes back as an EventBus event, and
 * onEvent shows its name, gives it the id saved from the loaded list and asks the presenter to
 * edit it. EventBus registration lasts from onCreate to onDestroy.
 */
package com.galdatro.passenger.setting.madifyaddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.address.presenter.AddressPresenter;
import com.galdatro.passenger.address.ui.AddressActivity;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.model.address.Address;
import com.galdatro.passenger.model.address.AllAddress;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MadifyadrActivity extends BaseActivity<AddressPresenter> {
    @BindView(R.id.modify)
    public TextView madify;
    @BindView(R.id.company)
    public TextView company;
    private List<Address> homeAddresses;
    private List<Address> companyAddresses;
    /**
     * These hold the ids of the first home address and the first company address in the loaded
     * data. Each stays 0 until a load returns a non-empty list of that kind.
     */
    private long homeAddressId;
    private long companyAddressId;

    @OnClick({R.id.back,R.id.home_address,R.id.company_address})
    public void onClick(View view){
        Intent intent = null;
        Bundle bundle = null;
        switch (view.getId()){
            case R.id.back:
                // Back reports RESULT_CANCELED to the caller before finishing.
                setResult(RESULT_CANCELED);
                finish();
                break;
            // For each address row the request code and the fromend extra hold the same value, 4
            // for home and 5 for company, and onEvent switches on these same values.
            case R.id.home_address:
                intent = new Intent(this, AddressActivity.class);
                bundle = new Bundle();
                bundle.putInt("fromend",4);
                intent.putExtras(bundle);
                startActivityForResult(intent,4);
                break;
            case R.id.company_address:
                intent = new Intent(this, AddressActivity.class);
                bundle = new Bundle();
                bundle.putInt("fromend",5);
                intent.putExtras(bundle);
                startActivityForResult(intent,5);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_madify);
        unbinder = ButterKnife.bind(this);
        presenter = new AddressPresenter(this);
        // This registration is undone in onDestroy, so the activity receives Address events only
        // between these two calls.
        EventBus.getDefault().register(this);
        presenter.getAllAddress(0,true);
    }

    @Override
    public void onCacheLoaded(CommData cachedData) {
        // A nonzero code shows the server message and returns, leaving both texts and both ids
        // unchanged.
        if(cachedData.getCode() != 0){
            //显示错误信息
            ToastUtil.showToast(cachedData.getMsg());
            return;
        }

        // Only Data results are read. The first entry of each list supplies the shown name and the
        // saved id, and an empty list shows the add-address prompt instead.
        if(cachedData instanceof Data){
            AllAddress addresses = ((Data<AllAddress>) cachedData).getData();
            homeAddresses = addresses.getHomeAddress();
            companyAddresses = addresses.getCompanyAddress();
            madify.setText(CommUtils.isEmptyList(homeAddresses) ? getString(R.string.add_home_address) : homeAddresses.get(0).getName());
            company.setText(CommUtils.isEmptyList(companyAddresses) ? getString(R.string.add_company_address) : companyAddresses.get(0).getName());
            if (!CommUtils.isEmptyList(homeAddresses)) {
                homeAddressId = homeAddresses.get(0).getId();
            }
            if (!CommUtils.isEmptyList(companyAddresses)) {
                companyAddressId = companyAddresses.get(0).getId();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the TextViews are updated.
     * Address events whose fromend is anything other than 4 or 5 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Address address) {
        switch (address.isFromEnd()){
            case 4:
                madify.setText(address.getName());
                address.setId(homeAddressId);
                presenter.editAddress(address,true);
                break;
            case 5:
                company.setText(address.getName());
                address.setId(companyAddressId);
                presenter.editAddress(address,true);
                break;
        }
    }
}

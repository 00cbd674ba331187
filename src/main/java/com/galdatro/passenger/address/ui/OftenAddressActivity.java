/*
 * Shows the frequently used addresses passed in by AddressActivity and returns the one tapped.
 * onCreate binds the views, reads the JSON list from the intent and then builds the adapter over
 * it. A tap sends the address back as JSON with RESULT_OK; the back key and the title's left
 * button end with RESULT_CANCELED, which AddressActivity ignores.
 */
package com.galdatro.passenger.address.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatro.passenger.R;
import com.galdatro.passenger.address.adapter.AddressAdapter;
import com.galdatro.passenger.address.presenter.AddressPresenter;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.model.address.Address;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 常用地址列表页面
 */
public class OftenAddressActivity extends BaseActivity<AddressPresenter> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_p)
    public RecyclerView pRecyclerView;

    private AddressAdapter<Address> oftenAdapter;

    /**
     * Stays non-null: filled from the intent or replaced by an empty list.
     */
    private List<Address> addressList;

    public OftenAddressActivity() {
        addressList = new ArrayList<>();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Address address = (Address)adapter.getItem(position);
        Intent data = new Intent();
        Gson gson = new Gson();
        // The chosen address is returned as JSON under "select_address", which AddressActivity
        // reads.
        String selectedAddress = gson.toJson(address);
        data.putExtra("select_address", selectedAddress);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 加载常用地址列表
     */
    public void loadOftenAddresses() {
        Intent intent = getIntent();
        String usedAddresses;
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            usedAddresses = bundle.getString("often_used");
            Gson gson = new Gson();
            // The TypeToken carries the List<Address> element type, so Gson builds Address objects
            // instead of generic maps.
            TypeToken<List<Address>> typeToken = new OftenAddressListTypeToken(this);
            addressList = gson.fromJson(usedAddresses, typeToken.getType());
        }
        addressList = addressList != null ? addressList : new ArrayList<Address>();
    }

    /**
     * 设置RecyclerView列表
     */
    public void setupRecyclerView() {
        // The adapter wraps addressList itself, so loadOftenAddresses must run first.
        ToastUtil.setupLayoutManager(this, pRecyclerView, LinearLayout.VERTICAL);
        oftenAdapter = new AddressAdapter<>(R.layout.address_item_h, addressList);
        pRecyclerView.setAdapter(oftenAdapter);
        oftenAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Cancelling makes AddressActivity's onActivityResult return without acting.
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.tv_title_left)
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_title_left:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often_used_address);
        unbinder = ButterKnife.bind(this);
        presenter = new AddressPresenter(this);
        // Loading comes before setupRecyclerView, which hands addressList to the adapter.
        loadOftenAddresses();
        setupRecyclerView();
    }
}

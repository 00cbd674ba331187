/*
 * Runs the wallet screen. onCreate inflates the layout, binds the views and the four button
 * listeners through ButterKnife, creates the presenter and registers itself with the switch. All
 * four buttons call onClick, which branches on the view id: back finishes with RESULT_CANCELED and
 * recharge opens RechargeActivity. Toggling the switch only shows an on or off toast.
 */
package com.galdatro.passenger.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.wallet.Recharge.ui.RechargeActivity;
import com.galdatro.passenger.wallet.presenter.WalletPresenter;
import com.suke.widget.SwitchButton;

public class WalletActivity extends BaseActivity<WalletPresenter> implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            showToast("开启");
        } else {
            showToast("关闭");
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_recharge, R.id.btn_secondary, R.id.btn_tertiary})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // 返回
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.btn_secondary:
                break;
            case R.id.btn_tertiary:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must follow setContentView because the lookups search the inflated layout. The
        // returned Unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);

        presenter = new WalletPresenter(this);

        // switchButton is null until bind has run, so the listener can only be registered after
        // that call.
        switchButton.setOnCheckedChangeListener(this);
    }
}

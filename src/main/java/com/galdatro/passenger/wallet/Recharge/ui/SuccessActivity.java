/*
 * Shows the recharge-success screen; both its views route through clearSuccess, reached from the
 * two debounced listeners that ButterKnife.bind attaches in onCreate. The confirm button finishes
 * directly, while the back view sets RESULT_CANCELED before finishing.
 */
package com.galdatro.passenger.wallet.Recharge.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.wallet.presenter.WalletPresenter;

public class SuccessActivity extends BaseActivity<WalletPresenter> {
    @OnClick({R.id.tv_rss_come_back,R.id.cancel_issue_btn_sure})
    public void clearSuccess(View view) {
        switch (view.getId()) {
            case R.id.cancel_issue_btn_sure:
                finish();
                break;
            case R.id.tv_rss_come_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_act_success);
        unbinder = ButterKnife.bind(this);//绑定控件

        //实例化Presenter
        presenter = new WalletPresenter(this);


    }
}

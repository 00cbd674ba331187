/*
 * Shows the failed-recharge screen and closes it from either of two views. ButterKnife.bind in
 * onCreate builds FailActivity_ViewBinding, whose two debounced listeners both route to onClick,
 * which switches on the clicked view's id. The back view sets RESULT_CANCELED before finishing,
 * while the close view finishes without setting a result.
 */
package com.galdatro.passenger.wallet.Recharge.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.wallet.presenter.WalletPresenter;

public class FailActivity extends BaseActivity<WalletPresenter> {
    @OnClick({R.id.tv_rss_come_back,R.id.cancel_issue_close})
    public void onClick(View view){
        switch (view.getId()){
            case  R.id.cancel_issue_close:
                finish();//关闭
                break;
            case R.id.tv_rss_come_back:
                //返回
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_act_fail);
        unbinder = ButterKnife.bind(this);//绑定控件

        //实例化Presenter
        presenter = new WalletPresenter(this);

    }
}

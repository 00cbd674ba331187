/*
 * Shows the recharge amount screen: a radio group of preset amounts plus a free-entry input field.
 * onCreate binds the views through ButterKnife, creates the presenter and checks a preset amount
 * by default, so one amount is selected on entry. Tapping the input field clears the checked
 * preset so a typed amount is not left alongside a selection; the back view cancels with
 * RESULT_CANCELED.
 */
package com.galdatro.passenger.wallet.Recharge.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.widget.RadioGroup;
import com.galdatro.passenger.wallet.presenter.WalletPresenter;

public class RechargeActivity extends BaseActivity<WalletPresenter> implements View.OnFocusChangeListener{
    @BindView(R.id.et_wallet_input)
    EditText etWalletInput;
    @BindView(R.id.rg_wallet_selectnumber)
    RadioGroup rgWalletSelectnumber;
    @BindView(R.id.rb_wallet_select)
    RadioButton rbWalletSelect;

    @OnClick({R.id.et_wallet_input, R.id.tv_rss_come_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_wallet_input://点击输入框时取消已选中的金额
                // The checked id from the group is resolved through the activity's views to get
                // the button itself; setting it unchecked leaves no preset selected.
                RadioButton rb = findViewById(rgWalletSelectnumber.getCheckedRadioButtonId());
                rb.setChecked(false);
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
        setContentView(R.layout.activity_wallet_act);
        unbinder = ButterKnife.bind(this);//绑定控件

        //实例化Presenter
        presenter = new WalletPresenter(this);

        //设置默认选中第一个checkbox
        rbWalletSelect.setChecked(true);

        etWalletInput.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}

/*
 * Alarm screen that shows the alarm address and either reports an alarm to the server or opens the
 * dialer. onCreate binds views, creates the presenter, reads login state, then fills in the
 * address from the launching intent or from preferences. A logged-in user's tap on the alarm
 * button submits the report, and a successful reply (code 0) opens the dialer on 110. A user who
 * is not logged in goes straight to the dialer.
 */
package com.galdatro.passenger.police.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommPrefs;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.police.presenter.PolicePresenter;

public class PoliceActivity extends BaseActivity<PolicePresenter> {
    @BindView(R.id.tv_current_address)
    public TextView currentAddressView;

    private String alarmAddress;
    /**
     * Every report sends type 1; nothing shown changes it.
     */
    private Byte policeType = (byte) 1;
    private double alarmLongitude, alarmLatitude;
    /**
     * Read once in onCreate, so a login during this screen's life is not seen.
     */
    private Boolean loggedIn;

    /**
     * 初始化报警位置
     */
    public void initAddress() {
        Intent intent = getIntent();
        // The intent must carry extras, because the bundle is used without a null check; missing
        // coordinates read as 0.0.
        Bundle bundle = intent.getExtras();
        alarmAddress = bundle.getString("alarmPosition");
        alarmLongitude = bundle.getDouble("alarmLongitude");
        alarmLatitude = bundle.getDouble("alarmLatitude");
        // 获取本地存储的位置
        if (TextUtils.isEmpty(alarmAddress)) {
            String localAddress = CommPrefs.getString(this, "police_address");
            currentAddressView.setText(localAddress);
        } else {
            // A supplied address is saved, so a later launch without one can still display it.
            CommPrefs.putString(this, "police_address", alarmAddress);
            currentAddressView.setText(alarmAddress);
        }
    }

    @OnClick({R.id.tv_cancle_police, R.id.btn_police})
    public void bao(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle_police:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_police:
                // 是否登录
                if (loggedIn) {
                    // 报警
                    presenter.submitAlarm(alarmAddress, alarmLongitude, alarmLatitude, policeType);
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"));
                    // ACTION_DIAL only fills in the number; the user still places the call.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police);
        unbinder = ButterKnife.bind(this);
        presenter = new PolicePresenter(this);
        loggedIn = UserSession.isLoggedIn(getApplicationContext());
        // Must follow ButterKnife.bind, since initAddress writes to currentAddressView.
        initAddress();
    }

    @Override
    public void onCacheLoaded(CommData result) {
        // onCacheLoaded receives whatever the presenter's subscriber emits; a code of 0 opens the
        // dialer, and any other code shows the server message.
        if (result.getCode() == 0) { // 报警成功
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.show(result.getMsg());
        }
    }
}

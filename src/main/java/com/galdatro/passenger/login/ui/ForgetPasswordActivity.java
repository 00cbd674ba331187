/*
 * First step of password recovery: the user enters a phone number, requests an SMS code and
 * submits it for checking through LoginPresenter. A send click starts a countdown on the send view
 * and requests a code of type 1; a reset click checks the phone and code. Results come back
 * through onCacheLoaded, which tells a code-send reply (a Data carrying SendCodeData) from the
 * check reply (any successful non-Data result). Once the check succeeds, it opens
 * ResetPassworldActivity with the phone number and closes this screen.
 */
package com.galdatro.passenger.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.dialog.SmsCountDownTimer;
import com.galdatro.passenger.login.presenter.LoginPresenter;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.login.SendCodeData;

import java.util.List;

public class ForgetPasswordActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.sms_send)  public TextView            send;
    @BindView(R.id.layout_forget_password_reset) public Button              reset;
    /**
     * Index 0 is the phone field and index 1 the SMS code field. The view binding builds the list
     * in this order, and every use here relies on it.
     */
    @BindViews({R.id.sms_phone, R.id.sms_sms}) public List<EditText> phoneAndCodeFields;
    SmsCountDownTimer    countDownTimer;
    //短信发送type
    byte                 sendCodeType = 1;
    int                  code;
    /**
     * Created in the field initializer, but attached to both inputs only in onCreate, after the
     * views are bound.
     */
    TextWatcher          inputWatcher = new ForgetPasswordTextWatcher(this);


    @OnClick({R.id.activity_back, R.id.layout_forget_password_reset,
            R.id.sms_send})
    public void onClickReset(View view) {
        switch (view.getId()) {
            case R.id.activity_back:
                setResult(RESULT_CANCELED);
                this.finish();
                break;
            case R.id.layout_forget_password_reset:
                // The reset click needs a valid phone and a non-empty code; both are trimmed
                // before they go to verifyCode.
                if (CommUtils.isValidPhone(phoneAndCodeFields.get(0))&&!TextUtils.isEmpty(phoneAndCodeFields.get(1).getText())){
                    super.presenter.verifyCode(phoneAndCodeFields.get(0).getText().toString().trim(),phoneAndCodeFields.get(1).getText().toString().trim());}
                else ToastUtil.show("手机号或验证码不能为空");
                break;
            case R.id.sms_send:
                if (CommUtils.isValidPhone(phoneAndCodeFields.get(0))){
                    // The countdown starts before the request is sent and does not depend on its
                    // result.
                    countDownTimer.start();
                    super.presenter.sendCode(phoneAndCodeFields.get(0).getText().toString().trim(),sendCodeType);
                }
                break;
            default:break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        unbinder = ButterKnife.bind(this);
        super.presenter = new LoginPresenter(this);
        //设置键盘监听
        phoneAndCodeFields.get(0).setOnTouchListener(this);
        phoneAndCodeFields.get(1).setOnTouchListener(this);
        //添加输入限制
        restrictInput(phoneAndCodeFields.get(0));
        restrictInput(phoneAndCodeFields.get(1));
        //手机获取焦点
        focusEditText(phoneAndCodeFields.get(0));
        //短信发送动画
        countDownTimer = new SmsCountDownTimer(send, 30000L, 1000L);
        //手机及验证码监听
        phoneAndCodeFields.get(0).addTextChangedListener(inputWatcher);
        phoneAndCodeFields.get(1).addTextChangedListener(inputWatcher);
    }


    @Override
    public void onCacheLoaded(CommData t) {
        // Any non-zero code is shown as a toast and nothing else runs, so the branches below only
        // see successful results.
        if (t.getCode()!=0){
            showToast(t.getMsg());
        }
        else {
            if (t instanceof Data){
                Data data = (Data)t;
                Object payload = data.getData();
                if (payload instanceof SendCodeData){
                    // The stored code is 0 whenever this runs, since non-zero codes were handled
                    // above.
                    code = data.getCode();
                    Log.d("ForgetPasswordActivity", "updateData: "+code);
                    if (code == 0)
                        ToastUtil.show("发送成功");
                    else ToastUtil.show(data.getMsg());
                }
            }else {
                // A successful result that is not a Data is taken as the check reply. The trimmed
                // phone is passed on under the key "phone", which ResetPassworldActivity reads.
                if (t.getCode()==0){
                    String phone = phoneAndCodeFields.get(0).getText().toString().trim();
                    Intent intent = new Intent(getApplicationContext(), ResetPassworldActivity.class);
                    intent.putExtra("phone",phone);
                    startActivity(intent);
                    finish();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown that send clicks start. It is created in onCreate, so it is set
        // whenever onCreate has run.
        countDownTimer.cancel();
    }
}

/*
 * Sign-up screen: the user enters a phone number, password and SMS code, and must accept the
 * agreement before the submit button works. Registration goes through LoginPresenter, and a
 * successful registration reply at once triggers a login with the same phone and password. The
 * login reply saves the session and starts MainActivity in a cleared task. onCacheLoaded tells the
 * successful replies apart by type: SendCodeData for a code send, LoginData for the login, and a
 * non-Data result for the registration itself.
 */
package com.galdatro.passenger.login.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.galdatro.passenger.agreement.ServeryActivity;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.dialog.SmsCountDownTimer;
import com.galdatro.passenger.login.presenter.LoginPresenter;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.login.LoginData;
import com.galdatro.passenger.model.login.SendCodeData;

import java.util.List;

public class RegisterActivity extends BaseActivity<LoginPresenter> {


    @BindView(R.id.sms_send)
    public TextView                     send;
    /**
     * Index 0 is the phone, 1 the password and 2 the SMS code; the binding builds the list in this
     * order.
     */
    @BindViews({R.id.sms_phone, R.id.register_pw_et,R.id.sms_sms})
    public List<EditText>               registerFields;
    /**
     * Index 0 shows the agreement state and index 1 is the submit button, which starts disabled.
     */
    @BindViews({R.id.register_agreement_btn, R.id.register_ok_btn})
    public List<Button>                 registerButtons;
    int                                 resultCode;
    /**
     * Tracks the agreement toggle; the submit button is enabled only while this is true.
     */
    private boolean agreed   = false;
    SmsCountDownTimer countDownTimer;
    /**
     * Code type sent with each SMS request from this screen; the forgot-password screen uses 1.
     */
    byte                                sendCodeType= 0;
     /**
      * Sent as the third argument of the automatic login after registration.
      */
     String                         referrer = "0";
    @OnClick({R.id.activity_back, R.id.sms_send, R.id.register_agreement_layout,
            R.id.register_ok_btn, R.id.user_agreement, R.id.service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back:
                setResult(RESULT_CANCELED);
                this.finish();
                break;
            case R.id.sms_send:
                TextView smsCallPhone = registerFields.get(0);
                //  获取验证码
                if (CommUtils.isValidPhone(smsCallPhone)) {
                    countDownTimer.start();
                    super.presenter.sendCode(smsCallPhone.getText().toString(),sendCodeType);
                }
                break;
                //同意协议
            case R.id.register_agreement_layout:
                // Each tap flips the state. From false, the first tap activates the indicator and
                // enables submit with the enabled background; the next tap reverses all three.
                if (!agreed) {
                    agreed = true;
                    registerButtons.get(0).setActivated(agreed);
                    registerButtons.get(1).setBackgroundResource(R.drawable.ic_commit_code_enable);
                    registerButtons.get(1).setEnabled(true);
                } else {
                    agreed = false;
                    registerButtons.get(0).setActivated(agreed);
                    registerButtons.get(1).setBackgroundResource(R.drawable.ic_commit_code);
                    registerButtons.get(1).setEnabled(false);
                }
                break;
            case R.id.register_ok_btn:
                // Raw text is read before validation. The phone must be valid, the password must
                // pass validatePassword and the code must be numeric; the presenter hashes the
                // password.
                String phoneNum = registerFields.get(0).getText().toString();
                String pwd = registerFields.get(1).getText().toString();
                String sms = registerFields.get(2).getText().toString();
                //验证手机号 密码 验证码
                if (CommUtils.isValidPhone(registerFields.get(0))
                        && CommUtils.validatePassword(registerFields.get(1),true)
                        && CommUtils.isNumericCode(registerFields.get(2))){
                  super.presenter.register(phoneNum,pwd,sms);
                }

                break;
            case R.id.user_agreement:
                Intent agreementIntent= new Intent(getApplicationContext(),ServeryActivity.class);
                // Both links open the same ServeryActivity and differ only in the value of the
                // "register" extra.
                agreementIntent.putExtra("register","register");
                startActivity(agreementIntent);
                break;
            case R.id.service:
                Intent privacyIntent= new Intent(getApplicationContext(),ServeryActivity.class);
                privacyIntent.putExtra("register","privacyclause");
                startActivity(privacyIntent);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        unbinder = ButterKnife.bind(this);
        super.presenter = new LoginPresenter(this);

        registerFields.get(0).setOnTouchListener(this);
        registerFields.get(1).setOnTouchListener(this);
        //手机号码输入
        focusEditText(registerFields.get(0));
        //添加输入限制
        restrictInput(registerFields.get(0));
        //添加输入限制--验证码
        restrictInput(registerFields.get(2));
        //获取验证码动画
        countDownTimer = new SmsCountDownTimer(send, 30000L, 1000L);
        bindKeyListener();
        //按钮不可点击
        registerButtons.get(1).setEnabled(false);
    }

    public void bindKeyListener() {
        registerFields.get(1).setKeyListener(new RegisterPasswordKeyListener(this));
    }



    @Override
    public void onCacheLoaded(CommData t) {
        if (t.getCode()!=0){
            showToast(t.getMsg());
        }
        else {
            if (t instanceof Data){
                Data data=(Data)t;
                Object payload = data.getData();
                // The payload type tells which request this reply answers; a Data with any other
                // payload is ignored.
                if (payload instanceof SendCodeData){
                    resultCode = data.getCode();
                    Log.d("RegisterActivity", "接收到了："+data.getMsg());
                    if (resultCode == 0)
                        ToastUtil.show("发送成功");
                    else ToastUtil.show(data.getMsg());
                }else if (payload instanceof LoginData){
                    //保存登录信息
                    UserSession.saveLogin(getApplicationContext(), data, CommUtils.md5Hex(registerFields.get(1).getText().toString()));
                    // The session was saved above with a hash of the password field as it reads
                    // now. The flags below replace the whole task with MainActivity, so this
                    // screen is not finished separately.
                    ToastUtil.show("注册登录成功！");
                    startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }else {
                // A successful non-Data reply is the registration result. The typed phone and
                // password go straight into a login, whose LoginData reply lands in the branch
                // above.
                if (t.getCode()==0)
                    super.presenter.login(registerFields.get(0).getText().toString(), registerFields.get(1).getText().toString(),referrer);
                else ToastUtil.show(t.getMsg());
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown that send clicks start; it is created in onCreate.
        countDownTimer.cancel();
    }

}

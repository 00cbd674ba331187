/*
 * Phone-and-password sign-in screen. It prefills the last saved account, validates both fields on
 * the login click and sends them through LoginPresenter. A successful reply sets the push alias
 * when one is given and stores the session with the hashed password. It then either restarts
 * MainActivity in a fresh task, or posts the requested return code on EventBus and closes. Intent
 * extras choose between those two exits; the register and forgot-password clicks just open the
 * matching screens.
 */
package com.galdatro.passenger.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommPrefs;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.PushAliasHelper;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.login.presenter.LoginPresenter;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.login.LoginData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter>{


    /**
     * Index 0 is the phone field and index 1 the password field, in the order the binding builds
     * the list.
     */
    @BindViews({R.id.activity_phoneNumberEditText,R.id.activity_passwordEditText})
    public List<EditText> loginFields;
    /**
     * Read from the "main" extra and posted on EventBus after a successful login when clearTask is
     * false. It stays 0 when the screen is started without extras, as ResetPassworldActivity does.
     */
    private    int        returnCode;
    /**
     * Read from the "onClear" extra and false without extras. When true, a successful login clears
     * the task and opens MainActivity.
     */
    private    boolean    clearTask;
    /**
     * Passed as the third argument of every login request made here.
     */
    String loginType= "0" ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        super.presenter=new LoginPresenter(this);



        //获取intent数据
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            returnCode = extras.getInt("main");
            clearTask = extras.getBoolean("onClear");
        }
        //电话号码监听
        loginFields.get(0).setOnTouchListener(this);
        loginFields.get(1).setOnTouchListener(this);
        //手机号码填写
        focusEditText(loginFields.get(0));
        //添加输入限制
        restrictInput(loginFields.get(0));
        //设置密码输入框监听事件
        loginFields.get(1).setKeyListener(new LoginPasswordKeyListener(this));
        //获取保存的手机号
        String username = CommPrefs.getString(getApplicationContext(), "account");
        // The saved account fills the phone field, with the cursor placed after its last
        // character.
        if (!TextUtils.isEmpty(username)) {
            loginFields.get(0).setText(username);
            loginFields.get(0).setSelection(username.length());

        }

    }
    //点击事件
    @OnClick({R.id.activity_back, R.id.login, R.id.register,
            R.id.forgetPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back:
                this.setResult(RESULT_CANCELED);
                this.finish();
                break;
            case R.id.login:
                //登录
                if (CommUtils.isValidPhone(loginFields.get(0))
                        &&CommUtils.validatePassword(loginFields.get(1),true)) {
                    // Sends the text as typed; the presenter hashes the password before the
                    // request.
                    super.presenter.login(
                            loginFields.get(0).getText().toString(),
                            loginFields.get(1).getText().toString(),loginType);

                }
                break;
            case R.id.register:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.forgetPassword:
                //忘记密码
                this.startActivity(new Intent(this,  ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    public void onCacheLoaded(CommData t) {
        if (t instanceof Data) {
            Data data=(Data) t;
            if (data.getCode()==0){
                //设置别名
                String pushAlias = ((LoginData) data.getData()).getAlias();
                if (!TextUtils.isEmpty(pushAlias)){
                    PushAliasHelper.setAliasSilently(getApplicationContext(),pushAlias);
                }
                // The password is hashed again from the field as it reads when the reply arrives,
                // so the field must not be cleared before then.
                UserSession.saveLogin(getApplicationContext(), data, CommUtils.md5Hex(loginFields.get(1).getText().toString()));
                if (clearTask) {
                    //登录成功跳转
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                    //清除任务栈
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else {
                    //返回码
                    EventBus.getDefault().post(returnCode);
                    this.finish();
                }
            }else {
                ToastUtil.show(data.getMsg());
            }
        }
    }



}

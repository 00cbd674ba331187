/*
 * Last step of password recovery: the user types a new password twice. Once it passes validation
 * and both entries match, its md5 hash is sent with the phone number handed over by
 * ForgetPasswordActivity. A successful reply opens LoginActivity and closes this screen; any other
 * code is shown as a toast.
 */
package com.galdatro.passenger.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.login.presenter.LoginPresenter;
import com.galdatro.passenger.model.base.CommData;

import java.util.List;

public class ResetPassworldActivity extends BaseActivity<LoginPresenter>{

    /**
     * Index 0 is the password that is validated and sent; index 1 only has to match it.
     */
    @BindViews({R.id.reEt, R.id.neEt})
    public List<EditText> passwordFields;
    @BindView(R.id.determine)
    public Button determine;
    TextWatcher textWatcher=new ResetPasswordTextWatcher(this);
    /**
     * Taken from the "phone" extra; null if the screen is opened without it.
     */
    String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_passworld);
        unbinder = ButterKnife.bind(this);
        super.presenter=new LoginPresenter(this);

        passwordFields.get(0).setOnTouchListener(this);
        passwordFields.get(1).setOnTouchListener(this);
        //获取输入框焦点
        focusEditText(passwordFields.get(0));
        //获取phone
        phone = getIntent().getStringExtra("phone");

        passwordFields.get(0).addTextChangedListener(textWatcher);
        passwordFields.get(1).addTextChangedListener(textWatcher);

        bindKeyListeners();

    }
    public void bindKeyListeners() {
        passwordFields.get(0).setKeyListener(new NewPasswordKeyListener(this));
        passwordFields.get(1).setKeyListener(new ConfirmPasswordKeyListener(this));
    }
    @OnClick({R.id.tu, R.id.determine})
    public void onClickResetPass(View view){
        switch (view.getId()) {
            case R.id.tu:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.determine:
                String pwd = passwordFields.get(0).getText().toString().trim();
                String pwdcon = passwordFields.get(1).getText().toString().trim();
                // Both entries are trimmed before the check, so leading and trailing spaces are
                // dropped from the hashed password.
                if ( CommUtils.validatePassword(passwordFields.get(0), true) && CommUtils.isPasswordMatch(pwd, pwdcon)) {
                    super.presenter.resetPassword(phone,CommUtils.md5Hex(pwd));
                }
                break;
        }
    }


    @Override
    public void onCacheLoaded(CommData t) {
            if (t.getCode()==0){
                // LoginActivity is started without extras, so after signing in there it takes the
                // EventBus exit rather than clearing the task.
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
            }
            else ToastUtil.show(t.getMsg());
    }
}

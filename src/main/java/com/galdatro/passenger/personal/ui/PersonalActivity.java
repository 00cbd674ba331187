/*
 * Shows the user's profile read-only and opens the edit screen. onCreate binds the views and asks
 * the presenter for the profile; onCacheLoaded writes name, gender, age and work into four text
 * views and stores the name in UserSession. The edit screen is started with request 1, and only a
 * returned result code 2 triggers a new fetch; results 3 or cancel leave the display as it is.
 */
package com.galdatro.passenger.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.personal.PersonalData;
import com.galdatro.passenger.personal.presenter.PersonalPresenter;

import java.util.List;

/**
 * 用户资料页面（View）
 */
public class PersonalActivity extends BaseActivity<PersonalPresenter> {

    /**
     * The order decides the index used in onCacheLoaded: 0 is the name (bound from the p_icon id),
     * 1 gender, 2 age, 3 work.
     */
    @BindViews({R.id.p_icon, R.id.user_gender, R.id.user_age, R.id.user_work})
    public List<TextView> listText;
    /**
     * Set only while filling the gender view: 男 for gender 1, 女 for anything else.
     */
    private String genderText;

    /**
     * 修改页面返回后，修改成功时重新获取用户资料
     * @param requestCode 请求码
     * @param resultCode 修改页面返回的结果码，2 表示修改成功
     * @param data data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child activity returning 2 triggers a refetch.
        if (resultCode == 2) {
            presenter.fetchUserInfo();
        }
    }


    @OnClick({R.id.p_cancle, R.id.p_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.p_cancle://返回
                // Tells this screen's caller that nothing was changed.
                setResult(RESULT_CANCELED);
                this.finish();
                break;
            case R.id.p_change:  //打开修改资料页面
                Intent edit = new Intent(getApplicationContext(), ModifyPersonalActivity.class);
                // The edit screen's result comes back through onActivityResult above.
                this.startActivityForResult(edit, 1);//页面请求
                break;
        }
    }

    /**
     * 获取用户资料
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        unbinder = ButterKnife.bind(this);
        presenter = new PersonalPresenter(this);
        presenter.fetchUserInfo();
    }

    @Override
    public void onCacheLoaded(CommData data) {
        // Only a Data result carries a profile; other results just show their message.
        if (data instanceof Data) {
            Data profileData = (Data) data;
            if (profileData.getCode() == 0) {
                PersonalData userInfo = (PersonalData) profileData.getData();
                listText.get(0).setText(userInfo.getUsername());
                // Each successful load also saves the name in UserSession under the key
                // "username".
                UserSession.putUserString(getApplicationContext(), "username", userInfo.getUsername());
                if (userInfo.getGender() == 1) {
                    genderText = "男";
                } else {
                    genderText = "女";
                }
                listText.get(1).setText(genderText);
                // The age is converted to text before display.
                listText.get(2).setText(String.valueOf(userInfo.getAge()));
                listText.get(3).setText(userInfo.getWork());
            } else {
                ToastUtil.show(profileData.getMsg());
            }
        } else {
            ToastUtil.show(data.getMsg());
        }
    }
}

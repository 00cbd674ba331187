/*
 * Screen for adding an emergency contact. Confirm checks the name and phone fields, builds a
 * Contacts of type 1 and sends it through PassengerPresenter. A response with code 0 records in
 * the user session that an emergency contact exists and finishes with result 2, which makes
 * ContactsActivity reload its list. Cancel finishes with RESULT_CANCELED and Back with 3, and
 * neither causes a reload.
 */
package com.galdatro.passenger.contacts.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.contacts.Contacts;
import com.galdatro.passenger.passenger.presenter.PassengerPresenter;

import java.util.List;

public class AddrenActivity extends BaseActivity<PassengerPresenter> {
    /**
     * Value stored under the session key haveEmergecy once a contact has been added.
     */
    private String emergencyFlag = "true";
    @OnClick({R.id.cancel, R.id.confirm})
    public void onClickRight(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.confirm:
                // contactFields index 0 is the name field and index 1 is the phone field, in the order
                // given in @BindViews.
                if (CommUtils.validateName(contactFields.get(0), false, "请填写姓名", "姓名格式错误")) {
                    // Nothing is sent unless both the name check and the phone check pass.
                    if (CommUtils.isNumericCode(contactFields.get(1))) {
                        Contacts contacts = new Contacts(contactFields.get(0).getText()
                                .toString().trim(),
                                contactFields.get(1).getText()
                                        .toString().trim());
                        // Type 1 is the same type value that ContactsActivity passes to
                        // loadContacts when it fetches the list.
                        contacts.setType((byte) 1);
                        presenter.addContacts(contacts, true);
                    }
                }
                break;
        }
    }

    @Override
    public void onCacheLoaded(CommData commData) {
        // Code 0 is the success path. Any other code shows the returned message and keeps the
        // screen open, so the user can try again.
        if (commData.getCode() == 0) {
            ToastUtil.showToast("添加成功");
            UserSession.putUserString(this, "haveEmergecy", emergencyFlag);
            setResult(2);
            finish();
        } else ToastUtil.showToast(commData.getMsg());
    }

    /**
     * Filled by AddrenActivity_ViewBinding in this order: the name field first, the phone field
     * second.
     */
    @BindViews({R.id.name_search, R.id.tel_search})
    public List<EditText> contactFields;

    @Override
    public void onBackPressed() {
        setResult(3);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ren);
        // Binding must happen before any click reaches onClickRight, because that handler reads
        // contactFields.
        unbinder = ButterKnife.bind(this);
        // The presenter gets this activity as its view, so its responses arrive in onCacheLoaded.
        presenter = new PassengerPresenter(this);
    }
}

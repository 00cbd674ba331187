/*
 * Screen for editing or deleting one emergency contact, started with id, name and tel extras. Both
 * fields open read-only, and tapping the name or phone control makes that field editable and moves
 * the cursor to its end. Confirm sends the trimmed field values and the stored id to
 * ContactsPresenter.updateContact, and delete sends the id to deleteContact. A response with code
 * 0 finishes with result 2 so that the list reloads.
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
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.contacts.presenter.ContactsPresenter;
import com.galdatro.passenger.model.base.CommData;

import java.util.List;

public class ModifyActivity extends BaseActivity<ContactsPresenter> {

    private String contactName;
    private String contactTel;
    /**
     * Read from the launching intent; it identifies the contact for both update and delete.
     */
    private long contactId;

    @OnClick({R.id.cancel, R.id.name_xg, R.id.tel_xg, R.id.confirm, R.id.delete})
    public void onClickXg(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.name_xg:
                // onCreate cleared both focusable flags, so both are set again here, since
                // requestFocus has no effect on a view that cannot take focus.
                contactFields.get(0).setFocusableInTouchMode(true);
                contactFields.get(0).setFocusable(true);
                contactFields.get(0).requestFocus();
                // Moves the cursor to the text length; for a 4-character name it lands at 4, after
                // the last character.
                contactFields.get(0).setSelection(contactFields.get(0).getText().length());
                break;
            case R.id.tel_xg:
                contactFields.get(1).setFocusableInTouchMode(true);
                contactFields.get(1).setFocusable(true);
                contactFields.get(1).requestFocus();
                contactFields.get(1).setSelection(contactFields.get(1).getText().length());
                break;
            case R.id.confirm:
                // Both fields are read even if only one was made editable; an untouched field
                // still holds the value loaded in onCreate.
                String newName = contactFields.get(0).getText().toString().trim();
                String newTel = contactFields.get(1).getText().toString().trim();
                presenter.updateContact(contactId, newTel, newName);
                break;
            case R.id.delete:
                // Delete shares the success path: code 0 in onCacheLoaded finishes with result 2.
                presenter.deleteContact(contactId);
                break;
        }
    }

    @BindViews({R.id.name_xg_xiugai, R.id.tel_xg_xiugai})
    public List<EditText> contactFields;

    @Override
    public void onCacheLoaded(CommData result) {
        if (result.getCode() == 0) {
            ToastUtil.showToast("成功");
            setResult(2);
            finish();
        } else ToastUtil.showToast(result.getMsg());
    }

    @Override
    public void onBackPressed() {
        // Back returns 3, which ContactsActivity does not treat as a change.
        setResult(3);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyxg);
        unbinder = ButterKnife.bind(this);
        presenter = new ContactsPresenter(this);
        // The extras must be present; the keys match the ones ContactEditClickListener writes.
        Bundle b = getIntent().getExtras();
        contactId = b.getLong("id");
        contactName = b.getString("name");
        contactTel = b.getString("tel");
        contactFields.get(0).setText(contactName);
        contactFields.get(1).setText(contactTel);
        // The fields stay read-only until the matching edit control is tapped.
        contactFields.get(0).setFocusable(false);
        contactFields.get(0).setFocusableInTouchMode(false);
        contactFields.get(1).setFocusable(false);
        contactFields.get(1).setFocusableInTouchMode(false);
    }
}

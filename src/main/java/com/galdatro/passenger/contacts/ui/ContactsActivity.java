/*
 * Shows up to three emergency contacts and lets the user call, add or edit them. onCreate requests
 * the list with type 1, and onCacheLoaded replaces the adapter's data and shows or hides the add
 * row based on the count. Tapping a row opens the dialer, the add row opens AddrenActivity, and a
 * row's edit icon opens ModifyActivity. Both screens return result 2 after a successful change,
 * and onActivityResult reloads the list only in that case.
 */
package com.galdatro.passenger.contacts.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.contacts.adapter.ContactsRecyclerViewAdapter;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.contacts.Contacts;
import com.galdatro.passenger.passenger.presenter.PassengerPresenter;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends BaseActivity<PassengerPresenter> implements BaseQuickAdapter.OnItemClickListener {
    private ContactsRecyclerViewAdapter adapter;
    /**
     * Starts empty so the adapter can be built before the first response; onCacheLoaded then
     * replaces it with the server's list.
     */
    private List<Contacts> contacts = new ArrayList<>();
    @BindView(R.id.add_contancts)
    public LinearLayout addContactsLayout;
    @BindView(R.id.emergency_member)
    public RecyclerView pRecyclerView;
    @BindView(R.id.contacts_tip)
    public TextView contactsTip;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Here the adapter parameter hides the field, so the item is read from the adapter that
        // raised the click.
        Contacts contact = (Contacts) adapter.getItem(position);
        String iphone = contact.getIphone();
        // ACTION_DIAL only opens the dialer with the number filled in, so placing the call is left
        // to the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + iphone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 comes from AddrenActivity or ModifyActivity after a successful change; the
        // cancel and back results skip the reload. The request code is not checked.
        if (resultCode == 2) {
            presenter.loadContacts(0L, (byte) 1, true);
        }
    }

    @Override
    public void onCacheLoaded(CommData result) {
        if (result.getCode() == 0) {
            // Only a Data result carries the list; a successful result of any other type leaves
            // the screen unchanged.
            if (result instanceof Data) {
                // Unchecked cast: the payload is assumed to be a List of Contacts.
                contacts = (List<Contacts>) ((Data) result).getData();
                adapter.setNewData(contacts);
                int contactCount = contacts.size();
                // Three is the cap. With 1 contact the tip shows 3 - 1 = 2 remaining, and at 3 or
                // more the add row is hidden.
                if (contactCount >= 3) {
                    addContactsLayout.setVisibility(View.GONE);
                } else {
                    addContactsLayout.setVisibility(View.VISIBLE);
                    contactsTip.setText("最多添加3个联系人，您还可以添加" + (3 - contactCount) + "个人");
                }
            }
        } else ToastUtil.showToast(result.getMsg());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_members);
        unbinder = ButterKnife.bind(this);
        presenter = new PassengerPresenter(this);
        // setStatusBarColor exists only from API 21, hence the version check around it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.cpb_blue));
        }
        // onCacheLoaded uses adapter, so the response must arrive after onCreate has built the
        // adapter a few lines below.
        presenter.loadContacts(0L, (byte) 1, true);
        // A helper sets up the RecyclerView's layout before the adapter is attached.
        ToastUtil.initRecyclerView(ContactsActivity.this, pRecyclerView, 1);
        adapter = new ContactsRecyclerViewAdapter(ContactsActivity.this,
                R.layout.contact_item_layout, contacts);
        pRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.cancel, R.id.add_contancts})
    public void onClickContacts(View view) {
        switch (view.getId()) {
            case R.id.add_contancts:
                // Request code 1; when AddrenActivity returns, onActivityResult looks only at the
                // result code.
                startActivityForResult(new Intent(ContactsActivity.this, AddrenActivity.class), 1);
                break;
            case R.id.cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}

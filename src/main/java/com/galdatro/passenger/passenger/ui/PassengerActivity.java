/*
 * Lets the user pick a passenger contact or add a new one, and returns the choice to the calling
 * screen. onCreate binds the views, creates the presenter and requests the contact list, and the
 * presenter's results come back through onCacheLoaded. That method either fills the list or, for a
 * single added contact, ends the screen. A tapped row or a successful add sets RESULT_OK with the
 * contact's toString under the "passenger" extra, while the back key and the cancel button set
 * RESULT_CANCELED.
 */
package com.galdatro.passenger.passenger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.widget.RecycleViewDivider;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.contacts.Contacts;
import com.galdatro.passenger.passenger.adapter.PassengerAdapter;
import com.galdatro.passenger.passenger.presenter.PassengerPresenter;

import java.util.ArrayList;
import java.util.List;

public class PassengerActivity extends BaseActivity<PassengerPresenter> implements
       BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.order_passenger_recycler)
    public RecyclerView pRecyclerView;
    /**
     * The list holds the name field first and the phone field second, which is what get(0) and
     * get(1) below rely on.
     */
    @BindViews({R.id.order_passenger_name,R.id.order_passenger_phone})
    public List<EditText> pEditText;
    private String passengerName,passengerPhone;
    private Contacts passenger;
    /**
     * Starts empty and is handed to the adapter; a loaded list replaces this reference in
     * onCacheLoaded.
     */
    private List<Contacts>passengerList=new ArrayList<>();
    private PassengerAdapter passengerAdapter;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's contact goes back to the caller and the screen closes without any
        // request.
        Contacts contactData= (Contacts) adapter.getItem(position);
        contactData.getId();
       final Intent intent=new Intent();
        intent.putExtra("passenger",contactData.toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
    @OnClick({R.id.order_passenger_cancel,R.id.order_passenger_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.order_passenger_cancel://返回
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.order_passenger_confirm:
                passengerName=pEditText.get(0).getText().toString();
                passengerPhone=pEditText.get(1).getText().toString();
                // Name is checked before phone, and each validator receives the EditText itself; a
                // failed check returns without sending a request.
                if (!CommUtils.validateName(pEditText.get(0),false,"请填写乘车人姓名","姓名格式错误"))
                    return;
                if (!CommUtils.isValidPhone(pEditText.get(1)))
                    return;
                passenger=new Contacts(passengerName,passengerPhone);
                passenger.setType((byte)0);
                // On success the presenter's reply reaches onCacheLoaded, which returns the saved
                // contact and closes the screen.
                super.presenter.addContacts(passenger,true);

                break;
            default:break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger);
        // Binding must come first, because pRecyclerView and pEditText stay null until ButterKnife
        // fills them.
        super.unbinder=ButterKnife.bind(this);
        super.presenter=new PassengerPresenter(this);
        super.presenter.loadContacts(0,(byte)0,true);
        ToastUtil.initRecyclerView(this,pRecyclerView,1);

        pRecyclerView.addItemDecoration(new RecycleViewDivider(this,DividerItemDecoration.VERTICAL));
        passengerAdapter=new PassengerAdapter(this,R.layout.passenger_item,passengerList);
        pRecyclerView.setAdapter(passengerAdapter);
        passengerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onCacheLoaded(CommData data) {
        // Any nonzero code shows the message and leaves both the list and the activity result
        // untouched.
        if (data.getCode()!=0){
            showToast(data.getMsg());
            return;
        }
        if (data instanceof com.galdatro.passenger.model.base.Data){
            com.galdatro.passenger.model.base.Data result=(com.galdatro.passenger.model.base.Data)data;
            // A list replaces the shown rows, with its elements cast to Contacts unchecked; a
            // single Contacts is returned to the caller the same way as a tapped row.
            if (result.getData() instanceof List){
                passengerList=(List<Contacts>)result.getData();
                passengerAdapter.setNewData(passengerList);

            }else if (result.getData() instanceof Contacts){
                final Contacts contacts=(Contacts)result.getData();
                final Intent intent=new Intent();
                intent.putExtra("passenger",contacts.toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }
}

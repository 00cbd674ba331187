/*
 * Shows an intercity bus order confirmation over a map. onCreate inflates the layout, binds views
 * through ButterKnife, fills the order summary from the launching Intent's "ren" and "time"
 * extras, then places the map inside R.id.map. Clicks on the bound buttons arrive at
 * onClickConfirm, which shows toasts, recolours the two tabs, starts IntercityBusDeliverActivity
 * or builds a bottom call dialog. The dialog's two buttons call back into onClick, which dismisses
 * the dialog kept in the shared field and opens PoliceActivity or ContactsActivity.
 */
package com.galdatro.passenger.main.intercitybus.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.contacts.ui.ContactsActivity;
import com.galdatro.passenger.police.ui.PoliceActivity;

import java.util.List;

public class IntercityBusConfirmActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Made visible when the party size is anything other than "3-4人".
     */
    @BindView(R.id.cat)
    public LinearLayout cat;

    /**
     * Made visible only when the party size is exactly "3-4人".
     */
    @BindView(R.id.b)
    public RelativeLayout peopleLayout;

    /**
     * Index 0 is R.id.list and receives the party size; index 1 is R.id.lists and receives the
     * time.
     */
    @BindViews(value = {R.id.list, R.id.lists})
    public List<TextView> orderInfoTexts;

    /**
     * Index 0 is R.id.list1 and index 1 is R.id.list2; both views are also click targets handled
     * in onClickConfirm.
     */
    @BindViews(value = {R.id.list1, R.id.list2})
    public List<RelativeLayout> tabs;

    /**
     * Holds the most recently built call dialog; onClick dismisses whatever this refers to.
     */
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_bus_confirm);
        // Binding must follow setContentView so the views exist, and must precede loadOrderInfo,
        // which reads the bound fields.
        unbinder = ButterKnife.bind(this);
        loadOrderInfo();
        LayoutParams mapViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The map fills the container but sits below R.id.list6, which relies on that container
        // being a RelativeLayout.
        mapViewParams.addRule(RelativeLayout.BELOW, R.id.list6);
        initMapView((RelativeLayout) findViewById(R.id.map), mapViewParams, savedInstanceState);
    }

    /**
     * Expects the "ren" extra to be set, since equals is called on it.
     */
    public void loadOrderInfo() {
        String person = getIntent().getStringExtra("ren");
        String time = getIntent().getStringExtra("time");
        // Only one of the two layouts is made visible here; the other keeps whatever visibility
        // the layout file gives it.
        if (person.equals("3-4人")) {
            peopleLayout.setVisibility(View.VISIBLE);
        } else {
            cat.setVisibility(View.VISIBLE);
        }
        // For a "ren" of "3-4人" this label reads "人数3-4人".
        orderInfoTexts.get(0).setText("人数" + person);
        orderInfoTexts.get(1).setText(time);
    }

    @OnClick({R.id.tem, R.id.tem1, R.id.tem2, R.id.add_money, R.id.list1, R.id.list2})
    public void onClickConfirm(View v) {
        switch (v.getId()) {
            case R.id.tem:
                ToastUtil.show("客服小姐姐正忙呦！");
                break;
            case R.id.tem1:
                ToastUtil.show("您当前在地球！");
                break;
            case R.id.tem2:
                showCallDialog();
                break;
            case R.id.add_money:
                startActivity(new Intent(getApplicationContext(), IntercityBusDeliverActivity.class));
                break;
            case R.id.list1:
                tabs.get(0).setBackgroundResource(R.drawable.button_order_orange_left);
                tabs.get(1).setBackgroundResource(R.drawable.button_order_gray_right);
                break;
            case R.id.list2:
                tabs.get(1).setBackgroundResource(R.drawable.button_order_orange_left);
                tabs.get(0).setBackgroundResource(R.drawable.button_order_gray_right);
                break;
        }
    }

    /**
     * Reached only from the call dialog's buttons, so dialog has already been set by
     * showCallDialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call:
                dialog.dismiss();
                startActivity(new Intent(this, PoliceActivity.class));
                break;
            case R.id.contact:
                dialog.dismiss();
                startActivity(new Intent(this, ContactsActivity.class));
                break;
        }
    }

    /**
     * Each call builds a new Dialog and replaces the field, so only the latest one can be
     * dismissed through onClick.
     */
    public void showCallDialog() {
        dialog = new Dialog(this, R.style.Transparent);
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_bottom_calls, null);
        //初始化控件
        v.findViewById(R.id.call).setOnClickListener(this);
        v.findViewById(R.id.contact).setOnClickListener(this);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        // With no window the dialog is never shown, although the field still refers to it.
        if (dialogWindow == null) {
            return;
        }
        // Anchors the dialog to the bottom edge, spanning the full width and only as tall as its
        // content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}

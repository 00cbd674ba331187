/*
 * Shows the intercity bus delivery screen over a map, with a call dialog and an order confirmation
 * dialog. onCreate inflates the layout, binds the click handler through ButterKnife and places the
 * map inside R.id.rl_bus. Bound clicks arrive at onClickTemprary, which shows toasts or builds one
 * of the two bottom dialogs. Both dialogs send their button clicks to onClick and share the dialog
 * field, so onClick acts on whichever dialog was built last.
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
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.contacts.ui.ContactsActivity;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.police.ui.PoliceActivity;

public class IntercityBusDeliverActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Replaced by each call to showBottomDialog or showCallDialog.
     */
    private Dialog dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_bus_deliver);
        // Only a click method is bound here, so this has to run after setContentView to find the
        // clickable views.
        unbinder = ButterKnife.bind(this);
        LayoutParams mapViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The map fills R.id.rl_bus but sits below R.id.re within that RelativeLayout.
        mapViewParams.addRule(RelativeLayout.BELOW, R.id.re);
        initMapView((RelativeLayout) findViewById(R.id.rl_bus), mapViewParams, savedInstanceState);
    }

    @OnClick({R.id.im, R.id.im2, R.id.im3, R.id.order})
    public void onClickTemprary(View v) {
        switch (v.getId()) {
            case R.id.im:
                ToastUtil.show("客服小姐姐正忙呦！");
                break;
            case R.id.im2:
                ToastUtil.show("您当前在地球！");
                break;
            case R.id.im3:
                showCallDialog();
                break;
            case R.id.order:
                showBottomDialog();
                break;
        }
    }

    /**
     * Handles the buttons of both dialogs: call and contact come from the call dialog; sure,
     * sure_btn and cannel come from the order dialog.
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
            case R.id.sure:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.sure_btn:
                dialog.dismiss();
                break;
            // Dismisses the order dialog first, then shows a toast.
            case R.id.cannel:
                dialog.dismiss();
                ToastUtil.show("亲，你没钱哦！");
                break;
        }
    }

    /**
     * The three buttons of the order layout are wired to this activity's onClick.
     */
    public void showBottomDialog() {
        dialog = new Dialog(this, R.style.Transparent);
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_order_sure, null);
        //初始化控件
        v.findViewById(R.id.sure_btn).setOnClickListener(this);
        v.findViewById(R.id.cannel).setOnClickListener(this);
        v.findViewById(R.id.sure).setOnClickListener(this);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        // With no window the dialog is never shown, though the field still refers to it.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y offsets the dialog 50 pixels up from the bottom edge.
        lp.y = 50;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Builds the same bottom call dialog as IntercityBusConfirmActivity does, with its buttons
     * routed to onClick.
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
        if (dialogWindow == null) {
            return;
        }
        // Anchored to the bottom edge at full width, with no vertical offset, unlike the order
        // dialog.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


}

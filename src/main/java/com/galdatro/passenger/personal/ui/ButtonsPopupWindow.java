package com.galdatro.passenger.personal.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.galdatro.passenger.R;

/**
 * Bottom popup with two caller-supplied actions and a cancel button; the first listener goes to
 * the camera button, the second to the album button.
 */
public class ButtonsPopupWindow extends PopupWindow {
  View contentView;

  private Context context;

  private View.OnClickListener albumClickListener;

  private View.OnClickListener cameraClickListener;

  /**
   * Parameter order is camera then album; swapping arguments swaps which button gets which action.
   */
  public ButtonsPopupWindow(Activity context, View.OnClickListener cameraListener,
                            View.OnClickListener albumListener) {
    super(context);
    this.context = context;
    this.albumClickListener = albumListener;
    this.cameraClickListener = cameraListener;
    initView();
  }

  private void initView() {
    LayoutInflater ll = (LayoutInflater) this.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.contentView = ll.inflate(R.layout.popup_buttons, null);

    Button cameraButton = contentView.findViewById(R.id.icon_btn_camera);
    Button albumButton = contentView.findViewById(R.id.icon_btn_select);
    Button cancelButton = contentView.findViewById(R.id.icon_btn_cancel);
    albumButton.setOnClickListener(albumClickListener);
    cameraButton.setOnClickListener(cameraClickListener);
    cancelButton.setOnClickListener(new PopupDismissClickListener(this));


    setContentView(this.contentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    // A transparent background lets the popup receive touches and show no frame.
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.contentView.setOnTouchListener(new PopupOutsideTouchListener(this));
  }
}

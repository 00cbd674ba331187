package com.galdatro.passenger.personal.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.galdatro.passenger.R;

/**
 * Bottom popup with two caller-supplied actions and a cancel button; the first listener goes to
 * the camera button, the second to gallery.
 */
public class ButtonsPopupWindow extends PopupWindow {
  View contentView;

  private Context context;

  private View.OnClickListener firstClickListener;

  private View.OnClickListener secondClickListener;

  /**
   * Parameter order is second then first; swapping arguments swaps which button gets which action.
   */
  public ButtonsPopupWindow(Activity context, View.OnClickListener second,
                            View.OnClickListener first) {
    super(context);
    this.context = context;
    this.firstClickListener = first;
    this.secondClickListener = second;
    initView();
  }

  private void initView() {
    LayoutInflater ll = (LayoutInflater) this.context
            .getSystemService("layout_inflater");
    this.contentView = ll.inflate(R.layout.popup_buttons, null);

    Button galleryButton = contentView.findViewById(R.id.icon_btn_camera);
    Button cameraButton = contentView.findViewById(R.id.icon_btn_select);
    Button cancelButton = contentView.findViewById(R.id.icon_btn_cancel);
    cameraButton.setOnClickListener(firstClickListener);
    galleryButton.setOnClickListener(secondClickListener);
    cancelButton.setOnClickListener(new PopupDismissClickListener(this));


    setContentView(this.contentView);
    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
    setWidth(-1);
    setHeight(-2);
    setFocusable(true);
    // A transparent background lets the popup receive touches and show no frame.
    setBackgroundDrawable(new ColorDrawable(0));
    this.contentView.setOnTouchListener(new PopupOutsideTouchListener(this));
  }
}

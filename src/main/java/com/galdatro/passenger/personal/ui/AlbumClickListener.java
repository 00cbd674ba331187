/*
 * Handles the album button of the avatar popup. Without storage write permission it requests it
 * with code 200, and ModifyPersonalActivity.onRequestPermissionsResult then opens the same gallery
 * picker on grant. With permission it closes the popup and starts the image picker with request
 * code 0, whose result goes on to cropping.
 */
package com.galdatro.passenger.personal.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

class AlbumClickListener implements View.OnClickListener {
    final ModifyPersonalActivity activity;

    AlbumClickListener(ModifyPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //检测是否有读写SD卡的权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            //有读写SD卡的权限
            //选择照片
            activity.buttonsPopupWindow.dismiss();
            //调用系统相册
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            // resolveActivity returns null when no installed app handles ACTION_PICK for images,
            // so the toast is shown instead of starting an activity that does not exist.
            if (pickIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(pickIntent, 0);
            } else {
                Toast.makeText(activity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
            }
        }

    }
}

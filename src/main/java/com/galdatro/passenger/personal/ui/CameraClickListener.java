/*
 * Handles the camera button of the avatar popup. Only when both camera and storage write
 * permissions are granted does it close the popup and call openCamera. Otherwise it requests both
 * at once with code 300, and the activity's permission callback opens the camera after a grant.
 */
package com.galdatro.passenger.personal.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final ModifyPersonalActivity activity;

    CameraClickListener(ModifyPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //检测是否有打开相机的权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //已经获得访问权限
            activity.buttonsPopupWindow.dismiss();
            // openCamera has the camera app write icon.jpg to external storage, the file later
            // handed to the cropper, which is why write permission is checked too.
            activity.openCamera();
        } else {
            //未获得访问权限，申请相机与SD卡权限
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
        }
    }
}

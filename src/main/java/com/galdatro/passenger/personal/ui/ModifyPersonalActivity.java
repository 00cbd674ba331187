/*
 * Lets the user edit their profile and avatar. onCreate binds the views and asks the presenter for
 * the current profile; onCacheLoaded fills the fields from that result or, for a plain update
 * reply, closes the screen with result 2. Gender, age and work come from wheel pickers whose
 * listeners write into the public text views. The avatar goes through the photo popup and
 * permission checks, then the gallery (request 0) or camera (request 1), then an external crop
 * (request 3) whose output path is held in cropUri until the result arrives.
 */
package com.galdatro.passenger.personal.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.personal.PersonalData;
import com.galdatro.passenger.personal.presenter.PersonalPresenter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 修改用户资料
 */
public class ModifyPersonalActivity extends BaseActivity<PersonalPresenter> {

    /**
     * A new popup is created on each showPhotoPopup call; the click listeners and permission
     * callbacks dismiss it, so they rely on the popup having been shown first.
     */
    ButtonsPopupWindow buttonsPopupWindow;
    @BindView(R.id.user_name)
    public EditText name;
    @BindView(R.id.pn_roundedImageView)
    public RoundedImageView roundedImageView;
    @BindView(R.id.p_gender)
    public TextView pGender;
    @BindView(R.id.p_work)
    public TextView pWork;
    @BindView(R.id.p_age)
    public TextView pAge;
    /**
     * nickname, work, age and gender are filled from the views only when the save button is
     * pressed, then passed to updateUserInfo.
     */
    private String nickname;
    private String work;
    private int age;
    private Byte gender;
    /**
     * Output file of the latest crop request, set only when external storage is mounted and read
     * back when request 3 returns.
     */
    private Uri cropUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_modify);
        // unbinder and presenter are BaseActivity fields; binding comes first so the view fields
        // exist before any presenter result writes to them.
        unbinder = ButterKnife.bind(this);
        presenter = new PersonalPresenter(this);
        // The same presenter callback handles both this initial load (a Data result) and the
        // update result (a plain CommData), see onCacheLoaded.
        presenter.fetchUserInfo();

    }

    /**
     *修改用户数据的监听事件
     * @param view
     */
    @OnClick({R.id.p_cancle, R.id.p_icon, R.id.p_change, R.id.p_gender, R.id.p_work, R.id.p_age})
    public void onClickEdit(View view) {
        switch (view.getId()) {
            case R.id.p_icon:
                showPhotoPopup();
                break;
            case R.id.p_gender:
                showGenderPicker();
                break;
            case R.id.p_work:
                showWorkPicker();
                break;
            case R.id.p_cancle:
                // Result code 3 means nothing changed; PersonalActivity fetches again only on 2.
                setResult(3);
                finish();
                break;
            case R.id.p_age:
                showAgePicker();
                break;
            case R.id.p_change:
                nickname = name.getText().toString().trim();
                work = pWork.getText().toString();
                // Gender is read from the displayed text rather than stored separately, so the
                // field's text is the only source of the gender code.
                if (pGender.getText().toString().equals("男")) {
                    gender = 1;
                } else {
                    gender = 2;
                }
                String ageText = pAge.getText().toString();
                // An empty trimmed name or an age still showing the placeholder stops the request
                // with a toast.
                if (TextUtils.isEmpty(nickname) || ageText.equals("选择")) {
                    ToastUtil.show("为空");
                } else {
                    ToastUtil.show("不为空");
                    // Picker ages are digit strings such as "18", which parse to 18 and are sent
                    // with the trimmed name, gender code and work text.
                    age = Integer.parseInt(pAge.getText().toString());
                    presenter.updateUserInfo(nickname, age, gender, work);
                }
        }
    }

    /**
     * 显示加载的用户资料，或处理修改结果
     *
     * @param data CommData
     */
    @Override
    public void onCacheLoaded(CommData data) {
        // A Data result carries the loaded profile; any other CommData is handled as the reply to
        // updateUserInfo.
        if (data instanceof Data) {
            Data profileData = (Data) data;
            // Code 0 means the profile was loaded; any other code only shows the result's message.
            if (profileData.getCode() == 0) {
                PersonalData userInfo = (PersonalData) profileData.getData();
                name.setText(userInfo.getUsername());
                // Moves the cursor to the end of the loaded name so typing continues after it.
                name.setSelection(name.getText().length());
                if (userInfo.getGender() == 1) {
                    pGender.setText("男");
                } else {
                    pGender.setText("女");
                }
                pAge.setText(String.valueOf(userInfo.getAge()));

                pWork.setText(userInfo.getWork());
            } else {
                ToastUtil.show(profileData.getMsg());
            }
        } else {
            ToastUtil.show(data.getMsg());
            // On success the screen finishes with result 2, which makes PersonalActivity fetch the
            // profile again.
            if (data.getCode() == 0) {
                ToastUtil.show("修改成功");
                setResult(2);
                finish();
            }
        }

    }

    private void showGenderPicker() {
        final ArrayList items = new ArrayList();
        items.add("男");
        items.add("女");
        // 构建并显示选择器
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new GenderPickerListener(this, items));
        builder.setDividerColor(getResources().getColor(R.color.gray_text_level_3));
        builder.setSubmitColor(getResources().getColor(R.color.deep_green));
        builder.setTextColorOut(0xFF000000);
        builder.setTextColorCenter(0xFF000000);
        builder.setContentTextSize(20);
        // Allows a touch outside the wheel to dismiss it.
        builder.setOutSideCancelable(true);
        com.bigkoo.pickerview.OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    private void showAgePicker() {
        final ArrayList items = new ArrayList();
        // Index 0 is the placeholder, so indexes 1 to 15 give ages 16 to 30; choosing index 0 puts
        // the placeholder back and makes save refuse the form.
        items.add("选择");
        items.add("16");
        items.add("17");
        items.add("18");
        items.add("19");
        items.add("20");
        items.add("21");
        items.add("22");
        items.add("23");
        items.add("24");
        items.add("25");
        items.add("26");
        items.add("27");
        items.add("28");
        items.add("29");
        items.add("30");
        // 构建并显示选择器
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new AgePickerListener(this, items));
        builder.setDividerColor(getResources().getColor(R.color.gray_text_level_3));
        builder.setSubmitColor(getResources().getColor(R.color.deep_green));
        builder.setTextColorOut(0xFF000000);
        builder.setTextColorCenter(0xFF000000);
        builder.setContentTextSize(20);
        builder.setOutSideCancelable(true);
        com.bigkoo.pickerview.OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    private void showWorkPicker() {
        final ArrayList items = new ArrayList();
        items.add("公务员/事业单位");
        items.add("私营业主");
        items.add("企业白领");
        items.add("学生");
        items.add("自由职业者");
        items.add("其他");
        // 构建并显示选择器
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new WorkPickerListener(this, items));
        builder.setDividerColor(getResources().getColor(R.color.gray_text_level_3));
        builder.setSubmitColor(getResources().getColor(R.color.deep_green));
        builder.setTextColorOut(0xFF000000);
        builder.setTextColorCenter(0xFF000000);
        builder.setContentTextSize(20);
        builder.setOutSideCancelable(true);
        com.bigkoo.pickerview.OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    /**
     * 显示选择头像的对话框
     */

    public void showPhotoPopup() {
        // Each call builds a new popup with fresh camera and album listeners, replacing the
        // earlier one in the field that the listeners and permission callbacks dismiss.
        buttonsPopupWindow = new ButtonsPopupWindow(this, new CameraClickListener(this), new AlbumClickListener(this));
        // A newly inflated copy of the layout is passed as the anchor for showAtLocation, which
        // places the popup at the bottom centre.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_personal_modify, null);
        buttonsPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 打开相机拍照
     */
    final void openCamera() {
        // The camera app writes its photo to icon.jpg at the external storage root, and request 1
        // in onActivityResult reads that same path.
        File clipHead = new File(Environment.getExternalStorageDirectory(), "icon.jpg");
        Intent cameraIntent;
        Uri cameraUri;
        // From API 24 a file scheme Uri given to another app throws FileUriExposedException, so a
        // FileProvider content Uri with read permission is used; the authority string has to match
        // the provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //添加这一句表示对目标应用临时授权该Uri所代表的文件
            cameraUri = FileProvider.getUriForFile(this, "com.galdatro.passenger.fileProvider", clipHead);
        } else {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraUri = Uri.fromFile(clipHead);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri); // 指定图片输出地址
        // Request code 1 sends the result to the camera branch of onActivityResult.
        startActivityForResult(cameraIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:  //相册
                    try {
                        // data may be null for a gallery result; the NullPointerException is
                        // caught and logged, and no crop is started.
                        Uri uri = data.getData();
                        cropFromUri(uri);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1: //相机
                    // This is the same file openCamera told the camera app to write.
                    File tempFile = new File(Environment.getExternalStorageDirectory() + "/icon.jpg");
                    cropFromFile(tempFile);
                    break;
                case 2://裁剪之后获取数据
                    // Request 2 reads the cropped bitmap from the result extras via
                    // saveCroppedIcon.
                    if (data != null) {
                        saveCroppedIcon(data);
                    }
                    break;
                case 3: //裁剪完成，显示头像
                    // Reads the file written by the crop app at the path recorded in cropUri; a
                    // crop started without mounted storage asked for no file.
                    if (cropUri == null) {
                        break;
                    }
                    // For a file scheme Uri, getEncodedPath is the file path, so this reads the
                    // 600 by 600 JPEG the crop wrote; decodeFile returns null if the file cannot
                    // be read.
                    Bitmap bitmap = BitmapFactory.decodeFile(cropUri.getEncodedPath());
                    roundedImageView.setImageBitmap(bitmap);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200: {
                // Only the first grant result is checked, which matches the single permission
                // requested with code 200.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    buttonsPopupWindow.dismiss();
                    Intent pickIntent = new Intent(Intent.ACTION_PICK);
                    pickIntent.setType("image/*");
                    if (pickIntent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(pickIntent, 0);
                    } else {
                        Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //check permission fail
                    buttonsPopupWindow.dismiss();
                }
            }
            break;
            case 300:
                // Code 300 requested camera and storage, but only the first grant result, the
                // camera, is checked before opening the camera.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //已经获得访问相机权限
                    buttonsPopupWindow.dismiss();
                    openCamera();
                } else {
                    //权限被拒绝
                    buttonsPopupWindow.dismiss();
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back acts like the cancel button and reports result 3, so the caller does not fetch
        // again.
        setResult(3);
        finish();
    }

    /**
     * 对拍摄或者相册进行裁剪操作
     *
     * @param uri uri
     */
    public void cropFromUri(Uri uri) {
        // Stays null when storage is not mounted, so the crop app gets no output target and
        // cropUri keeps its previous value.
        Uri outputUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filePath = Environment.getExternalStorageDirectory().getPath();
            File saveFile = new File(filePath + "/bigIcon");
            if (!saveFile.exists()) {
                if (!saveFile.mkdirs()) {
                    Log.e("TAG", "文件夹创建失败");
                } else {
                    Log.e("TAG", "文件夹创建成功");
                }
            }
            // The file is named by System.currentTimeMillis, so successive crops write new files
            // instead of overwriting each other.
            outputUri = Uri.fromFile(new File(saveFile, System.currentTimeMillis() + ".jpg"));
            cropUri = outputUri;
        }
        // Starts an external crop activity with square 600 by 600 JPEG output written to
        // outputUri. return-data false means the result comes back as that file rather than a
        // bitmap extra, which is why request 3 reads cropUri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // setFlags replaces all flags with read permission so the crop activity can open the
        // gallery's content Uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX，outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);//这里就将裁剪后的图片的Uri返回了
    }

    /**
     * 裁剪拍照得到的图片文件
     *
     * @param file file
     */
    public void cropFromFile(File file) {
        Uri outputUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filePath = Environment.getExternalStorageDirectory().getPath();
            File saveFile = new File(filePath + "/bigIcon");
            if (!saveFile.exists()) {
                if (!saveFile.mkdirs()) {
                    Log.e("TAG", "文件夹创建失败");
                } else {
                    Log.e("TAG", "文件夹创建成功");
                }
            }
            outputUri = Uri.fromFile(new File(saveFile, System.currentTimeMillis() + ".jpg"));
            cropUri = outputUri;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // getMediaUri gives the crop activity a MediaStore content Uri for the camera photo
        // instead of a file path.
        intent.setDataAndType(getMediaUri(this, file), "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX，outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);//这里就将裁剪后的图片的Uri返回了
    }

    /**
     * 从file里面获取媒体库URI
     *
     * @param context context
     * @param imageFile imageFile
     * @return Uri
     */
    public Uri getMediaUri(Context context, File imageFile) {
        // Looks up the file by its DATA path in the external images table. If a row exists, its id
        // is appended to the media base Uri; for example, id 42 becomes the final path segment 42.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            uri = Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // A file that is not yet indexed gets a new MediaStore row pointing at it, and the
            // inserted row's Uri is returned. A missing file leaves the result null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        // The cursor is closed in both branches after its id has been read.
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Handles a crop result that returns the bitmap in the "data" extra. It saves the bitmap as a
     * quality 100 JPEG under smallIcon when storage is mounted, and shows it in the avatar view
     * either way.
     */
    private void saveCroppedIcon(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            Bitmap bitmap = bundle.getParcelable("data");
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String filePath = Environment.getExternalStorageDirectory().getPath();
                File saveFile = new File(filePath + "/smallIcon");
                if (!saveFile.exists()) {
                    if (!saveFile.mkdirs()) {
                        Log.e("TAG", "文件夹创建失败");
                    } else {
                        Log.e("TAG", "文件夹创建成功");
                    }
                }
                File newFile = new File(saveFile, System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream stream = new FileOutputStream(newFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                    // Any exception while writing is only logged, and the avatar is still updated
                    // from the in-memory bitmap below.
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            roundedImageView.setImageBitmap(bitmap);
        }
    }
}

/*
 * Starts the camera, gallery and crop screens for a caller activity and turns their results into
 * file paths for a callback. takePhoto, pickImage and cropImage launch with request codes 1001,
 * 1002 and 1003, and the caller must forward its onActivityResult here. The shared instance keeps
 * the camera and crop file paths between a launch and its result. The timeStamp set by takePhoto
 * or pickImage names the crop output. resultCode is not read: a callback runs only when the
 * expected file exists and a callback is given.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoPicker {

    /**
     * Created on the first getInstance call. Its fields carry state from one launch to the
     * matching result.
     */
    public static PhotoPicker instance;
    private String cameraFilePath;
    private Uri cameraUri;
    private String cropFilePath;//裁剪完保存的路径
    /**
     * Set by takePhoto and pickImage. It names the camera file "yxf_" plus this value and the crop
     * file "crop_" plus this value, both .png under the pictures folder.
     */
    public String timeStamp = "";

    public static PhotoPicker getInstance() {
        if (instance == null) {
            synchronized (PhotoPicker.class) {
                if (instance == null) {
                    instance = new PhotoPicker();
                }
            }
        }

        return instance;
    }

    /**
     * 根据文件名获取图片本地存储路径
     *
     * @param fileName 文件名（不含扩展名）
     * @return 图片的绝对路径
     */
    public static String getPictureFilePath(String fileName) {
        // Creates the pictures folder if it is missing, then appends the name plus ".png". For
        // "crop_x" the path ends in /pictures/crop_x.png.
        String picturesPath = AppConstants.pictureDir;
        File picturesDir = new File(picturesPath);
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }

        if (!TextUtils.isEmpty(fileName)) {
            picturesDir = new File(picturesDir, fileName + ".png");
        } else {
            picturesDir = null;
        }

        String filePath = picturesDir.getAbsolutePath();

        return filePath;
    }

    public void pickImage(Activity activity) {
        // Refreshed here so a crop that follows a pick gets its own file name.
        timeStamp = new SimpleDateFormat("yyyy_MMdd_HHmmss")
                .format(new Date());
        if (isSdCardMounted()) {
            Intent intent;
            // Before KitKat this uses a generic GET_CONTENT image picker; from KitKat on it uses
            // PICK on external images. Either way the result comes back as code 1002.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            activity.startActivityForResult(intent, 1002);
        } else {
            ToastUtils.showToast(activity, "SD卡不存在");
        }
    }

    /**
     * Unknown request codes are ignored. Codes 1001 and 1003 read paths stored at launch, since
     * the camera and crop screens write to a given output Uri. Code 1002 takes the picked Uri from
     * the result intent.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode,
                                 Intent intent, PhotoPickCallback callback) {
        switch (requestCode) {
            case 1001://拍照返回
                if (!TextUtils.isEmpty(cameraFilePath)) {
                    File cameraFile = new File(cameraFilePath);
                    if (cameraFile.isFile() && callback != null) {
                        callback.onPhotoCaptured(cameraFilePath);
                    }
                }
                break;
            case 1002://选择图片返回
                if (intent != null) {
                    Uri pickImageUri = intent.getData();
                    if (pickImageUri != null) {
                        // PathResolver turns the Uri into a file path, and that file must exist
                        // before onImagePicked runs.
                        String pickFilePath = PathResolver.getInstance().getPath(activity, pickImageUri);
                        File pickImageFile = new File(pickFilePath);
                        if (pickImageFile.isFile() && callback != null) {
                            callback.onImagePicked(pickFilePath);
                        }
                    }
                }
                break;
            case 1003://裁剪图片返回
                if (!TextUtils.isEmpty(cropFilePath)) {
                    File cropImageFile = new File(cropFilePath);
                    if (cropImageFile.isFile() && callback != null) {
                        callback.onImageCropped(cropFilePath);
                    }
                }
                break;
        }
    }

    /**
     * Call this after takePhoto or pickImage, because the crop file is named from their timeStamp.
     * With no earlier call the file is crop_.png.
     */
    public void cropImage(Activity activity, String cameraFilePath) {
        File cameraFile = new File(cameraFilePath);
        if (!cameraFile.getParentFile().exists()) {
            cameraFile.getParentFile().mkdirs();
        }

        cropFilePath = getPictureFilePath("crop_"+timeStamp);
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri input = null;
        Uri output = null;
        // From M on, the input goes out as a FileProvider content Uri with read permission
        // granted. The output stays a file Uri in either case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            input = FileProvider.getUriForFile(activity, AppUtils.getFileProviderAuthority(activity), cameraFile);
            File cropFile = new File(cropFilePath);
            output = Uri.fromFile(cropFile);
        } else {
            input = Uri.fromFile(cameraFile);
            output = Uri.fromFile(new File(cropFilePath));
        }
        intent.setDataAndType(input, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的View可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        // The crop screen writes to this Uri, which is why onActivityResult reads cropFilePath
        // instead of the returned intent.
        intent.putExtra("output", output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, 1003);
    }

    public void takePhoto(Activity activity) {
        timeStamp = new SimpleDateFormat("yyyy_MMdd_HHmmss")
                .format(new Date());
        if (isSdCardMounted()) {
            // The camera writes its photo to this path through EXTRA_OUTPUT. onActivityResult
            // checks the same path for code 1001.
            cameraFilePath = getPictureFilePath("yxf_" + timeStamp);
            File cameraFile = new File(cameraFilePath);

            if (!cameraFile.getParentFile().exists()) {
                cameraFile.getParentFile().mkdirs();
            }

            Intent cameraIntent = new Intent();
            // From M on, the camera gets a FileProvider content Uri with read permission; earlier
            // versions get a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraUri = FileProvider.getUriForFile(activity, AppUtils.getFileProviderAuthority(activity), cameraFile);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                cameraUri = Uri.fromFile(cameraFile);
            }
            cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

            // With no camera app, ActivityNotFoundException is caught and a toast is shown
            // instead.
            try {
                activity.startActivityForResult(cameraIntent, 1001);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(activity, "摄像头尚未准备好");
            }
        } else {
            ToastUtils.showToast(activity, "SD卡不存在");
        }
    }



    /**
     * Implementers supply the three on...Result methods. The default onPhotoCaptured,
     * onImagePicked and onImageCropped, which onActivityResult calls, forward to them unless
     * overridden.
     */
    public interface PhotoPickCallback {
        default void onPhotoCaptured(String cameraFilePath) { onCameraResult(cameraFilePath); }
        default void onImagePicked(String pickFilePath) { onAlbumResult(pickFilePath); }
        default void onImageCropped(String cropFilePath) { onCropResult(cropFilePath); }
        void onCameraResult(String path);
        void onAlbumResult(String path);
        void onCropResult(String path);
    }

    /**
     * Only MEDIA_MOUNTED counts; read-only or removed storage gives false.
     */
    public boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * openAlbum, openCamera, cropPhoto and handleActivityResult forward unchanged to the methods
     * above under other callers' names.
     */
    public void openAlbum(Activity activity) {
        pickImage(activity);
    }

    public void openCamera(Activity activity) {
        takePhoto(activity);
    }

    public void cropPhoto(Activity activity, String path) {
        cropImage(activity, path);
    }

    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent intent, PhotoPickCallback callback) {
        onActivityResult(activity, requestCode, resultCode, intent, callback);
    }
}

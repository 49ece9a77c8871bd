/*
 * Serves as a base screen that locks portrait orientation, keeps the font scale at its default,
 * and tracks every live instance in a shared static list. Subclasses call showImagePicker or
 * showVideoPicker to open the media gallery. The picked items return through onActivityResult to
 * the overridable didPickedImages hook. showLoading and dismissLoading share one lazily built
 * spinner, which onDestroy and finishAllActivity also dismiss.
 */
package com.garderio.cosplay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garderio.cosplay.tools.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all subclasses: onCreate appends each instance and onDestroy removes it, so it
     * holds created, not yet destroyed screens in creation order.
     */
    static List<BaseActivity> activities = new ArrayList<>();
    /**
     * Marks picker results in onActivityResult; another request a subclass makes with 1024 would
     * also be routed to didPickedImages.
     */
    private final int REQUEST_CODE = 1024;

    private KProgressHUD hud;

    private static final String TAG = "BaseActivity";
    public static BaseActivity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Holds the most recently created activity; once that is destroyed, the newest one left, if any.
        activity = BaseActivity.this;
        activities.add(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here runs its reset, so a new system font scale is undone at once.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    public void showLoading(){
        // The spinner is built once and reused by later calls until dismissLoading clears it.
        if (hud == null){
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        }
        hud.show();
    }
    public void dismissLoading(){
        if (hud != null){
            hud.dismiss();
            // Clearing the field makes repeat calls no-ops and makes the next showLoading build a
            // fresh spinner.
            hud = null;
            Log.e(TAG, "dismissLoading: " );
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        activities.remove(this);
        // When the screen being destroyed was the current one, the most recently created survivor
        // takes its place.
        if (activity == this && !activities.isEmpty()) {
            activity = activities.get(activities.size() - 1);
        }
        Log.e(TAG, "onDestroy: " + getClass() );
    }

    public static void finishAllActivity(){
        for (int i = 0; i < activities.size(); i++) {
            activities.get(i).dismissLoading();
            activities.get(i).finish();
        }
    }

    public void showImagePicker(int max){
        showImagePicker(max,false);
    }

    public void showVideoPicker(){
        showImagePicker(1,true);
    }
    /**
     * Video mode passes max 1; image mode allows up to max items. Both use multi-select,
     * compression, a camera button and no GIFs.
     */
    private void showImagePicker(int max, boolean isVideo){
        PictureSelector.create(this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(max)// 最大图片选择数量
                .compress(true)// 是否压缩
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isGif(false)// 是否显示gif图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(REQUEST_CODE);// 结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            // 图片选择结果回调
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            didPickedImages(images);
        }
    }


    /**
     * Empty by default; subclasses override it to receive the selected media.
     */
    protected void didPickedImages(List<LocalMedia> images){

    }
}

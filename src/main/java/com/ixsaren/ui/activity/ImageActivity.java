/*
 * Shows one fixed image bundled in the app's assets in a PhotoView, which adds pinch zoom.
 * onCreate sets the layout, hides the toolbar's function button and then decodes the asset
 * straight into the view. The three toolbar hooks have empty bodies, and the presenter is a plain
 * IBasePresneterImpl.
 */
package com.ixsaren.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.ixsaren.R;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.presenter.IBasePresneterImpl;
import com.ixsaren.view.IBaseView;

import java.io.IOException;
import java.io.InputStream;

import uk.co.senab.photoview.PhotoView;

/**
 * PhotoView展示本地图片
 */
public class ImageActivity extends FixedOnTopToolbarActivity<IBasePresenter> implements IBaseView {

    // 本地图片的ImageView
    private PhotoView photoView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoview_layout);

        mTitleFunction.setVisibility(View.GONE);

        photoView = (PhotoView) findViewById(R.id.iv_photo1);

        localImage();
    }


    /**
     * 加载本地的图片
     */
    private void localImage() {
        try {
            // If the asset cannot be opened, the IOException is logged and the view is left
            // without an image.
            InputStream is = getAssets().open("service_time_goods.png");  //拿到输入流
            // decodeStream returns null for data it cannot decode, and setImageBitmap then shows
            // nothing.
            Bitmap bitmap = BitmapFactory.decodeStream(is); //拿到bitmap
            // The stream is closed only after decoding has finished reading it.
            is.close();
            photoView.setImageBitmap(bitmap);   //显示bitmap
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBackClick(View mTitleLeft) {
    }

    @Override
    protected void onTitleClick(View mTitleName) {
    }


    @Override
    protected void onFunctionClick(View view) {
    }

    
    @Override
    protected IBasePresenter createPresenter() {
        return new IBasePresneterImpl();
    }

}

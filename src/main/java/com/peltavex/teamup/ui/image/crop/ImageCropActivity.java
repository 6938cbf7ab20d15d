package com.peltavex.teamup.ui.image.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.data.model.ImageInfo;
import com.peltavex.teamup.databinding.CropImageLayoutBinding;
import com.peltavex.teamup.util.RxUtil;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the image given under "Photo" to a square. The cropped copy is written to the cache folder
 * and comes back as the single entry of "SelectedImages".
 */
public class ImageCropActivity extends TeamUPActivity {

    private static final int MENU_DONE = 1;

    private CropImageLayoutBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropImageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.ic_titlebar_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        ImageInfo photo = getIntent().getParcelableExtra("Photo");
        if (photo == null) {
            finish();
            return;
        }
        binding.cropImageImageview.setImageFilePath(photo.originPath);
        binding.cropImageImageview.setAspectRatio(1, 1);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_DONE, Menu.NONE, R.string.dialog_confirm)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DONE) {
            saveCroppedImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveCroppedImage() {
        Bitmap cropped = binding.cropImageImageview.getCroppedImage();
        if (cropped == null) {
            finish();
            return;
        }
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        compositeDisposable.add(Single.fromCallable(() -> writeJpeg(cropped, file))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(saved -> {
                    ArrayList<ImageInfo> images = new ArrayList<>();
                    images.add(ImageInfo.fromFile(saved));
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("SelectedImages", images));
                    finish();
                }, throwable -> {
                    throwable.printStackTrace();
                    finish();
                }));
    }

    private static File writeJpeg(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

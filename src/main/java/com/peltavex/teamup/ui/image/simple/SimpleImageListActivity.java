/*
 * Displays an array of image URI strings from the launching intent as a three-column grid loaded
 * with Glide, and returns the tapped one to the caller. newIntent packs the array and the toolbar
 * title into extras, and onCreate reads them back under the same private keys. Each bound cell's
 * click goes to select, which sets the result and closes the screen.
 */
package com.peltavex.teamup.ui.image.simple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.databinding.ActivitySimpleImageListBinding;
import com.peltavex.teamup.databinding.ItemSimpleImageBinding;

/**
 * Shows the given image addresses as a grid; the tapped one comes back under
 * SELECTED_IMAGE_URI_RESULT.
 */
public class SimpleImageListActivity extends TeamUPActivity {

    /**
     * Public so the caller can read the picked URI from the result intent's extras.
     */
    public static final String SELECTED_IMAGE_URI_RESULT = "SELECTED_IMAGE_URI_RESULT";
    /**
     * These keys are written by newIntent and read by onCreate, so callers should build the intent
     * through newIntent rather than by hand.
     */
    private static final String EXTRA_IMAGE_URIS = "ImageUris";
    private static final String EXTRA_TITLE = "Title";

    public static Intent newIntent(Context context, String[] imageUris, String title) {
        return new Intent(context, SimpleImageListActivity.class)
                .putExtra(EXTRA_IMAGE_URIS, imageUris)
                .putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySimpleImageListBinding binding = ActivitySimpleImageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        binding.toolbar.setNavigationIcon(R.drawable.ic_titlebar_back);
        // Leaving by the back icon sets no result, so the caller receives Android's default
        // RESULT_CANCELED with no URI.
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        String[] uris = getIntent().getStringArrayExtra(EXTRA_IMAGE_URIS);
        binding.imageList.setLayoutManager(new GridLayoutManager(this, 3));
        // A missing extra gives null; substituting an empty array keeps getItemCount from failing
        // and shows an empty grid.
        binding.imageList.setAdapter(new ImageAdapter(uris == null ? new String[0] : uris));
    }

    private void select(String uri) {
        // The result has to be set before finish so it is delivered to the caller.
        setResult(RESULT_OK, new Intent().putExtra(SELECTED_IMAGE_URI_RESULT, uri));
        finish();
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        private final String[] uris;

        ImageAdapter(String[] uris) {
            this.uris = uris;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemSimpleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String uri = uris[position];
            Glide.with(holder.binding.image).load(uri).centerCrop().into(holder.binding.image);
            // The URI is captured at bind time, so when a holder is recycled its listener is
            // replaced with the new position's URI.
            holder.itemView.setOnClickListener(v -> select(uri));
        }

        @Override
        public int getItemCount() {
            return uris.length;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemSimpleImageBinding binding;

            Holder(ItemSimpleImageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

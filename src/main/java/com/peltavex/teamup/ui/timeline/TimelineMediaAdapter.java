/*
 * Shows the files attached to one feed as swipeable thumbnail pages in a ViewPager.
 * instantiateItem inflates each page on demand. Deleted files get a flat grey block, and other
 * files get a Glide-loaded thumbnail, with a video badge when the file is not an image. Tapping a
 * page opens ImageDetailViewActivity at that file's index. replaceData swaps the feed, group and
 * file list together, and since getItemPosition always answers POSITION_NONE, the pager then
 * rebuilds every page.
 */
package com.peltavex.teamup.ui.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.request.TeamUPGlideUrl;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity;

import java.util.ArrayList;

public class TimelineMediaAdapter extends PagerAdapter {
    /**
     * The constructor and replaceData store the caller's list itself, not a copy, and getCount
     * reads its size on each call.
     */
    public ArrayList<FileInfo> files = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;
    private FeedInfo feedInfo;
    private FeedGroupInfo feedGroupInfo;

    public TimelineMediaAdapter(Context context, FeedInfo feedInfo, FeedGroupInfo feedGroupInfo, ArrayList<FileInfo> fileList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.feedInfo = feedInfo;
        this.feedGroupInfo = feedGroupInfo;
        this.files = fileList;
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Answering POSITION_NONE for every page makes notifyDataSetChanged discard and recreate
        // all live pages, even ones whose file did not change.
        return POSITION_NONE;
    }

    public void replaceData(FeedInfo feed, FeedGroupInfo feedGroup, ArrayList<FileInfo> fileList) {
        this.feedInfo = feed;
        this.feedGroupInfo = feedGroup;
        this.files = fileList;
        notifyDataSetChanged();
    }

    @Override
    public FrameLayout instantiateItem(ViewGroup pager, int pos) {
        final int position = pos;
        final FrameLayout pagerView = (FrameLayout) inflater.inflate(R.layout.image_view_item, null);
        final ImageView mainImage = (ImageView) pagerView.findViewById(com.peltavex.teamup.hshi.R.id.feed_pagerImageView);
        final ImageView mainVideoIcon = (ImageView) pagerView.findViewById(com.peltavex.teamup.hshi.R.id.feed_pagerVideoIcon);
        final ImageView mainNoneIcon = (ImageView) pagerView.findViewById(com.peltavex.teamup.hshi.R.id.feed_pagerNoneIcon);
        final FileInfo file = this.files.get(position);

        // The listener reads the feed, group and list fields when tapped, not when the page was
        // built, and passes FLAG_ACTIVITY_NEW_TASK to createFeedFiles along with the page index.
        pagerView.setOnClickListener(v -> {
            Intent i = ImageDetailViewActivity.createFeedFiles(this.context, feedInfo, feedGroupInfo, this.files, position, Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(i);
        });

        pagerView.setTag(position);

        // A deleted file starts no network load: the no-file icon and a flat fill are shown and
        // the video badge is hidden.
        if (file.isDeleted()) {
            mainNoneIcon.setVisibility(View.VISIBLE);
            mainImage.setVisibility(View.VISIBLE);
            mainImage.setImageDrawable(new ColorDrawable(0xFFE3E3E3));
            mainVideoIcon.setVisibility(View.GONE);
        } else {
            String imagePath;
            // Both branches load the same thumbnail path at size 1000; only the badge differs, so
            // every non-image file is shown with the video icon.
            if (file.isImage()) {
                imagePath = file.thumbnail.getPath(1000);
                mainVideoIcon.setVisibility(View.GONE);
            } else {
                imagePath = file.thumbnail.getPath(1000);
                mainVideoIcon.setVisibility(View.VISIBLE);
            }
            // Sets the placeholder colour at once so the page is not empty before Glide begins
            // loading.
            mainImage.setImageDrawable(new ColorDrawable(0xFFF5F5F5));

            // The request follows the context's lifecycle, and DiskCacheStrategy.ALL keeps both
            // the fetched and the cropped bitmap on disk for later pages.
            Glide.with(context).asBitmap().load(new TeamUPGlideUrl(imagePath))
                    .centerCrop()
                    .placeholder(new ColorDrawable(0xFFF5F5F5))
                    .transition(GenericTransitionOptions.with(R.anim.profile_fade_in))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mainImage);
        }
        // The page is added to the container and returned as its own key; destroyItem removes that
        // same object and isViewFromObject compares by identity, so key and view must be one
        // object.
        pager.addView(pagerView);
        return pagerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

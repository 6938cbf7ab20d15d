/*
 * Lists candidate users for tagging in a RecyclerView and reports which one is tapped. replaceData
 * swaps in a new list and search keyword, then redraws every row. Each bound row fills its avatar,
 * highlighted name, position and department text from one TagUserInfo. A tap on the row passes
 * that item to the listener given at construction.
 */
package com.peltavex.teamup.ui.post.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.data.model.TagUserInfo;
import com.peltavex.teamup.ui.feed.FeedActivity;

import java.util.Collections;
import java.util.List;

public class TagUserRecyclerAdapter extends RecyclerView.Adapter<TagUserRecyclerAdapter.TagUserHolder> {

  private List<TagUserInfo> tagUserInfos;
  private String searchKeyword;
  private Context context;
  private FeedActivity.TagUserItemListener tagUserItemListener;

  public TagUserRecyclerAdapter(Context context, FeedActivity.TagUserItemListener tagUserItemListener) {
    this.context = context;
    this.tagUserItemListener = tagUserItemListener;
    // Starts empty, so getItemCount returns 0 and no row binds before the first replaceData call.
    this.tagUserInfos = Collections.emptyList();
  }

  /**
   * Keeps the caller's list by reference and redraws every row, because no per-item change is
   * computed.
   */
  public void replaceData(List<TagUserInfo> tagUserInfos, String searchKeyword) {
    this.tagUserInfos = tagUserInfos;
    this.searchKeyword = searchKeyword;
    notifyDataSetChanged();
  }

  @Override
  public TagUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.tag_user_item_layout, parent, false);
    return new TagUserHolder(view);
  }

  @Override
  public void onBindViewHolder(TagUserHolder holder, int position) {
    TagUserInfo tagUser = tagUserInfos.get(position);

    // A profile with no image path loads an empty URL so the default thumbnail shows; otherwise a
    // thumbnail URL of size 400 is built from the path.
    if (TextUtils.isEmpty(tagUser.profile)) {
      holder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
    } else {
      holder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(tagUser.profile, 400),
          R.drawable.colleague_thumb_default);
    }

    // searchKeyword is null until replaceData runs, but no row can bind before then because the
    // list is empty.
    holder.name.setText(tagUser.highlightedUserName(context, searchKeyword));
    holder.position.setText(tagUser.user_position);
    holder.departmentAndMember.setText(tagUser.departmentAndMember(context.getResources()));
    // Set again on every bind so a recycled row reports the item it shows now, not the one it
    // showed before.
    holder.itemView.setOnClickListener(view -> {
      tagUserItemListener.onTagFeedClick(tagUser);
    });
  }

  @Override public int getItemCount() {
    return tagUserInfos.size();
  }

  static class TagUserHolder extends RecyclerView.ViewHolder {
    @BindView(com.peltavex.teamup.hshi.R.id.tag_user_image) JRCircleImageView profile;
    @BindView(com.peltavex.teamup.hshi.R.id.tag_user_name) TextView name;
    @BindView(com.peltavex.teamup.hshi.R.id.tag_user_position) TextView position;
    @BindView(com.peltavex.teamup.hshi.R.id.tag_department_and_member) TextView departmentAndMember;

    TagUserHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

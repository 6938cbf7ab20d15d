/*
 * Binds a TagUserHolder to the four views in its row layout and later releases them. The
 * constructor finds each view by id under the given root and assigns it to the holder's field.
 * unbind clears those fields and may run only once per binding.
 */
package com.peltavex.teamup.ui.post.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.hshi.R;

public class TagUserRecyclerAdapter$TagUserHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private TagUserRecyclerAdapter.TagUserHolder target;

  public TagUserRecyclerAdapter$TagUserHolder_ViewBinding(TagUserRecyclerAdapter.TagUserHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing under source or
    // the view has a different type.
    target.profile = Utils.findRequiredViewAsType(source, R.id.tag_user_image, "field 'profile'", JRCircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tag_user_name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.tag_user_position, "field 'position'", TextView.class);
    target.departmentAndMember = Utils.findRequiredViewAsType(source, R.id.tag_department_and_member, "field 'departmentAndMember'", TextView.class);
  }

  @Override
  public void unbind() {
    TagUserRecyclerAdapter.TagUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
    target.name = null;
    target.position = null;
    target.departmentAndMember = null;
  }
}

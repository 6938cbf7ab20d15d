/*
 * Maps the app's two data-bound layouts to their binding classes. A static table turns each
 * R.layout id into a local code, 1 or 2. getDataBinder looks that code up, checks the root view's
 * tag and builds the matching binding, while getLayoutId goes from a tag back to the R.layout id.
 * Ids and tags outside the two layouts give null or 0.
 */
package com.peltavex.teamup;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peltavex.teamup.databinding.ActivityTodoChangeLogBindingImpl;
import com.peltavex.teamup.databinding.ActivityTodoModifyChangeLogBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYTODOCHANGELOG = 1;

  private static final int LAYOUT_ACTIVITYTODOMODIFYCHANGELOG = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, and the local codes start at 1, so 0 means the
   * layout is not one of these two.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_change_log, LAYOUT_ACTIVITYTODOCHANGELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_modify_change_log, LAYOUT_ACTIVITYTODOMODIFYCHANGELOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a layout this mapper knows, but with no tag, is an error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTODOCHANGELOG: {
          // The tag must match exactly; the right layout with any other tag, such as
          // layout/activity_todo_change_log_1, throws rather than returning null.
          if ("layout/activity_todo_change_log_0".equals(tag)) {
            return new ActivityTodoChangeLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_change_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOMODIFYCHANGELOG: {
          if ("layout/activity_todo_modify_change_log_0".equals(tag)) {
            return new ActivityTodoModifyChangeLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_modify_change_log is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id, so no layout here is bound through the multi-view call.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_todo_change_log_0".equals(tag)) {
      return R.layout.activity_todo_change_log;
    }
    if ("layout/activity_todo_modify_change_log_0".equals(tag)) {
      return R.layout.activity_todo_modify_change_log;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR.viewModel ? "viewModel" : localId == BR._all ? "_all" : null;
  }
}

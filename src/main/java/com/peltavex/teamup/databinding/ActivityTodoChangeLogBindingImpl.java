/*
 * Connects the change-log layout to its view model with two-way binding of the comment text.
 * executeBindings reads the manualComment LiveData into the EditText, and a text watcher writes
 * each edit back into that LiveData. A long of dirty bits decides what each pass does: 0x1 is set
 * when the LiveData changes, 0x2 when a new view model is set, and 0x4 on full invalidation, which
 * is the only case that installs the watcher. The base class observes the registered LiveData only
 * while a lifecycle owner is set.
 */
package com.peltavex.teamup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltavex.teamup.hshi.R;

public class ActivityTodoChangeLogBindingImpl extends ActivityTodoChangeLogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id'd view to its slot in the lookup array. Slot 0 is the root and slot 1 is the
    // EditText, which is located through its binding tag rather than an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(com.peltavex.teamup.R.id.todo_changelog_recyclerview, 3);
    sViewsWithIds.put(com.peltavex.teamup.R.id.todo_changelog_edit_layout, 4);
    sViewsWithIds.put(com.peltavex.teamup.R.id.todo_changelog_insert_layout, 5);
    sViewsWithIds.put(com.peltavex.teamup.R.id.todo_changelog_postBtn, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener todoChangelogInsertEditTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getManualComment()
      //         is viewModelManualComment().setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(todoChangelogInsertEdit);
      // viewModel.getManualComment()
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelManualComment = null;
      // viewModel
      com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getManualComment() != null
      boolean viewModelManualCommentJavaLangObjectNull = false;

      // Edits made before a view model or its LiveData exist are dropped, and nothing is created
      // to hold them.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelManualComment = viewModel.getManualComment();

        viewModelManualCommentJavaLangObjectNull = (viewModelManualComment) != (null);
        if (viewModelManualCommentJavaLangObjectNull) {

          // Setting the value fires the LiveData change, which sets bit 0x1 and schedules a
          // rebind. setText then receives the same text back.
          viewModelManualComment.setValue(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityTodoChangeLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root, the EditText and the five views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityTodoChangeLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.EditText) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.Button) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The layout tags are needed only to locate views during mapping, so they are cleared.
    // setRootTag then stores this binding on the root so a later lookup on the same view returns
    // it.
    this.mboundView0.setTag(null);
    this.todoChangelogInsertEdit.setTag(null);
    setRootTag(root);
    // Forces a first pass with bit 0x4 so the text watcher gets installed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, so flags of 0x3 become 0x4. Because 0x4 & 0x7 is nonzero,
        // every step of executeBindings still runs.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      // Id 1 is the only variable this layout takes. Any other id is left unset and reported with
      // false.
      setViewModel((com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the LiveData registered in executeBindings. Returning true tells the
        // base class a rebind is needed.
        return onChangeViewModelManualComment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelManualComment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelManualComment, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits under the lock means changes arriving during this pass set
      // fresh bits and trigger another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ViewModelManualCommentGetValue = null;
    // viewModel
    com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel viewModel = mViewModel;
    // viewModel.getManualComment()
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelManualComment = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.getManualComment()
          viewModelManualComment = viewModel.getManualComment();
        }
        // When there is no view model, null is registered. This drops the previous observation, so
        // a replaced view model's LiveData no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModelManualComment);

        if (viewModelManualComment != null) {
          // read viewModel.getManualComment().getValue()
          ViewModelManualCommentGetValue = viewModelManualComment.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todoChangelogInsertEdit, ViewModelManualCommentGetValue);
    }
    // Only the full-invalidation bit installs the watcher. After setViewModel the flags are 0x2,
    // and 0x2 & 0x4 is 0, so the existing watcher is kept.
    if ((dirtyFlags & 0x4L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.todoChangelogInsertEdit, (null), (null), (null), todoChangelogInsertEditTextAttrChanged);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.manualComment
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Keeps the modify layout's comment EditText and the view model's changedComment LiveData in step
 * in both directions. executeBindings copies the LiveData value into the field, and a text watcher
 * pushes each edit back. Work is driven by dirty bits: 0x1 for a LiveData change, 0x2 for a new
 * view model and 0x4 for full invalidation, which is the only case that installs the watcher. Each
 * change sets its bit and requests a rebind, and the next pass consumes all bits at once.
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

public class ActivityTodoModifyChangeLogBindingImpl extends ActivityTodoModifyChangeLogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is found by id, in slot 2. Slot 0 is the root and slot 1 is the EditText,
    // which carries a binding expression.
    sViewsWithIds.put(R.id.toolbar, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener todoManualCommentandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getChangedComment()
      //         is viewModelChangedComment().setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(todoManualComment);
      // viewModel.getChangedComment()
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChangedComment = null;
      // viewModel
      com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getChangedComment() != null
      boolean viewModelChangedCommentJavaLangObjectNull = false;

      // An edit is written back only when both the view model and its changedComment LiveData
      // exist; otherwise the edit is discarded.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelChangedComment = viewModel.getChangedComment();

        viewModelChangedCommentJavaLangObjectNull = (viewModelChangedComment) != (null);
        if (viewModelChangedCommentJavaLangObjectNull) {

          // This fires the LiveData observer, which sets bit 0x1 and schedules a rebind that
          // copies the same text back into the field.
          viewModelChangedComment.setValue(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityTodoModifyChangeLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root, EditText and toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityTodoModifyChangeLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags used while mapping. setRootTag then attaches this binding to the
    // root view.
    this.todoManualComment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x4 alone still passes the 0x7 test, so a full pass both
        // rebinds the text and installs the watcher.
        mDirtyFlags = 0x4L;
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
    // Only variable id 1 is accepted. Other ids return false and change nothing.
    if (1 == variableId) {
      setViewModel((com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel ViewModel) {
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
        // Index 0 matches the updateLiveDataRegistration call in executeBindings.
        return onChangeViewModelChangedComment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelChangedComment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChangedComment, int fieldId) {
    switch (fieldId) {
      // A true result tells the base class to schedule a rebind.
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
      // Taking and zeroing the bits under the lock lets changes made during this pass queue
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ViewModelChangedCommentGetValue = null;
    // viewModel.getChangedComment()
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChangedComment = null;
    // viewModel
    com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.getChangedComment()
          viewModelChangedComment = viewModel.getChangedComment();
        }
        // With no view model this registers null, which ends observation of any earlier LiveData
        // so it no longer marks this binding dirty.
        updateLiveDataRegistration(0, viewModelChangedComment);

        if (viewModelChangedComment != null) {
          // read viewModel.getChangedComment().getValue()
          ViewModelChangedCommentGetValue = viewModelChangedComment.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Runs for any of the three bits. A null value reaches setText when the view model, its
        // LiveData or its value is missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todoManualComment, ViewModelChangedCommentGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // After setViewModel the flags are 0x2, and 0x2 & 0x4 is 0, so this step is skipped and
        // the first watcher stays.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.todoManualComment, (null), (null), (null), todoManualCommentandroidTextAttrChanged);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.changedComment
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}

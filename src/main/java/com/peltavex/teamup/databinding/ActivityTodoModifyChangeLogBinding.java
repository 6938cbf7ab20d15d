/*
 * Declares the typed handle for the comment-editing layout. It exposes the comment EditText and
 * the toolbar, plus a protected view-model slot that the concrete subclass fills through
 * setViewModel. Every inflate and bind overload resolves the layout resource
 * activity_todo_modify_change_log through the base class. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.todo.changelog.TodoModifyChangeLogViewModel;

public abstract class ActivityTodoModifyChangeLogBinding extends ViewDataBinding {
  @NonNull
  public final EditText todoManualComment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs, and getViewModel simply returns it.
   */
  @Bindable
  protected TodoModifyChangeLogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass registers. The two views arrive
   * already cast from its lookup array.
   */
  protected ActivityTodoModifyChangeLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull EditText todoManualComment, @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todoManualComment = todoManualComment;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can mark the view model dirty and schedule a rebind alongside storing
   * it.
   */
  public abstract void setViewModel(@Nullable TodoModifyChangeLogViewModel viewModel);

  @Nullable
  public TodoModifyChangeLogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTodoModifyChangeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTodoModifyChangeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoModifyChangeLogBinding>inflateInternal(inflater, R.layout.activity_todo_modify_change_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoModifyChangeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTodoModifyChangeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without container layout
    // parameters.
    return ViewDataBinding.<ActivityTodoModifyChangeLogBinding>inflateInternal(inflater, R.layout.activity_todo_modify_change_log, null, false, component);
  }

  @NonNull
  public static ActivityTodoModifyChangeLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTodoModifyChangeLogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this same layout, and casts the base result to this type.
    return (ActivityTodoModifyChangeLogBinding)bind(component, view, R.layout.activity_todo_modify_change_log);
  }
}

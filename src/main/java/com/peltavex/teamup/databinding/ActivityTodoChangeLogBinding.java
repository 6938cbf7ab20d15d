/*
 * Declares the typed handle for the change-log screen layout. Its public fields give direct access
 * to the toolbar, the list, the input row, the text field and the post button. A protected
 * view-model slot is read through getViewModel and written by the concrete subclass's
 * setViewModel. All the static inflate and bind methods resolve the layout resource
 * activity_todo_change_log through the base class, which returns the concrete binding. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.todo.changelog.TodoChangeLogViewModel;

public abstract class ActivityTodoChangeLogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout todoChangelogEditLayout;

  @NonNull
  public final EditText todoChangelogInsertEdit;

  @NonNull
  public final LinearLayout todoChangelogInsertLayout;

  @NonNull
  public final Button todoChangelogPostBtn;

  @NonNull
  public final RecyclerView todoChangelogRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Marked bindable so property-change notifications can target it. It stays null until
   * setViewModel runs, so getViewModel returns null until then.
   */
  @Bindable
  protected TodoChangeLogViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register. The
   * view arguments arrive already cast from the subclass's lookup array.
   */
  protected ActivityTodoChangeLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout todoChangelogEditLayout, @NonNull EditText todoChangelogInsertEdit,
      @NonNull LinearLayout todoChangelogInsertLayout, @NonNull Button todoChangelogPostBtn,
      @NonNull RecyclerView todoChangelogRecyclerview, @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todoChangelogEditLayout = todoChangelogEditLayout;
    this.todoChangelogInsertEdit = todoChangelogInsertEdit;
    this.todoChangelogInsertLayout = todoChangelogInsertLayout;
    this.todoChangelogPostBtn = todoChangelogPostBtn;
    this.todoChangelogRecyclerview = todoChangelogRecyclerview;
    this.toolbar = toolbar;
  }

  /**
   * Abstract because the subclass must also mark the view model dirty and schedule a rebind, not
   * just store it.
   */
  public abstract void setViewModel(@Nullable TodoChangeLogViewModel viewModel);

  @Nullable
  public TodoChangeLogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTodoChangeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTodoChangeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. When attachToRoot is true, the inflated view is also added
    // to root.
    return ViewDataBinding.<ActivityTodoChangeLogBinding>inflateInternal(inflater, R.layout.activity_todo_change_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoChangeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTodoChangeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTodoChangeLogBinding>inflateInternal(inflater, R.layout.activity_todo_change_log, null, false, component);
  }

  @NonNull
  public static ActivityTodoChangeLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTodoChangeLogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout. The base lookup returns the concrete
    // binding for this layout id, and the cast narrows it to this type.
    return (ActivityTodoChangeLogBinding)bind(component, view, R.layout.activity_todo_change_log);
  }
}

/*
 * Wraps R.layout.news_list_view, a screen with two tab buttons (normal and watch), each with its
 * own count and label. Each tab has its own pull-to-refresh container, list and empty-state
 * layout, plus a top bar and divider line. inflate and bind produce an instance whose fifteen
 * fields are all non-null. bind checks each ID in a fixed order and throws, naming the first one
 * not found, so code using the two tabs can rely on both sets of views existing. The root is a
 * RelativeLayout rather than a LinearLayout, so getRoot and the cast in bind use that type.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class NewsListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The tab IDs use the newsList_ prefix while the list, swipe and empty-state IDs use news_. Each
   * field must keep matching its exact R.id name in bind.
   */
  @NonNull
  public final LinearLayout newsListNormalTabBtn;

  @NonNull
  public final TextView newsListNormalTabCount;

  @NonNull
  public final TextView newsListNormalTabText;

  @NonNull
  public final LinearLayout newsListTabBtnLayout;

  @NonNull
  public final LinearLayout newsListTopLayout;

  @NonNull
  public final LinearLayout newsListWatchTabBtn;

  @NonNull
  public final TextView newsListWatchTabCount;

  @NonNull
  public final TextView newsListWatchTabText;

  @NonNull
  public final LinearLayout newsNormalEmptyLayout;

  /**
   * The normal tab's list and the watch tab's list are separate views, each found by its own ID,
   * so an adapter set on one does not affect the other.
   */
  @NonNull
  public final ListView newsNormalListview;

  /**
   * SwipeRefreshLayout comes from androidx. If the layout uses a different class under this ID,
   * the assignment in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final SwipeRefreshLayout newsNormalSwipeLayout;

  @NonNull
  public final View newsTopLine;

  @NonNull
  public final LinearLayout newsWatchEmptyLayout;

  @NonNull
  public final ListView newsWatchListview;

  @NonNull
  public final SwipeRefreshLayout newsWatchSwipeLayout;

  /**
   * Private, so every instance comes from bind with all fifteen views already checked for null.
   */
  private NewsListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout newsListNormalTabBtn, @NonNull TextView newsListNormalTabCount,
      @NonNull TextView newsListNormalTabText, @NonNull LinearLayout newsListTabBtnLayout,
      @NonNull LinearLayout newsListTopLayout, @NonNull LinearLayout newsListWatchTabBtn,
      @NonNull TextView newsListWatchTabCount, @NonNull TextView newsListWatchTabText,
      @NonNull LinearLayout newsNormalEmptyLayout, @NonNull ListView newsNormalListview,
      @NonNull SwipeRefreshLayout newsNormalSwipeLayout, @NonNull View newsTopLine,
      @NonNull LinearLayout newsWatchEmptyLayout, @NonNull ListView newsWatchListview,
      @NonNull SwipeRefreshLayout newsWatchSwipeLayout) {
    this.rootView = rootView;
    this.newsListNormalTabBtn = newsListNormalTabBtn;
    this.newsListNormalTabCount = newsListNormalTabCount;
    this.newsListNormalTabText = newsListNormalTabText;
    this.newsListTabBtnLayout = newsListTabBtnLayout;
    this.newsListTopLayout = newsListTopLayout;
    this.newsListWatchTabBtn = newsListWatchTabBtn;
    this.newsListWatchTabCount = newsListWatchTabCount;
    this.newsListWatchTabText = newsListWatchTabText;
    this.newsNormalEmptyLayout = newsNormalEmptyLayout;
    this.newsNormalListview = newsNormalListview;
    this.newsNormalSwipeLayout = newsNormalSwipeLayout;
    this.newsTopLine = newsTopLine;
    this.newsWatchEmptyLayout = newsWatchEmptyLayout;
    this.newsWatchListview = newsWatchListview;
    this.newsWatchSwipeLayout = newsWatchSwipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout attributes are not
    // resolved against any container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps inflate returning the layout root that
    // bind needs. attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.news_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // Falling past the block only happens through such a break.
    missingId: {
      id = R.id.newsList_normal_tab_btn;
      LinearLayout newsListNormalTabBtn = rootView.findViewById(id);
      if (newsListNormalTabBtn == null) {
        break missingId;
      }

      id = R.id.newsList_normal_tab_count;
      TextView newsListNormalTabCount = rootView.findViewById(id);
      if (newsListNormalTabCount == null) {
        break missingId;
      }

      id = R.id.newsList_normal_tab_text;
      TextView newsListNormalTabText = rootView.findViewById(id);
      if (newsListNormalTabText == null) {
        break missingId;
      }

      id = R.id.newsList_tab_btn_layout;
      LinearLayout newsListTabBtnLayout = rootView.findViewById(id);
      if (newsListTabBtnLayout == null) {
        break missingId;
      }

      id = R.id.newsList_top_layout;
      LinearLayout newsListTopLayout = rootView.findViewById(id);
      if (newsListTopLayout == null) {
        break missingId;
      }

      id = R.id.newsList_watch_tab_btn;
      LinearLayout newsListWatchTabBtn = rootView.findViewById(id);
      if (newsListWatchTabBtn == null) {
        break missingId;
      }

      id = R.id.newsList_watch_tab_count;
      TextView newsListWatchTabCount = rootView.findViewById(id);
      if (newsListWatchTabCount == null) {
        break missingId;
      }

      id = R.id.newsList_watch_tab_text;
      TextView newsListWatchTabText = rootView.findViewById(id);
      if (newsListWatchTabText == null) {
        break missingId;
      }

      id = R.id.news_normal_empty_layout;
      LinearLayout newsNormalEmptyLayout = rootView.findViewById(id);
      if (newsNormalEmptyLayout == null) {
        break missingId;
      }

      id = R.id.news_normal_listview;
      ListView newsNormalListview = rootView.findViewById(id);
      if (newsNormalListview == null) {
        break missingId;
      }

      id = R.id.news_normal_swipe_layout;
      SwipeRefreshLayout newsNormalSwipeLayout = rootView.findViewById(id);
      if (newsNormalSwipeLayout == null) {
        break missingId;
      }

      id = R.id.news_top_line;
      // Declared as a plain View, so any view class under news_top_line satisfies the lookup.
      View newsTopLine = rootView.findViewById(id);
      if (newsTopLine == null) {
        break missingId;
      }

      id = R.id.news_watch_empty_layout;
      LinearLayout newsWatchEmptyLayout = rootView.findViewById(id);
      if (newsWatchEmptyLayout == null) {
        break missingId;
      }

      id = R.id.news_watch_listview;
      ListView newsWatchListview = rootView.findViewById(id);
      if (newsWatchListview == null) {
        break missingId;
      }

      id = R.id.news_watch_swipe_layout;
      SwipeRefreshLayout newsWatchSwipeLayout = rootView.findViewById(id);
      if (newsWatchSwipeLayout == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups found a view. The RelativeLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new NewsListViewBinding((RelativeLayout) rootView, newsListNormalTabBtn,
          newsListNormalTabCount, newsListNormalTabText, newsListTabBtnLayout, newsListTopLayout,
          newsListWatchTabBtn, newsListWatchTabCount, newsListWatchTabText, newsNormalEmptyLayout,
          newsNormalListview, newsNormalSwipeLayout, newsTopLine, newsWatchEmptyLayout,
          newsWatchListview, newsWatchSwipeLayout);
    }
    // Builds the error from the ID left by the failed lookup. For example, a missing
    // news_watch_listview gives a message ending in id/news_watch_listview. IDs after it in the
    // order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

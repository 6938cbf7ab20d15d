// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which no registry here serves.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout; getRoot() gives the layout's top view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}

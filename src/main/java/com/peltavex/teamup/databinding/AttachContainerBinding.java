/*
 * Binds a layout that is inflated straight into a caller's container rather than into a tree of
 * its own. inflate adds the layout's content to the given parent and then binds against that
 * parent. bind finds five LinearLayouts by ID and keeps the view it was given, not a view of the
 * layout, as its root, so after inflate getRoot returns the container that was passed in.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * The root is typed as plain View because it is whatever view bind was given.
 */
public final class AttachContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout attachContainer;

  @NonNull
  public final LinearLayout fileUpload;

  @NonNull
  public final LinearLayout sendPhoto;

  @NonNull
  public final LinearLayout sendPhotoFromCamera;

  @NonNull
  public final LinearLayout sendVideo;

  private AttachContainerBinding(@NonNull View rootView, @NonNull LinearLayout attachContainer,
      @NonNull LinearLayout fileUpload, @NonNull LinearLayout sendPhoto,
      @NonNull LinearLayout sendPhotoFromCamera, @NonNull LinearLayout sendVideo) {
    this.rootView = rootView;
    this.attachContainer = attachContainer;
    this.fileUpload = fileUpload;
    this.sendPhoto = sendPhoto;
    this.sendPhotoFromCamera = sendPhotoFromCamera;
    this.sendVideo = sendVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent explicitly because the @NonNull annotation alone does not stop a null
    // argument. A null parent therefore fails here with the message parent, before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent and
    // returns parent, so its return value is not needed.
    inflater.inflate(R.layout.attach_container, parent);
    // Binding against parent works because the inflated views now sit under it. A view already in
    // parent that carries one of these five IDs may be found instead.
    return bind(parent);
  }

  @NonNull
  public static AttachContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attach_container;
      LinearLayout attachContainer = (LinearLayout) rootView.findViewById(id);
      if (attachContainer == null) {
        break missingId;
      }

      id = R.id.file_upload;
      LinearLayout fileUpload = (LinearLayout) rootView.findViewById(id);
      if (fileUpload == null) {
        break missingId;
      }

      id = R.id.send_photo;
      LinearLayout sendPhoto = (LinearLayout) rootView.findViewById(id);
      if (sendPhoto == null) {
        break missingId;
      }

      id = R.id.send_photo_from_camera;
      LinearLayout sendPhotoFromCamera = (LinearLayout) rootView.findViewById(id);
      if (sendPhotoFromCamera == null) {
        break missingId;
      }

      id = R.id.send_video;
      LinearLayout sendVideo = (LinearLayout) rootView.findViewById(id);
      if (sendVideo == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view type is accepted as the root.
      return new AttachContainerBinding(rootView, attachContainer, fileUpload, sendPhoto,
          sendPhotoFromCamera, sendVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

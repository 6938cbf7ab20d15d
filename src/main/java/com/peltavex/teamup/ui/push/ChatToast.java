/*
 * Shows a custom toast for a chat message, with a title, a message text and a profile picture. The
 * constructor and changeInformation() only store values. show() inflates push_toast_view, binds
 * its views with ButterKnife, fills them, sets position and duration, and displays the result. The
 * layout is inflated afresh on every show(), so changed information appears on the next show()
 * call.
 */
package com.peltavex.teamup.ui.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;

public class ChatToast extends Toast
{
    private Context context;

    private String title;
    private String msg;
    private Bitmap profileImage;
    /**
     * Drawable resource id shown in place of profileImage when that bitmap is null.
     */
    private int defaultIcon;

    @BindView(R.id.push_toast_title)
    TextView titleTextView;
    @BindView(R.id.push_toast_msg)
    TextView messageTextView;
    @BindView(R.id.push_toast_profile)
    ImageView profileImageView;

    public ChatToast(Context context, String title, String msg, Bitmap profileImage, int defaultIcon)
    {
        super(context);

        this.context = context;
        this.title = title;
        this.msg = msg;
        this.profileImage = profileImage;
        this.defaultIcon = defaultIcon;
    }

    @Override
    public void show()
    {
        // Bind view
        View v = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.push_toast_view, null);
        // Must run before the setText calls, because the annotated view fields stay null until
        // they are bound.
        ButterKnife.bind(this, v);
        titleTextView.setText(title);
        messageTextView.setText(msg);
        // With no bitmap, the defaultIcon resource is used instead.
        if(profileImage != null) profileImageView.setImageBitmap(profileImage);
        else profileImageView.setImageResource(defaultIcon);

        // Configuration init
        setGravity(Gravity.TOP, 0, 250);
        // Duration is reapplied on every show(), overriding anything set on this toast earlier.
        setDuration(Toast.LENGTH_SHORT);
        setView(v);

        super.show();
    }

    /**
     * Only updates the stored content; the toast changes on screen after the next show() call.
     */
    public void changeInformation(String title, String msg, Bitmap profileImage, int defaultIcon)
    {
        this.title = title;
        this.msg = msg;
        this.profileImage = profileImage;
        this.defaultIcon = defaultIcon;
    }
}

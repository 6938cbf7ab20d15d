/*
 * Shows a dialog of image quality radio buttons and reports the chosen button id when OK is
 * pressed. The constructor inflates and binds the layout, sizes the dialog, preselects the normal
 * option and wires OK; show only displays the dialog already prepared.
 */
package com.peltavex.teamup.ui.image;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.util.Utility;

public class ImageQualityPopup {
    @BindView(R.id.gallery_image_quality_radio_group)
    RadioGroup qualityRadioGroup;
    @BindView(R.id.galley_image_quality_ok_button)
    TextView okButton;

    private Dialog dialog;
    private View popupView;

    public ImageQualityPopup(Context context, OnFilterConfirmListener onFilterConfirmListener) {
        dialog = new Dialog(context);
        popupView = View.inflate(context, R.layout.gallery_image_quality_popup, null);

        ButterKnife.bind(this, popupView);

        // The no-title feature must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupView);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is fixed at 280 dp, converted to pixels for the current screen density.
        layoutParams.width = Utility.convertDip2Pixels(context, 280);
        dialog.getWindow().setAttributes(layoutParams);

        qualityRadioGroup.check(R.id.galley_image_quality_normal_radio_button);

        okButton.setOnClickListener(view -> {
            // The callback receives the checked radio button id, not a quality value, so the
            // caller must map the id itself; the dialog closes only after the callback returns.
            onFilterConfirmListener.onFilterConfirm(qualityRadioGroup.getCheckedRadioButtonId());
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    public interface OnFilterConfirmListener {
        void onFilterConfirm(@IdRes int filterRadioButtonId);
    }
}

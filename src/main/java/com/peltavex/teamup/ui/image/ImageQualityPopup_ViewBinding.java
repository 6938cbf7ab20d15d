/*
 * Sets ImageQualityPopup's radio group and OK button fields from the inflated popup view, and
 * clears them on unbind.
 */
package com.peltavex.teamup.ui.image;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class ImageQualityPopup_ViewBinding implements Unbinder {
    private ImageQualityPopup target;

    public ImageQualityPopup_ViewBinding(ImageQualityPopup target, View source) {
        this.target = target;

        // Either lookup throws, naming the field, if its id is missing from the layout or the view
        // has another class.
        target.qualityRadioGroup = Utils.findRequiredViewAsType(source, R.id.gallery_image_quality_radio_group, "field 'qualityRadioGroup'", RadioGroup.class);
        target.okButton = Utils.findRequiredViewAsType(source, R.id.galley_image_quality_ok_button, "field 'okButton'", TextView.class);
    }

    @Override
    public void unbind() {
        ImageQualityPopup target = this.target;
        // A second unbind throws because target is cleared here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qualityRadioGroup = null;
        target.okButton = null;
    }
}

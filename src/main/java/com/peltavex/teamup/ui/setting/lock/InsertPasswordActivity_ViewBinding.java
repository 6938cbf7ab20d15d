/*
 * Binds the views of InsertPasswordActivity to its fields and routes taps on the keypad to the
 * activity, using ButterKnife's Unbinder contract. The constructor looks up four ImageView
 * indicators, ten digit TextViews, a backspace ImageView and two title TextViews in the given view
 * tree, and writes each into the activity's fields. Each digit key calls insertNumberIntoPassword
 * with the tapped TextView, and backspace calls deletePassword. unbind must be called at most
 * once, after binding: it clears the activity's fields, detaches every click listener and drops
 * the stored key views.
 */
package com.peltavex.teamup.ui.setting.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.hshi.R;

/**
 * Keeps the activity and the eleven clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class InsertPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, where it is set to null so a second unbind can be
     * detected.
     */
    private InsertPasswordActivity target;

    /**
     * Each of these eleven fields keeps the raw View that received a click listener, so unbind can
     * remove that listener later.
     */
    private View button0View;
    private View button1View;
    private View button2View;
    private View button3View;
    private View button4View;
    private View button5View;
    private View button6View;
    private View button7View;
    private View button8View;
    private View button9View;
    private View buttonBackSpaceView;

    /**
     * Convenience form that binds against the whole window, so every id below must exist somewhere
     * under the activity's decor view.
     */
    public InsertPasswordActivity_ViewBinding(InsertPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target is declared final because each anonymous
     * click listener below captures it.
     */
    public InsertPasswordActivity_ViewBinding(final InsertPasswordActivity target, View source) {
        this.target = target;

        // The four indicator ids are resolved through the imported R class, while all later ids go
        // through com.peltavex.teamup.R.
        target.pwdFirst = Utils.findRequiredViewAsType(source, R.id.insert_pwd_1, "field 'pwdFirst'", ImageView.class);
        target.pwdSecond = Utils.findRequiredViewAsType(source, R.id.insert_pwd_2, "field 'pwdSecond'", ImageView.class);
        target.pwdThird = Utils.findRequiredViewAsType(source, R.id.insert_pwd_3, "field 'pwdThird'", ImageView.class);
        target.pwdFourth = Utils.findRequiredViewAsType(source, R.id.insert_pwd_4, "field 'pwdFourth'", ImageView.class);
        // One local is reused for each clickable view: it is looked up untyped, cast for the
        // field, kept for unbind, then given a listener.
        View view;
        // findRequiredView throws if the id is not present under source, and the quoted
        // description names the field and method in that error.
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_0, "field 'button0' and method 'insertNumberIntoPassword'");
        // castView turns the same view into a TextView for the field, throwing if the layout uses
        // an incompatible type.
        target.button0 = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_0, "field 'button0'", TextView.class);
        button0View = view;
        // The listener casts the clicked view to TextView through castParam before passing it on,
        // so the activity can tell from the argument which digit key was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertNumberIntoPassword((TextView) Utils.castParam(p0, "doClick", 0, "insertNumberIntoPassword", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_1, "field 'button1' and method 'insertNumberIntoPassword'");
        target.button1 = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_1, "field 'button1'", TextView.class);
        button1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertNumberIntoPassword((TextView) Utils.castParam(p0, "doClick", 0, "insertNumberIntoPassword", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_2, "field 'button2' and method 'insertNumberIntoPassword'");
        target.button2 = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_2, "field 'button2'", TextView.class);
        button2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertNumberIntoPassword((TextView) Utils.castParam(p0, "doClick", 0, "insertNumberIntoPassword", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_3, "field 'button3' and method 'insertNumberIntoPassword'");
        target.button3 = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_3, "field 'button3'", TextView.class);
        button3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertNumberIntoPassword((TextView) Utils.castParam(p0, "doClick", 0, "insertNumberIntoPassword", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_4, "field 'button4' and method 'insertNumberIntoPassword'");
        target.button4 = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_4, "field 'button4'", TextView.class);
        button4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertNumberIntoPassword((TextView) Utils.castParam(p0, "doClick", 0, "insertNumberIntoPassword", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_5, "field 'button5' and method 'insertNumberIntoPassword'");
        target.button5 = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_5, "field 'button5'", TextView.class);
        button5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertNumberIntoPassword((TextView) Utils.castParam(p0, "doClick", 0, "insertNumberIntoPassword", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_6, "field 'button6' and method 'insertNumberIntoPassword'");
        target.button6 = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_6, "field 'button6'", TextView.class);
        button6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertNumberIntoPassword((TextView) Utils.castParam(p0, "doClick", 0, "insertNumberIntoPassword", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_7, "field 'button7' and method 'insertNumberIntoPassword'");
        target.button7 = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_7, "field 'button7'", TextView.class);
        button7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertNumberIntoPassword((TextView) Utils.castParam(p0, "doClick", 0, "insertNumberIntoPassword", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_8, "field 'button8' and method 'insertNumberIntoPassword'");
        target.button8 = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_8, "field 'button8'", TextView.class);
        button8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertNumberIntoPassword((TextView) Utils.castParam(p0, "doClick", 0, "insertNumberIntoPassword", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_9, "field 'button9' and method 'insertNumberIntoPassword'");
        target.button9 = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_9, "field 'button9'", TextView.class);
        button9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertNumberIntoPassword((TextView) Utils.castParam(p0, "doClick", 0, "insertNumberIntoPassword", 0, TextView.class));
            }
        });
        // Unlike the digit keys, backspace is bound as an ImageView and its handler takes no
        // argument.
        view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.insert_pwd_btn_back_space, "field 'buttonBackSpace' and method 'deletePassword'");
        target.buttonBackSpace = Utils.castView(view, com.peltavex.teamup.R.id.insert_pwd_btn_back_space, "field 'buttonBackSpace'", ImageView.class);
        buttonBackSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePassword();
            }
        });
        // The two title views are bound for display only and get no listener, so unbind does not
        // keep them as raw views.
        target.vTitle = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.insert_pwd_title, "field 'vTitle'", TextView.class);
        target.vSubTitle = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.insert_pwd_sub_title, "field 'vSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before any clearing, so a
        // repeated call fails fast with IllegalStateException instead of clearing twice.
        InsertPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding the bound views after unbind, for
        // example after the layout is gone.
        target.pwdFirst = null;
        target.pwdSecond = null;
        target.pwdThird = null;
        target.pwdFourth = null;
        target.button0 = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;
        target.button4 = null;
        target.button5 = null;
        target.button6 = null;
        target.button7 = null;
        target.button8 = null;
        target.button9 = null;
        target.buttonBackSpace = null;
        target.vTitle = null;
        target.vSubTitle = null;

        // Removing each listener matters because every anonymous listener captured the activity,
        // so a view kept alive elsewhere would otherwise keep the activity reachable and still
        // forward taps to it.
        button0View.setOnClickListener(null);
        button0View = null;
        button1View.setOnClickListener(null);
        button1View = null;
        button2View.setOnClickListener(null);
        button2View = null;
        button3View.setOnClickListener(null);
        button3View = null;
        button4View.setOnClickListener(null);
        button4View = null;
        button5View.setOnClickListener(null);
        button5View = null;
        button6View.setOnClickListener(null);
        button6View = null;
        button7View.setOnClickListener(null);
        button7View = null;
        button8View.setOnClickListener(null);
        button8View = null;
        button9View.setOnClickListener(null);
        button9View = null;
        buttonBackSpaceView.setOnClickListener(null);
        buttonBackSpaceView = null;
    }
}

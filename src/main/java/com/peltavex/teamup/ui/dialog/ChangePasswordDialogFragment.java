/*
 * Shows a change-password dialog whose button is enabled only when all three fields are non-empty,
 * then sends the entered values with the stored account ID through the ChangePassword use case.
 * The request runs on the IO scheduler and reports back on the main thread. Success dismisses the
 * dialog and logs the user out, while each validation exception from the use case maps to its own
 * toast. Subscriptions are held in a CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package com.peltavex.teamup.ui.dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.LoginApi;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.password.ChangePassword;
import com.peltavex.teamup.util.AndroidUtilities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordDialogFragment extends DialogFragment {

    /**
     * Holds in-flight password requests so onDestroyView can cancel them; clear is used rather
     * than dispose, so the container can still accept later subscriptions.
     */
    private final CompositeDisposable compositeDisposable= new CompositeDisposable();
    private final LoginApi loginApi = LoginApi.instance;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        builder.setView(dialogView);

        EditText currentPassword = dialogView.findViewById(R.id.current_password);
        EditText newPassword = dialogView.findViewById(R.id.edit_new_password);
        EditText confirmPassword = dialogView.findViewById(R.id.edit_confirm_password);
        Button btnChange = dialogView.findViewById(R.id.btn_change_password);
        ImageButton btnClose = dialogView.findViewById(R.id.close_change_account_pwd_dialog);

        // 초기에는 버튼 비활성화
        btnChange.setEnabled(false);

        // EditText 입력 감지하여 버튼 활성화/비활성화
        setupTextWatcher(currentPassword, newPassword, confirmPassword, btnChange);

        AlertDialog dialog = builder.create();

        // The window is available once the dialog is shown, so the transparent background is
        // applied here, leaving only the inflated layout's own background visible.
        dialog.setOnShowListener(dlg -> {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });

        // 닫기 버튼 클릭 시 다이얼로그 종료
        btnClose.setOnClickListener(v -> dialog.dismiss());

        // 변경 버튼 클릭 시 API 호출
        btnChange.setOnClickListener(v -> {
            // Values are read at click time rather than taken from the watcher, so the request
            // uses exactly what the fields hold at that moment.
            String currPw = currentPassword.getText().toString();
            String confirmPw = confirmPassword.getText().toString();
            String newPw = newPassword.getText().toString();

            // The account is taken from the stored login ID rather than from anything typed in the
            // dialog.
            String account = EstSharedPreference.getInstance().getID();

            ChangePassword.Param parameter = new ChangePassword.Param(
                    account,
                    currPw,
                    newPw,
                    confirmPw
            );

            changePassword(loginApi, parameter);
        });

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cancels any request still running, so its callbacks do not show toasts or
        // dismiss against a view that is gone.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    public void changePassword(LoginApi loginApi, ChangePassword.Param param) {
        // A new Param is built from the getters of the given one, so the use case receives the
        // same four values in the same order: account, current, new and confirm.
        ChangePassword.Param parameter = new ChangePassword.Param(
                param.getAccount(),
                param.getPassword(),
                param.getNewPassword(),
                param.getConfirmPassword());
        ChangePassword useCase = new ChangePassword(loginApi);
        Disposable disposable = useCase.execute(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            Toast.makeText(getContext(), "비밀번호가 성공적으로 변경되었습니다.", Toast.LENGTH_LONG).show();
                            // After a successful change the session is ended, so the user has to
                            // sign in again with the new password.
                            dismiss();
                            logout();
                        },
                        error -> {
                            String errorMessage;
                            if (error instanceof ChangePassword.Exception.EmptyNewPassword) {
                                errorMessage = "새 비밀번호를 입력해주세요.";
                            } else if (error instanceof ChangePassword.Exception.EmptyConfirmPassword) {
                                errorMessage = "확인 비밀번호를 입력을 입력해주세요.";
                            } else if (error instanceof ChangePassword.Exception.InvalidConfirmPassword) {
                                errorMessage = "입력한 비밀번호가 불일치합니다.";
                            } else if (error instanceof ChangePassword.Exception.PatternMissMatch) {
                                errorMessage = "비밀번호 정책에 맞지 않습니다.";
                            } else if (error instanceof ChangePassword.Exception.DuplicatePassword) {
                                errorMessage = "기존 비밀번호는 사용할 수 없습니다.";
                            } else {
                                // Any error outside the five validation types is logged with its
                                // stack trace. The user then sees two toasts: the server-error
                                // message first, then the prompt to check the current password.
                                Log.e("ChangePasswordDialog", "API Call Error: " + (error != null ? error.getMessage() : "unknown error"), error);
                                errorMessage = "현재 비밀번호가 맞는지 확인해주세요.\n문제가 지속되면 문의 바랍니다.";
                                String serverErrorMessage = "서버에서 오류가 발생했습니다.";
                                Toast.makeText(getContext(), serverErrorMessage, Toast.LENGTH_LONG).show();
                            }
                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                        });
        compositeDisposable.add(disposable);
    }

    private void setupTextWatcher(EditText currentPassword, EditText newPassword, EditText confirmPassword, Button btnChange) {
        // One watcher is shared by all three fields and rechecks every field on each change, so
        // the button state is correct whichever field was edited. For example, current "a", new
        // "b" and an empty confirm field keep the button disabled until the confirm field gets a
        // character.
        TextWatcher textWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currPassword = currentPassword.getText().toString();
                String newPw = newPassword.getText().toString();
                String confirmPw = confirmPassword.getText().toString();

                // 모든 입력값이 채워져 있어야 버튼 활성화
                btnChange.setEnabled(!currPassword.isEmpty() && !newPw.isEmpty() && !confirmPw.isEmpty());
            }

            @Override public void afterTextChanged(Editable s) {}
        };

        currentPassword.addTextChangedListener(textWatcher);
        newPassword.addTextChangedListener(textWatcher);
        confirmPassword.addTextChangedListener(textWatcher);
    }

    private void logout() {
        // The request can finish after the fragment has detached or while the activity is closing,
        // so logout is skipped in those cases.
        if (getActivity() == null)
            return;
        Activity activity = getActivity();
        if (activity.isFinishing() || activity.isDestroyed())
            return;
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null && AndroidUtilities.isInLockMode(activityManager)) // 잠금모드 확인
            getActivity().stopLockTask();   // 잠금모드 해제

        // A progress dialog with the please-wait text is shown first and then passed to the
        // application-wide logout call.
        MyProgressDialog dialog = new MyProgressDialog(getActivity());
        dialog.show("", getString(R.string.please_wait));
        TeamUPApplication.getInstance().logout(dialog);
    }
}

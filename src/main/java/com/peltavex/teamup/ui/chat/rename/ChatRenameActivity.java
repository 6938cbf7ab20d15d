/*
 * Lets the user rename a chat room and returns the chosen name to the caller. onCreate reads the
 * RoomInfo extra, fills the input with the room's custom name or its display name, and
 * refreshRoomNameHint asks the server for the room to update the hint, then derives a default name
 * from team and users. Any menu item other than home sends the trimmed input, or the hint when the
 * input is blank, to RoomRepository.changeRoomName; on success the name is returned under
 * "RoomName" with RESULT_OK. A custom selection action mode handles cut and copy, and the
 * TextWatcher keeps the character counter and clear button in step with the text. Every Rx
 * subscription goes into one CompositeDisposable that onDestroy clears.
 */
package com.peltavex.teamup.ui.chat.rename;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.RoomName;
import com.peltavex.teamup.domain.GetRoomName;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.ui.note.ActivityExtensionKt;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.Utility;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@AndroidEntryPoint
public class ChatRenameActivity extends Hilt_ChatRenameActivity implements ActionMode.Callback, View.OnClickListener, TextWatcher {
    private static final String TAG = ChatRenameActivity.class.getSimpleName();
    private ActionBar mActionBar;

    private EditText vInputName;
    private TextView mInputSize;
    private ImageView vCancelBtn;
    /**
     * Current length of the input text, updated on every text change and shown by the counter
     * view.
     */
    private int mSize = 0;

    private RoomInfo mRoomInfo;

    private RoomName mRoomName;

    private EstDatabase mDatabase;

    /**
     * Kept as a field so the success callback puts exactly the name that was sent into the result
     * intent.
     */
    private String mNewRoomName;

    /**
     * Captured in onCreateActionMode; onActionItemClicked compares clicked item ids against them.
     */
    private MenuItem cut;
    private MenuItem copy;

    @Inject
    RestApi restApi;
    @Inject
    RoomRepository roomRepository;
    @Inject
    GetRoomName getRoomName;
    /**
     * Holds both the room fetch and the default-name lookup, plus each rename request, so
     * onDestroy can stop them all together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_rename_view);

        mDatabase = EstDatabase.getDatabase();

        Toolbar toolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home and simply finishes
        // without renaming.
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.rename_room));

        TextView mActionBarTitle = (TextView) findViewById(R.id.actionbar_titleView);
        mActionBarTitle.setText(getString(R.string.insert_room_name));

        vInputName = (EditText) findViewById(R.id.timeline_new_group_groupNameView);
        vCancelBtn = (ImageView) findViewById(R.id.input_name_cancel_btn);
        mInputSize = (TextView) findViewById(R.id.input_name_size);

        vCancelBtn.setOnClickListener(this);

        // The caller must supply a RoomInfo under the "RoomInfo" key; it is dereferenced right
        // away with no null check.
        mRoomInfo = getIntent().getParcelableExtra("RoomInfo");
        // The display name becomes the hint, so it stays visible after the field is cleared and
        // becomes the value saved when the input is left blank.
        if (!Utility.isEmptyTrim(mRoomInfo.roomName)) {
            vInputName.setHint(mRoomInfo.roomName);
        }
        // Routes text-selection cut and copy through onActionItemClicked instead of the default
        // handling.
        vInputName.setCustomSelectionActionModeCallback(this);
        // Registered before the setText calls below, so onTextChanged sets mSize and the clear
        // button for the initial text and the counter line that follows shows that count.
        vInputName.addTextChangedListener(this);

        // A custom name wins; with no custom name and no users the field starts empty. Otherwise
        // the display name is used: for example, name blank and two users gives roomName.
        if (!Utility.isEmptyTrim(mRoomInfo.name)) {
            vInputName.setText(mRoomInfo.name);
        } else if (mRoomInfo.users == null || mRoomInfo.users.isEmpty()) {
            vInputName.setText("");
        } else {
            vInputName.setText(mRoomInfo.roomName);
        }
        mInputSize.setText(String.format(getString(R.string.input_name_size), mSize));

        // Runs after the field is filled, so only the hint, not the typed text, changes when the
        // server answers.
        refreshRoomNameHint();
    }

    /**
     * Two steps, both on IO with results on the main thread. First a non-blank server name
     * replaces roomName and the hint. Then, if the room has users, GetRoomName builds a default
     * name that overwrites roomName and the hint again, so when both exist the default name is the
     * one left. Errors are only printed and the earlier hint stays.
     */
    private void refreshRoomNameHint() {
        Disposable disposable =  restApi.getRoom(mRoomInfo.room)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(roomInfo -> {
                    if (!Utility.isEmptyTrim(roomInfo.name)) {
                        mRoomInfo.roomName = roomInfo.name;
                        vInputName.setHint(mRoomInfo.roomName);
                    }
                    if (roomInfo.users == null || roomInfo.users.isEmpty()) {
                    } else {
                        // Get default name
                        compositeDisposable.add(getRoomName.execute(new GetRoomName.Param(roomInfo.team, roomInfo.users))
                                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                                .subscribe(roomName -> {
                                    mRoomInfo.roomName = roomName;
                                    vInputName.setHint(mRoomInfo.roomName);
                                }, Throwable::printStackTrace));
                    }
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending request so no callback touches views after destruction, and
        // it leaves the container usable.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rename_room, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every other item in menu_rename_room is treated as the save action.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            // Trimmed input is sent, falling back to the hint when blank; for example "  " becomes
            // empty, so a hint of "Team chat" is sent instead.
            mNewRoomName = vInputName.getText().toString().trim();
            if (mNewRoomName.isEmpty()) {
                mNewRoomName = vInputName.getHint().toString().trim();
            }
            // Call change room api
            Disposable disposable = roomRepository.changeRoomName(mRoomInfo.room, mNewRoomName)
                    .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                    .subscribe(() -> {
                        // On success the caller receives the new name and the screen closes; on
                        // error only a message is shown and the screen stays open so the user can
                        // retry.
                        SnackbarEx.make(this, getString(R.string.complete_rename_room), Snackbar.LENGTH_SHORT).show();
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("RoomName", mNewRoomName);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    },
                    throwable -> {
                        SnackbarEx.make(this, R.string.occur_error, Snackbar.LENGTH_SHORT).show();
                    });
            compositeDisposable.add(disposable);
        }
        // The superclass result is returned for both branches, even after the item was handled
        // here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu needed no update.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Caches the standard cut and copy items; returning true lets the action mode start.
        cut = menu.findItem(android.R.id.cut);
        copy = menu.findItem(android.R.id.copy);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Cut copies the selected range, removes it from the text, puts the cursor at the old
        // start and copies the removed string to the clipboard.
        if (item.getItemId() == cut.getItemId()) {
            int start = vInputName.getSelectionStart();
            int end = vInputName.getSelectionEnd();
            String copyStr = vInputName.getText().subSequence(start, end).toString();
            // replace edits the Editable and returns it; setting it again fires onTextChanged, so
            // the counter and clear button update.
            vInputName.setText(vInputName.getText().replace(start, end, ""));
            vInputName.setSelection(start);

            copyToClipboard(copyStr);

            return true;
        }

        if (item.getItemId() == copy.getItemId()) {
            int start = vInputName.getSelectionStart();
            int end = vInputName.getSelectionEnd();
            String copyStr = vInputName.getText().subSequence(start, end).toString();

            copyToClipboard(copyStr);

            return true;
        }

        // False lets the remaining items, such as paste or select all, keep their default
        // behavior.
        return false;
    }

   private void copyToClipboard(String str) {
       // Delegates to the app's copyContent extension, which puts the string on the clipboard.
       ActivityExtensionKt.copyContent(this, str);
   }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.input_name_cancel_btn) {
            // Clearing also triggers onTextChanged, which hides the button too, so the explicit
            // hide is redundant but harmless.
            vInputName.setText("");
            vCancelBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the raw length including spaces, for example "Team A" gives 6 inserted
        // into the input_name_size format.
        mSize = s.length();
        mInputSize.setText(String.format(getString(R.string.input_name_size), mSize));
        // Any text shows the clear button; an empty field hides it and may reset the hint.
        if (mSize > 0) {
            vCancelBtn.setVisibility(View.VISIBLE);
        } else {
            if (mRoomName != null) {
                vInputName.setHint(mRoomName.nameDef);
            }
            vCancelBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Shows filter and sort choices for a file list and returns the user's picks when the screen is
 * left through back navigation. Callers launch it with an Intent from one of the static factories,
 * each of which tags a Source. Only the TEAM_FILE factory passes type and owner, and every other
 * source hides those two groups. onCreate preselects radio buttons from the Intent extras and from
 * the stored sort preferences. onBackPressed reads the checked buttons back, saves the sort choice
 * to preferences and returns RESULT_OK, adding type and owner extras except for the cloud source.
 */
package com.peltavex.teamup.ui.filecollection.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.data.preference.EstSharedPreference;

public class FileCollectionFilterActivity extends TeamUPActivity {

    /**
     * Private because only the factories below write it; KEY_TYPE and KEY_OWNER are public since
     * the same keys carry the values in and back out in the result Intent.
     */
    private static final String KEY_SOURCE = "Source";
    public static final String KEY_TYPE = "Type";
    public static final String KEY_OWNER = "Owner";

    @BindView(com.peltavex.teamup.hshi.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.history_filter_popup_type_radio_group)
    RadioGroup typeRadioGroup;
    @BindView(R.id.history_filter_type_container)
    LinearLayout typeContainer;
    @BindView(R.id.history_filter_owner_container)
    LinearLayout ownerContainer;
    @BindView(R.id.history_filter_popup_owner_radio_group)
    RadioGroup ownerRadioGroup;
    @BindView(R.id.history_filter_popup_sort_type_radio_group)
    RadioGroup sortTypeRadioGroup;
    @BindView(R.id.history_filter_popup_sort_type_date_radio_button)
    AppCompatRadioButton sortTypeDateButton;
    @BindView(R.id.history_filter_popup_sort_type_size_radio_button)
    AppCompatRadioButton sortSizeDateButton;
    @BindView(R.id.history_filter_popup_sort_order_radio_group)
    RadioGroup sortOrderRadioGroup;

    private Source source;
    private String type;
    /**
     * On the way out 0 means all owners and 1 means only me; on the way in any non-zero value
     * selects me.
     */
    private int owner;
    private String sortType;
    /**
     * 0 is ascending and 1 is descending, the same encoding that is stored in preferences.
     */
    private int sortOrder;
    private EstSharedPreference preference;

    /**
     * Private so that every launch Intent goes through a factory that sets KEY_SOURCE.
     */
    private static Intent create(Context context) {
        return new Intent(context, FileCollectionFilterActivity.class);
    }

    public static Intent createTeamFile(Context context, String type, int owner) {
        return create(context)
                .putExtra(KEY_SOURCE, Source.TEAM_FILE)
                .putExtra(KEY_TYPE, type)
                .putExtra(KEY_OWNER, owner);
    }

    public static Intent createCloudFilter(Context context) {
        return create(context)
                .putExtra(KEY_SOURCE, Source.CLOUD);
    }

    public static Intent createStashFilter(Context context) {
        return create(context)
                .putExtra(KEY_SOURCE, Source.STASH);
    }

    public static Intent createTrashFilter(Context context) {
        return create(context)
                .putExtra(KEY_SOURCE, Source.TRASH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_filter);
        ButterKnife.bind(this);

        preference = EstSharedPreference.getInstance();
        initToolbar();

        // An Intent without this extra yields null, which takes the else branch; since null is not
        // CLOUD, the result still carries type and owner.
        source = (Source) getIntent().getSerializableExtra(KEY_SOURCE);
        if (source == Source.TEAM_FILE) {
            type = getIntent().getStringExtra(KEY_TYPE);
            // A missing owner extra defaults to 0, the all-owners choice.
            owner = getIntent().getIntExtra(KEY_OWNER, 0);
            checkType();
            checkOwner();
        } else {
            typeContainer.setVisibility(View.GONE);
            ownerContainer.setVisibility(View.GONE);
        }
        // Sort settings come from preferences for every source, not from the Intent, so they stay
        // visible even when type and owner are hidden.
        sortType = preference.getFileSortCriteria();
        sortOrder = preference.getFileSortReverse();
        checkSortType();
        checkSortOrder();
    }

    @Override
    public void onBackPressed() {
        // Saved first on every back exit, because neither result Intent carries sort extras;
        // callers can only get the sort choice from preferences.
        preference.setFileSortCriteria(getSortType());
        preference.setFileSortReverse(getSortOrder());
        Intent resultIntent;
        if (isCloud()) {
            sortType = getSortType();
            sortOrder = getSortOrder();
            resultIntent = new Intent();
        } else {
            // For STASH and TRASH, checkType and checkOwner never preselected these hidden groups,
            // so the values come from whatever they hold, falling back to "" and 0 when nothing is
            // checked.
            type = getType();
            owner = getOwner();
            sortType = getSortType();
            sortOrder = getSortOrder();
            resultIntent = new Intent()
                    .putExtra(KEY_TYPE, type)
                    .putExtra(KEY_OWNER, owner);
        }

        // RESULT_OK is sent on every back press, whether or not anything changed; it must be set
        // before super.onBackPressed finishes the activity.
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.title_history_filter);
        toolbar.setNavigationIcon(R.drawable.ic_titlebar_back);
        // Routes the arrow through onBackPressed so that it saves and returns the same result as
        // the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Anything other than "normal" or "media", including the "" that getType produces, selects the
     * all button, so that value round-trips.
     */
    private void checkType() {
        switch (type) {
            case "normal":
                typeRadioGroup.check(R.id.history_filter_popup_type_normal_radio_button);
                break;
            case "media":
                typeRadioGroup.check(R.id.history_filter_popup_type_media_radio_button);
                break;
            default:
                typeRadioGroup.check(R.id.history_filter_popup_type_all_radio_button);
                break;
        }
    }

    /**
     * For example, an owner of 2 checks the me button and comes back from getOwner as 1.
     */
    private void checkOwner() {
        if (owner == 0) {
            ownerRadioGroup.check(R.id.history_filter_popup_owner_all_radio_button);
        } else {
            ownerRadioGroup.check(R.id.history_filter_popup_owner_me_radio_button);
        }
    }

    /**
     * An unrecognized stored value such as "modified" shows the date button, and on exit
     * getSortType saves it back as "created".
     */
    private void checkSortType() {
        switch (sortType) {
            case "name":
                sortTypeRadioGroup.check(R.id.history_filter_popup_sort_type_name_radio_button);
                break;
            case "size":
                sortTypeRadioGroup.check(R.id.history_filter_popup_sort_type_size_radio_button);
                break;
            case "created":
                sortTypeRadioGroup.check(R.id.history_filter_popup_sort_type_date_radio_button);
                break;
            default:
                sortTypeRadioGroup.check(R.id.history_filter_popup_sort_type_date_radio_button);
                break;
        }
    }

    /**
     * Any non-zero order shows descending, not just 1.
     */
    private void checkSortOrder() {
        if (sortOrder == 0)
            sortOrderRadioGroup.check(R.id.history_filter_popup_sort_order_ascending_radio_button);
        else
            sortOrderRadioGroup.check(R.id.history_filter_popup_sort_order_descending_radio_button);
    }

    /**
     * The default also covers a group with no checked button, since getCheckedRadioButtonId then
     * returns -1.
     */
    private String getType() {
        switch (typeRadioGroup.getCheckedRadioButtonId()) {
            case R.id.history_filter_popup_type_normal_radio_button: return "normal";
            case R.id.history_filter_popup_type_media_radio_button: return "media";
            default: return "";
        }
    }

    private int getOwner() {
        switch (ownerRadioGroup.getCheckedRadioButtonId()) {
            case R.id.history_filter_popup_owner_me_radio_button:
                return 1;
            default:
                return 0;
        }
    }

    private String getSortType() {
        switch (sortTypeRadioGroup.getCheckedRadioButtonId()) {
            case R.id.history_filter_popup_sort_type_name_radio_button:
                return "name";
            case R.id.history_filter_popup_sort_type_date_radio_button:
                return "created";
            case R.id.history_filter_popup_sort_type_size_radio_button:
                return "size";
            default:
                return "created";
        }
    }

    private int getSortOrder() {
        switch (sortOrderRadioGroup.getCheckedRadioButtonId()) {
            case R.id.history_filter_popup_sort_order_descending_radio_button:
                return 1;
            case R.id.history_filter_popup_sort_order_ascending_radio_button:
            default:
                return 0;
        }
    }

    private boolean isCloud() {
        return source == Source.CLOUD;
    }

    /**
     * Enum constants are Serializable, which lets the factories pass them with putExtra and lets
     * onCreate read them with getSerializableExtra.
     */
    private enum Source {
        TEAM_FILE,
        CLOUD,
        STASH,
        TRASH
    }
}

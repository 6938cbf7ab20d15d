/*
 * Shows the team switcher as a window pinned near the top of the screen, with a header for the
 * current team and a height-capped list of teams. Button taps and row clicks go to
 * TeamSwitchDialogViewModel. The activity responds to the view model's LiveData by updating views,
 * closing with RESULT_OK, opening the profile editor or team-creation page, or showing a snackbar.
 * onCreate inflates the binding before initView and observeLiveData use it, and calls
 * viewModel.start() only after the observers are registered.
 */
package com.peltavex.teamup.ui.teamswitch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.common.DisplayUtil
import com.peltavex.teamup.databinding.ActivityTeamSwitchBinding
import com.peltavex.teamup.ui.profile.UserProfileEditActivity
import com.peltavex.teamup.ui.web.WebPageActivity
import com.peltavex.teamup.util.SnackbarEx
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeamSwitchDialogActivity : Hilt_TeamSwitchDialogActivity(), OnTeamClickListener {

    private lateinit var binding: ActivityTeamSwitchBinding

    private val viewModel: TeamSwitchDialogViewModel by viewModels()

    private val teamsAdapter = TeamSwitchAdapter()

    companion object {

        const val TEAM_INDEX_EXTRA = "TEAM_INDEX_EXTRA"

        // Builds the launch intent, storing teamIndex as a Long under TEAM_INDEX_EXTRA.
        fun createIntent(context: Context, teamIndex: Long) : Intent {
            val intent = Intent(context, TeamSwitchDialogActivity::class.java)
            intent.putExtra(TEAM_INDEX_EXTRA, teamIndex)
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTeamSwitchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.currentTeamProfileSettingBtn.setOnClickListener {
            viewModel.onEditProfileClicked()
        }

        binding.teamCreateBtn.setOnClickListener {
            viewModel.onMakeTeamClicked()
        }

        initView()
        observeLiveData()

        viewModel.start()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the start() call in onCreate.
        viewModel.unsubscribe()
    }

    private fun initView() {

        // This is the initial state from the build flag. The teams observer later overwrites it
        // with the current team's isTeamCreateVisible.
        binding.teamCreateBtn.visibility = 
            if (BuildConfig.ENABLE_TEAM_CREATION) View.VISIBLE else View.GONE

        initTeamsRecyclerView()
    }

    private fun initTeamsRecyclerView() {
        binding.teamListView.layoutManager =  LinearLayoutManager(this)
        binding.teamListView.adapter = teamsAdapter
        teamsAdapter.setTeamClickListener(this)
    }

    private fun observeLiveData() {
        // The value is a pair: first fills the header for the current team, and second is the list
        // handed to the adapter.
        viewModel.teamsLiveData.observe(this) { currentTeamAndOthers ->

            val currentTeamInfo = currentTeamAndOthers.first

            binding.currentTeamName.text = currentTeamInfo.teamName
            binding.currentTeamUserName.text = currentTeamInfo.userName
            if (currentTeamInfo.message.isEmpty()) {
                binding.currentTeamUserMessage.visibility = View.GONE
            } else {
                binding.currentTeamUserMessage.text = currentTeamInfo.message
                binding.currentTeamUserMessage.visibility = View.VISIBLE
            }

            if (TextUtils.isEmpty(currentTeamInfo.profileImage)) {
                binding.currentTeamThumbnail.setImageUrl("", R.drawable.colleague_thumb_default)
            } else {
                binding.currentTeamThumbnail.setImageUrl(UrlUtil
                    .getProfileThumbUrl(currentTeamInfo.profileImage, 400),
                    R.drawable.colleague_thumb_default)
            }

            binding.teamCreateBtn.visibility = if (currentTeamInfo.isTeamCreateVisible) View.VISIBLE else View.GONE

            val teams = currentTeamAndOthers.second
            limitListViewMaxHeight(3, teams.size, 60)

            hideBottomDividerIfOnlyOneTeam(teams.size)

            // setTeams does not notify, so the list swap and notifyDataSetChanged run together in
            // a runnable posted to the container, after its height was set above.
            binding.teamListViewContainer.post {
                teamsAdapter.setTeams(teams)
                teamsAdapter.notifyDataSetChanged()
            }
        }

        viewModel.requestDismiss.observe(this) {
            // Closes the dialog with RESULT_OK for the screen that launched it.
            setResult(RESULT_OK)
            finish()
        }

        viewModel.startUserProfileEditActivity.observe(this) { currentTeamIndex ->
            startUserProfileEditActivity(currentTeamIndex)
        }

        viewModel.startMakeTeamActivity.observe(this) {
            startMakeTeamActivity()
        }

        viewModel.showPermissionDenied.observe(this) {
            showPermissionDenied()
        }

    }

    /**
     * Sizes the list container to at most limit rows of itemHeightDp each. For example, 2 teams at
     * 60dp give 120dp, while 5 teams are capped at 3 × 60 = 180dp and the list scrolls.
     */
    private fun limitListViewMaxHeight(limit: Int, teamSize: Int, itemHeightDp: Int) {

        val lp = binding.teamListViewContainer.layoutParams
        if (teamSize <= limit) {
            lp.height = DisplayUtil.convertDpToPixel(this, itemHeightDp.toFloat() * teamSize).toInt()
        } else {
            lp.height = DisplayUtil.convertDpToPixel(this, itemHeightDp.toFloat() * limit).toInt()
        }

    }

    private fun hideBottomDividerIfOnlyOneTeam(teamSize: Int) {
        // The divider is hidden only when the list is empty. With one or more teams it stays
        // visible.
        binding.bottomDivider.visibility = if (teamSize == 0) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pins the window to the top of the screen, 64dp down. The attributes are changed and then
        // assigned back, which is what applies them.
        val params = window.attributes
        params.gravity = Gravity.TOP
        params.y = DisplayUtil.convertDpToPixel(this, 64f).toInt()
        window.attributes = params
    }

    // -- OnTeamClickListener --

    override fun onTeamClick(teamIndex: Long) {
        // Only the team index is passed on. What happens next is driven by the view model's
        // LiveData.
        viewModel.changeTeam(teamIndex)
    }

    private fun showPermissionDenied() {
        val message = getString(R.string.denied_permission)
        SnackbarEx.make(this, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun startUserProfileEditActivity(teamIndex: Long) {
        startActivity(UserProfileEditActivity.createIntent(context = this,
            teamIndex = teamIndex))
        // Finishing after the launch closes the switcher, so pressing back in the profile editor
        // does not return to it.
        finish()
    }

    private fun startMakeTeamActivity() {
        // チーム作成のActivityを起動
        val intent = Intent(this, WebPageActivity::class.java)
        // The Mode extra tells the web page to open in team-creation mode. The switcher then
        // finishes, as it does for the profile editor.
        intent.putExtra("Mode", WebPageActivity.MAKE_TEAM_FROM_MENU)
        startActivity(intent)
        finish()
    }

}

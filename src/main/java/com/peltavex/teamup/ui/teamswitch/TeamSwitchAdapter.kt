/*
 * Shows each TeamSwitchInfo as a row with name, thumbnail and new-news badge, and reports row
 * clicks to an OnTeamClickListener with the team's index. setTeams replaces the held list but does
 * not notify, so callers must call notifyDataSetChanged after it. The listener is read at click
 * time, so it can be set before or after rows exist.
 */
package com.peltavex.teamup.ui.teamswitch

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.data.model.TeamSwitchInfo
import com.peltavex.teamup.databinding.ItemTeamSwitchBinding

class TeamSwitchAdapter : RecyclerView.Adapter<TeamSwitchAdapter.TeamSwitchViewHolder>() {

    /**
     * The adapter keeps its own list: setTeams copies the elements in, so later changes to the
     * caller's list do not reach it.
     */
    private val teams = mutableListOf<TeamSwitchInfo>()

    private var listener : OnTeamClickListener? = null

    fun setTeams(teams: List<TeamSwitchInfo>) {
        this.teams.clear()
        this.teams.addAll(teams)
    }

    fun setTeamClickListener(listener: OnTeamClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamSwitchViewHolder {
        val binding = ItemTeamSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = TeamSwitchViewHolder(binding)
        binding.root.setOnClickListener {
            listener?.let {
                // The position is read when the click happens, not when the holder is created,
                // because holders are reused across rows. NO_POSITION means the holder has no
                // current row, so the click is dropped.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@let
                val team = teams[position]
                it.onTeamClick(team.teamIndex)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: TeamSwitchViewHolder, position: Int) {
        holder.bind(teams[position])
    }

    override fun getItemCount(): Int {
        return teams.size
    }

    inner class TeamSwitchViewHolder(
        private val binding: ItemTeamSwitchBinding
    )
        : RecyclerView.ViewHolder(binding.root) {

            fun bind(team: TeamSwitchInfo) {
                binding.teamName.text = team.teamName
                // A null or empty image gets an empty URL, so the default thumbnail is shown.
                // Otherwise a thumbnail URL of size 400 is built.
                if (TextUtils.isEmpty(team.profileImage)) {
                    binding.teamThumbnail.setImageUrl("", R.drawable.colleague_thumb_default)
                } else {
                    binding.teamThumbnail.setImageUrl(UrlUtil.getProfileThumbUrl(team.profileImage, 400), R.drawable.colleague_thumb_default)
                }

                if (team.newNewsCount > 0) {
                    binding.teamNewNews.visibility = View.VISIBLE
                } else {
                    binding.teamNewNews.visibility = View.GONE
                }

            }
    }
}

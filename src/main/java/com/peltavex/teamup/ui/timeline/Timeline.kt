/*
 * Bundles a FeedInfo with its writer's profile image, name, department and team as plain strings.
 */
package com.peltavex.teamup.ui.timeline

import com.peltavex.teamup.data.model.FeedInfo

data class Timeline(
  val feedInfo: FeedInfo,
  val writerProfileImage: String,
  val writerName: String,
  val writerDepartmentName: String,
  val writerTeamName: String
)

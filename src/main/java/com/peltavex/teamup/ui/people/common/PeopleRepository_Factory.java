/*
 * Assembles a PeopleRepository from seven domain use-case objects, a UserRepository and a
 * PeopleMapper. It holds a provider for each of the nine dependencies and resolves all of them
 * together when get runs. create wraps the providers in this factory, and newInstance performs the
 * actual construction from resolved values. PeopleRepository_Factory itself never caches, so it
 * returns a new PeopleRepository on every get call.
 */
package com.peltavex.teamup.ui.people.common;

import com.peltavex.teamup.domain.GetFeedGroupSettingMemberListItems;
import com.peltavex.teamup.domain.GetFeedLikedUserDetails;
import com.peltavex.teamup.domain.GetFeedReadAndUnreadUsers;
import com.peltavex.teamup.domain.GetReplyLikedUserDetails;
import com.peltavex.teamup.domain.note.GetNoteDetail;
import com.peltavex.teamup.domain.vote.GetVoteItemPeople;
import com.peltavex.teamup.domain.vote.GetVoteParticipationPeople;
import com.peltavex.teamup.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleRepository_Factory implements Factory<PeopleRepository> {
  private final Provider<GetFeedLikedUserDetails> getFeedLikedUserDetailsProvider;

  private final Provider<GetReplyLikedUserDetails> getReplyLikedUserDetailsProvider;

  /**
   * Named for group members, but its type is the group-setting member-list-items use case, and
   * that is the type forwarded to the repository.
   */
  private final Provider<GetFeedGroupSettingMemberListItems> getFeedGroupMembersProvider;

  private final Provider<GetFeedReadAndUnreadUsers> getFeedReadAndUnreadUsersProvider;

  private final Provider<GetNoteDetail> getNoteDetailProvider;

  private final Provider<GetVoteParticipationPeople> getVoteParticipationPeopleProvider;

  private final Provider<GetVoteItemPeople> getVoteItemPeopleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Provider for the mapper the repository uses to turn results into displayable people entries.
   * It may itself be backed by PeopleMapper_Factory, which resolves a Context and database on each
   * call.
   */
  private final Provider<PeopleMapper> mapperProvider;

  public PeopleRepository_Factory(Provider<GetFeedLikedUserDetails> getFeedLikedUserDetailsProvider,
      Provider<GetReplyLikedUserDetails> getReplyLikedUserDetailsProvider,
      Provider<GetFeedGroupSettingMemberListItems> getFeedGroupMembersProvider,
      Provider<GetFeedReadAndUnreadUsers> getFeedReadAndUnreadUsersProvider,
      Provider<GetNoteDetail> getNoteDetailProvider,
      Provider<GetVoteParticipationPeople> getVoteParticipationPeopleProvider,
      Provider<GetVoteItemPeople> getVoteItemPeopleProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PeopleMapper> mapperProvider) {
    this.getFeedLikedUserDetailsProvider = getFeedLikedUserDetailsProvider;
    this.getReplyLikedUserDetailsProvider = getReplyLikedUserDetailsProvider;
    this.getFeedGroupMembersProvider = getFeedGroupMembersProvider;
    this.getFeedReadAndUnreadUsersProvider = getFeedReadAndUnreadUsersProvider;
    this.getNoteDetailProvider = getNoteDetailProvider;
    this.getVoteParticipationPeopleProvider = getVoteParticipationPeopleProvider;
    this.getVoteItemPeopleProvider = getVoteItemPeopleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Resolves all nine providers in declaration order and passes the resulting values to
   * newInstance. A provider that fails to produce its value aborts construction before any
   * repository exists.
   */
  @Override
  public PeopleRepository get() {
    return newInstance(getFeedLikedUserDetailsProvider.get(), getReplyLikedUserDetailsProvider.get(), getFeedGroupMembersProvider.get(), getFeedReadAndUnreadUsersProvider.get(), getNoteDetailProvider.get(), getVoteParticipationPeopleProvider.get(), getVoteItemPeopleProvider.get(), userRepositoryProvider.get(), mapperProvider.get());
  }

  /**
   * Static construction route, so callers can build this factory from the nine providers without
   * calling the constructor.
   */
  public static PeopleRepository_Factory create(
      Provider<GetFeedLikedUserDetails> getFeedLikedUserDetailsProvider,
      Provider<GetReplyLikedUserDetails> getReplyLikedUserDetailsProvider,
      Provider<GetFeedGroupSettingMemberListItems> getFeedGroupMembersProvider,
      Provider<GetFeedReadAndUnreadUsers> getFeedReadAndUnreadUsersProvider,
      Provider<GetNoteDetail> getNoteDetailProvider,
      Provider<GetVoteParticipationPeople> getVoteParticipationPeopleProvider,
      Provider<GetVoteItemPeople> getVoteItemPeopleProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PeopleMapper> mapperProvider) {
    return new PeopleRepository_Factory(getFeedLikedUserDetailsProvider, getReplyLikedUserDetailsProvider, getFeedGroupMembersProvider, getFeedReadAndUnreadUsersProvider, getNoteDetailProvider, getVoteParticipationPeopleProvider, getVoteItemPeopleProvider, userRepositoryProvider, mapperProvider);
  }

  /**
   * Argument order must follow the PeopleRepository constructor. Because every parameter has a
   * distinct type, a reordering would fail to compile rather than silently wire the wrong
   * dependency.
   */
  public static PeopleRepository newInstance(GetFeedLikedUserDetails getFeedLikedUserDetails,
      GetReplyLikedUserDetails getReplyLikedUserDetails,
      GetFeedGroupSettingMemberListItems getFeedGroupMembers,
      GetFeedReadAndUnreadUsers getFeedReadAndUnreadUsers, GetNoteDetail getNoteDetail,
      GetVoteParticipationPeople getVoteParticipationPeople, GetVoteItemPeople getVoteItemPeople,
      UserRepository userRepository, PeopleMapper mapper) {
    return new PeopleRepository(getFeedLikedUserDetails, getReplyLikedUserDetails, getFeedGroupMembers, getFeedReadAndUnreadUsers, getNoteDetail, getVoteParticipationPeople, getVoteItemPeople, userRepository, mapper);
  }
}

/*
 * Fills the dependency fields of an already built ChatActivity from twenty-two providers. create
 * and the constructor only store the providers and fetch nothing. injectMembers then calls get()
 * on each provider once, in a fixed order, and passes each result to the matching static inject
 * method. Those methods write straight into the activity's fields, so every target field must be
 * reachable from this package. The injector keeps no dependency instances of its own, so each
 * injectMembers call asks the providers again, and one injector can fill more than one activity.
 */
package com.peltavex.teamup.ui.chat;

import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.chat.ChatHintDataSourceImpl;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetPcStatus;
import com.peltavex.teamup.domain.GetRoomName;
import com.peltavex.teamup.domain.GetTagFeeds;
import com.peltavex.teamup.domain.PostMessage;
import com.peltavex.teamup.domain.SortChatUserList;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.PcStatusRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.repository.vote.FakeVoteRepository;
import com.peltavex.teamup.ui.chat.viewmodel.ChatMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of a ChatActivity that already exists; it never constructs the activity.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * Each field below holds a source rather than a value: one provider per dependency, matched by
   * name to the activity field it fills and to the static method that writes it.
   */
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<EstDatabase> databaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<MyProfileRepository> myProfileRepositoryProvider;

  private final Provider<PcStatusRepository> pcStatusRepositoryProvider;

  /**
   * Use-case objects such as this one have their own providers, separate from the repository
   * providers above, even where the two share a subject, as this one and
   * pcStatusRepositoryProvider do.
   */
  private final Provider<GetPcStatus> getPcStatusProvider;

  private final Provider<GetTagFeeds> getTagFeedsProvider;

  private final Provider<GetRoomName> getRoomNameProvider;

  private final Provider<SortChatUserList> sortChatUserListProvider;

  private final Provider<EstSharedPreference> sharedPrefProvider;

  private final Provider<OpenFileInterceptorImpl> openFileInterceptorProvider;

  private final Provider<ChatMapper> chatMapperProvider;

  private final Provider<FakeVoteRepository> fakeVoteRepositoryProvider;

  private final Provider<PostMessage> postMessageProvider;

  private final Provider<EventsDispatcher> eventsDispatcherProvider;

  private final Provider<CopyFileToCloud> copyFileToCloudProvider;

  private final Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider;

  private final Provider<ChatHintDataSourceImpl> chatHintDataSourceProvider;

  private final Provider<CheckPrivacy> checkPrivacyProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependency. No
   * argument is checked for null here; a null provider fails only later, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public ChatActivity_MembersInjector(Provider<RoomRepository> roomRepositoryProvider,
      Provider<RestApi> restApiProvider, Provider<EstDatabase> databaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<PcStatusRepository> pcStatusRepositoryProvider,
      Provider<GetPcStatus> getPcStatusProvider, Provider<GetTagFeeds> getTagFeedsProvider,
      Provider<GetRoomName> getRoomNameProvider,
      Provider<SortChatUserList> sortChatUserListProvider,
      Provider<EstSharedPreference> sharedPrefProvider,
      Provider<OpenFileInterceptorImpl> openFileInterceptorProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<FakeVoteRepository> fakeVoteRepositoryProvider,
      Provider<PostMessage> postMessageProvider, Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<ChatHintDataSourceImpl> chatHintDataSourceProvider,
      Provider<CheckPrivacy> checkPrivacyProvider) {
    // Each parameter has a different Provider type argument, so passing two arguments in swapped
    // positions fails to compile instead of quietly crossing two dependencies.
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.restApiProvider = restApiProvider;
    this.databaseProvider = databaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    this.pcStatusRepositoryProvider = pcStatusRepositoryProvider;
    this.getPcStatusProvider = getPcStatusProvider;
    this.getTagFeedsProvider = getTagFeedsProvider;
    this.getRoomNameProvider = getRoomNameProvider;
    this.sortChatUserListProvider = sortChatUserListProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.openFileInterceptorProvider = openFileInterceptorProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.fakeVoteRepositoryProvider = fakeVoteRepositoryProvider;
    this.postMessageProvider = postMessageProvider;
    this.eventsDispatcherProvider = eventsDispatcherProvider;
    this.copyFileToCloudProvider = copyFileToCloudProvider;
    this.checkAndRequestExternalStoragePermissionProvider = checkAndRequestExternalStoragePermissionProvider;
    this.chatHintDataSourceProvider = chatHintDataSourceProvider;
    this.checkPrivacyProvider = checkPrivacyProvider;
  }

  /**
   * Takes the same twenty-two parameters in the same order as the constructor and forwards them
   * unchanged. The return type is only MembersInjector<ChatActivity>, so callers see injectMembers
   * and nothing else.
   */
  public static MembersInjector<ChatActivity> create(
      Provider<RoomRepository> roomRepositoryProvider, Provider<RestApi> restApiProvider,
      Provider<EstDatabase> databaseProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<MyProfileRepository> myProfileRepositoryProvider,
      Provider<PcStatusRepository> pcStatusRepositoryProvider,
      Provider<GetPcStatus> getPcStatusProvider, Provider<GetTagFeeds> getTagFeedsProvider,
      Provider<GetRoomName> getRoomNameProvider,
      Provider<SortChatUserList> sortChatUserListProvider,
      Provider<EstSharedPreference> sharedPrefProvider,
      Provider<OpenFileInterceptorImpl> openFileInterceptorProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<FakeVoteRepository> fakeVoteRepositoryProvider,
      Provider<PostMessage> postMessageProvider, Provider<EventsDispatcher> eventsDispatcherProvider,
      Provider<CopyFileToCloud> copyFileToCloudProvider,
      Provider<CheckAndRequestExternalStoragePermission> checkAndRequestExternalStoragePermissionProvider,
      Provider<ChatHintDataSourceImpl> chatHintDataSourceProvider,
      Provider<CheckPrivacy> checkPrivacyProvider) {
    return new ChatActivity_MembersInjector(roomRepositoryProvider, restApiProvider, databaseProvider, userRepositoryProvider, fileRepositoryProvider, feedRepositoryProvider, myProfileRepositoryProvider, pcStatusRepositoryProvider, getPcStatusProvider, getTagFeedsProvider, getRoomNameProvider, sortChatUserListProvider, sharedPrefProvider, openFileInterceptorProvider, chatMapperProvider, fakeVoteRepositoryProvider, postMessageProvider, eventsDispatcherProvider, copyFileToCloudProvider, checkAndRequestExternalStoragePermissionProvider, chatHintDataSourceProvider, checkPrivacyProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // The steps follow the field declaration order. This is also the order in which the providers'
    // get() calls run, which matters only if one provider depends on a side effect of another.
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectRestApi(instance, restApiProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    injectPcStatusRepository(instance, pcStatusRepositoryProvider.get());
    injectGetPcStatus(instance, getPcStatusProvider.get());
    injectGetTagFeeds(instance, getTagFeedsProvider.get());
    injectGetRoomName(instance, getRoomNameProvider.get());
    injectSortChatUserList(instance, sortChatUserListProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectOpenFileInterceptor(instance, openFileInterceptorProvider.get());
    injectChatMapper(instance, chatMapperProvider.get());
    injectFakeVoteRepository(instance, fakeVoteRepositoryProvider.get());
    injectPostMessage(instance, postMessageProvider.get());
    injectEventsDispatcher(instance, eventsDispatcherProvider.get());
    injectCopyFileToCloud(instance, copyFileToCloudProvider.get());
    injectCheckAndRequestExternalStoragePermission(instance, checkAndRequestExternalStoragePermissionProvider.get());
    injectChatHintDataSource(instance, chatHintDataSourceProvider.get());
    injectCheckPrivacy(instance, checkPrivacyProvider.get());
  }

  /**
   * Being public and static, this can set one field on its own without an injector or a provider.
   * Every inject method below is a single write that replaces any earlier value in the field.
   */
  public static void injectRoomRepository(ChatActivity instance, RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectRestApi(ChatActivity instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  /**
   * The activity field is named database while the parameter type is EstDatabase. The field name,
   * not the type, is what links this method to the matching step in injectMembers.
   */
  public static void injectDatabase(ChatActivity instance, EstDatabase database) {
    instance.database = database;
  }

  public static void injectUserRepository(ChatActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectFileRepository(ChatActivity instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectFeedRepository(ChatActivity instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  /**
   * The parameter's static type decides which activity field can accept it: the field must be
   * MyProfileRepository or a supertype of it.
   */
  public static void injectMyProfileRepository(ChatActivity instance,
      MyProfileRepository myProfileRepository) {
    instance.myProfileRepository = myProfileRepository;
  }

  public static void injectPcStatusRepository(ChatActivity instance,
      PcStatusRepository pcStatusRepository) {
    instance.pcStatusRepository = pcStatusRepository;
  }

  /**
   * This method and the next two feed use-case objects rather than repositories; each one is still
   * only a field write, and nothing here calls them.
   */
  public static void injectGetPcStatus(ChatActivity instance, GetPcStatus getPcStatus) {
    instance.getPcStatus = getPcStatus;
  }

  public static void injectGetTagFeeds(ChatActivity instance, GetTagFeeds getTagFeeds) {
    instance.getTagFeeds = getTagFeeds;
  }

  public static void injectGetRoomName(ChatActivity instance, GetRoomName getRoomName) {
    instance.getRoomName = getRoomName;
  }

  public static void injectSortChatUserList(ChatActivity instance,
      SortChatUserList sortChatUserList) {
    instance.sortChatUserList = sortChatUserList;
  }

  /**
   * The provider for this value is sharedPrefProvider. Its name differs from the type,
   * EstSharedPreference, but it matches the activity field, sharedPref.
   */
  public static void injectSharedPref(ChatActivity instance, EstSharedPreference sharedPref) {
    instance.sharedPref = sharedPref;
  }

  /**
   * The declared type is the concrete OpenFileInterceptorImpl, so the activity field must be that
   * class or one of its supertypes.
   */
  public static void injectOpenFileInterceptor(ChatActivity instance,
      OpenFileInterceptorImpl openFileInterceptor) {
    instance.openFileInterceptor = openFileInterceptor;
  }

  public static void injectChatMapper(ChatActivity instance, ChatMapper chatMapper) {
    instance.chatMapper = chatMapper;
  }

  /**
   * Like the other methods, this stores whatever it is given. Which FakeVoteRepository instance
   * the activity ends up with is decided by the provider, not here.
   */
  public static void injectFakeVoteRepository(ChatActivity instance,
      FakeVoteRepository fakeVoteRepository) {
    instance.fakeVoteRepository = fakeVoteRepository;
  }

  public static void injectPostMessage(ChatActivity instance, PostMessage postMessage) {
    instance.postMessage = postMessage;
  }

  /**
   * Runs after the postMessage step in injectMembers, so if getting the EventsDispatcher throws,
   * postMessage is already set on the activity.
   */
  public static void injectEventsDispatcher(ChatActivity instance,
      EventsDispatcher eventsDispatcher) {
    instance.eventsDispatcher = eventsDispatcher;
  }

  public static void injectCopyFileToCloud(ChatActivity instance,
      CopyFileToCloud copyFileToCloud) {
    instance.copyFileToCloud = copyFileToCloud;
  }

  /**
   * This is the longest field name in the set. It is written exactly as the activity declares it,
   * so renaming the activity field means renaming it here too.
   */
  public static void injectCheckAndRequestExternalStoragePermission(ChatActivity instance,
      CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission) {
    instance.checkAndRequestExternalStoragePermission = checkAndRequestExternalStoragePermission;
  }

  /**
   * The parameter is the concrete ChatHintDataSourceImpl, so the activity field must accept that
   * class or one of its supertypes.
   */
  public static void injectChatHintDataSource(ChatActivity instance,
      ChatHintDataSourceImpl chatHintDataSource) {
    instance.chatHintDataSource = chatHintDataSource;
  }

  /**
   * This is the last step in injectMembers, so it runs only after the other twenty-one fields are
   * set. If any earlier get() threw, this field is still unset.
   */
  public static void injectCheckPrivacy(ChatActivity instance, CheckPrivacy checkPrivacy) {
    instance.checkPrivacy = checkPrivacy;
  }
}

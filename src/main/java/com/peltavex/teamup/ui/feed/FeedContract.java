/*
 * Defines the two-way contract of the feed detail screen. View declares what the screen can
 * display or launch: loading indicators, feed content, replies, tag suggestions, menus, file
 * actions and errors. Presenter declares the user actions and data requests the screen hands over.
 * View extends BaseView<Presenter>, which ties each view implementation to this presenter
 * interface. Actions such as toggleFeedLike or checkAndPostReply go into Presenter, and results
 * come back through View callbacks such as showReplies or onPostReplySuccess.
 */
package com.peltavex.teamup.ui.feed;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.Editable;
import android.view.Menu;

import com.peltavex.teamup.api.retrofit.UserMessageException;
import com.peltavex.teamup.data.model.BusInfo;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.TagUserInfo;
import com.peltavex.teamup.data.model.file.UploadFile;
import com.peltavex.teamup.domain.cloud.CopyFileTo;
import com.peltavex.teamup.domain.model.feed.FeedDetail;
import com.peltavex.teamup.domain.model.feed.FeedLikedUserSimple;
import com.peltavex.teamup.domain.model.feed.FeedReply;
import com.peltavex.teamup.domain.model.tag.TagFeed;
import com.peltavex.teamup.ui.BasePresenter;
import com.peltavex.teamup.ui.BaseView;
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FeedContract {

    /**
     * Inside FeedContract this name means the nested interface, not android.view.View; code
     * outside must write FeedContract.View to avoid the clash.
     */
    interface View extends BaseView<Presenter> {

        /* 뷰 초기화 */

        void showLoadingIndicator();

        /**
         * The listener variant lets the caller react when the user cancels the indicator;
         * showNonCancelableLoadingIndicator below takes no listener.
         */
        void showLoadingIndicator(DialogInterface.OnCancelListener cancelListener);

        void showNonCancelableLoadingIndicator();

        void hideLoadingIndicator();

        void setFeedTagViewVisibility(boolean b);

        void setUserTagViewVisibility(boolean b);

        void setReplyPostEnabled(boolean b);

        void removeNormalNotification();

        void showReplyParent(String userName);

        void updateUnreadPeopleCount(int unreadCount);

        /**
         * These methods take Object, so the TagBackgroundColorSpan values returned by
         * getAllReplySpans and getFirstReplySpanInRange can be passed straight back, as they can
         * to removeSpan.
         */
        int replySpanStart(Object o);

        int replySpanEnd(Object o);

        TagBackgroundColorSpan[] getAllReplySpans();

        TagBackgroundColorSpan getFirstReplySpanInRange(int start, int end);

        void removeSpan(Object span);

        void replaceTagStrToSpannable(int start, int end, CharSequence constraint);

        /**
         * The three attachment displays each receive only the file name; which one is called is
         * left to the presenter.
         */
        void showAttachedReplyFileThumbnail(String fileName);

        void showAttachedReplyFileIcon(String fileName);

        void showAttachedReplyFile(String fileName);

        void scrollToLastItem();

        void hideReplyUpload();

        void hideReplyParent();

        void showReplyCount(int replyCnt);

        void showLikes(List<FeedLikedUserSimple> simpleUsers);

        /**
         * The count and the liked state arrive in one call, so both are updated together.
         */
        void showLikeSate(int likeCount, boolean likeState);

        void showFeedFiles(List<FileInfo> fileList, long feedGroupId);

        void scrollToItemBottom(int itemCount);

        void invalidateOptionsMenu();

        void setWatchMode(boolean b);

        void hideUnreadPeopleCount();

        void setBookmarkVisible(boolean visible);

        void setBookmarkEnabled(boolean bookmarkEnabled);

        void showPinFeedAlert(boolean isPinned, boolean isOn);

        void setBookmarkStateUI(boolean isBookmarked);

        /**
         * Takes a boxed Boolean, unlike the primitive in setBookmarkStateUI, so a caller may pass
         * null.
         */
        void showBookmarkAlert(Boolean isBookmarked);

        void setHeaderLikeContainerClickable(boolean b);

        void hideLikes();

        /**
         * Resolves a string resource id through the view, so the presenter gets its text from the
         * view's resources.
         */
        String getStringWithId(int resId);

        /* 데이터 변경 */

        void showFeedInfo(FeedDetail feedDetail, String processedContents);

        void showNormalContent(long feedId, FeedInfo feedInfo);

        void showOtherFeed(long feedId);

        void loadHtml(FeedInfo feedInfo, String processedContents, boolean modifyContentRequested);

        void onGetTagFeedsSuccess(List<TagFeed> result);

        /**
         * The first-page callbacks also receive the query string; the next-page callbacks receive
         * only results, which match the page numbers given to Presenter.loadNextTagFeed and
         * loadNextTagUsers.
         */
        void onFirstGetTagFeedSuccess(List<TagFeed> result, String query);

        void onGetTagUsersSuccess(List<TagUserInfo> result);

        void onFirstGetTagUsersSuccess(List<TagUserInfo> result, String query);

        void onPostReplySuccess();

        void showReplies(List<FeedReply> result);

        /**
         * focusId is an Integer, so a caller can pass null.
         */
        void showRepliesWithFocus(List<FeedReply> result, Integer focusId);

        void showRepliesAndRetainScroll(List<FeedReply> items);

        void setMoreOldReplies(boolean hasMore);


        /* 피드 메뉴 */

        void showMenu(boolean showModify, boolean showDelete);

        /**
         * Both pin menu methods take the options Menu, as Presenter.showMenuFeedPin does.
         */
        void showMenuFeedPinOn(Menu menu);

        void showFeedPinOnSuccess();

        void showFeedPinOffSuccess();

        void showMenuFeedPinOff(Menu menu);


        /* 답글 메뉴 */

        void showReplyDialog(FeedReply reply, boolean showEdit, boolean showDelete);


        /* 화면 이동 */

        void showNetworkError();

        void showNetworkErrorAndFinishActivity();

        void showContentTooLongError();

        void showNoContentError();

        void finish();

        void showProfileActivity(long userId, long groupId);

        /**
         * position is an index into feedFiles; the files must be passed as an ArrayList, not any
         * List.
         */
        void showMediaDetailActivity(FeedInfo feedInfo, FeedGroupInfo feedGroup, ArrayList<FileInfo> feedFiles, int position);

        void showFeedImages(FeedInfo feedInfo, FeedGroupInfo feedGroup, ArrayList<FileInfo> feedFiles);

        /**
         * The read and unread list screens take the same four ids in the same order.
         */
        void showReadListActivity(long feedId, long feedGroupId, long replyId, long itemId);

        void showUnreadListActivity(long feedId, long feedGroupId, long replyId, long itemId);

        void showFullScreenWebViewActivity(FeedInfo feedInfo);

        void showEditReplyActivity(FeedInfo feedInfo, FeedReply editReply);

        void showReplyLikeListActivity(long feedGroupId, long feedId, long replyId);

        void startActivityByUri(Uri uri);

        void showPleaseSubscribeGroupToSeePeople();

        void showFeedGroupActivity(FeedGroupInfo feedGroup);

        void showPostFeedActivity(FeedInfo feedInfo);

        void showFeedLikeListActivity(long feedGroupId, long feedId);

        void showCopyFeedActivity(FeedInfo feedInfo);

        void startFeedGroupMemberListActivity(FeedGroupInfo feedGroupInfo);

        void showMarkup(FeedInfo feedInfo);


        /* 파일 */

        void startSelectPhotoActivity();

        void startSelectVideoActivity();

        void startImageCapture();

        void startCloudAttach(long feedGroupId);

        void showError();

        void showErrorMessage(UserMessageException e);

        void showErrorMessage(int stringId);

        void showNotSupportFileError();

        void showFileSuccess();

        void downloadFile(FileInfo feedFile, long feedId);

        void showPreparingOpenFileActivity(FileInfo fileInfo, long feedId);

        void showFileDialog(boolean showDownload);

        void showFileFunctions(FileInfo fileInfo, boolean canDownload, boolean canCopy, boolean canDelete, boolean canMove);

        /**
         * The three flags are passed along with the copy parameters and the list of files that
         * succeeded.
         */
        void copyFileToCloud(CopyFileTo.Params copyFileToParams, List<FileInfo> successList,
                             boolean showDelete, boolean showCopy, boolean showMove);

        /**
         * The callback here is a Java Runnable; showDownloadWarning below takes a Kotlin
         * Function0<Unit>, so a Java lambda passed there must return Unit.INSTANCE.
         */
        void showReplaceFileConfirmDialog(Runnable afterYesClick);


        /* 이벤트 */

        void removeWatchNotification(long feedId);


        /* 피드 접근 */

        void showFeedError();

        void showPermissionDeniedError();


        /* 답글 */

        void showPostReplyCanceledToast();

        void showParentReplyDeletedDialog();


        /* 액션바 */

        void changeReplyPermission(long feedId, boolean availabilityValue);

        void copyFeedNumber(long feedId);

        void copyContent(String copyString);

        void showDownloadWarning(Function0<Unit> afterYesClick);

        void showDeletedPostError();

        void showFeedDeleteConfirmDialog();

        void showVoteDeleteConfirmDialog();

        void showVoteDeleteCompleteDialog();


        /**
         * Declared with the same EventInfo parameter on both View and Presenter.
         */
        void catchEvent(EventInfo eventInfo);

        void showSnackbar(String replyFileName);

        /**
         * As with showErrorMessage, one overload takes ready text and the other a string resource
         * id.
         */
        void showSnackbar(int stringId);

        void showPermissionDeniedErrorMsg();
    }

    /**
     * Extends BasePresenter; the id getters below supply the long ids that View navigation methods
     * such as showReadListActivity take.
     */
    interface Presenter extends BasePresenter {

        /* 피드 정보 */

        long getFeedId();

        long getFeedGroupId();

        long getTeamIndex();

        void insertHttpOnLink(FeedInfo feedInfo, String content);


        /* 피드 클릭 */

        void showAuthorProfile();

        void showFeedGroup();

        void onClickAttachPhoto();

        void onClickAttachVideo();

        void onClickAttachFile();

        void onClickCaptureButton();

        boolean handleUrl(String url);

        void clickFeedBookmark();

        void toggleFeedBookmark();

        /**
         * Pairs with cancelReplyParent, while the View reflects the state through showReplyParent
         * and hideReplyParent.
         */
        void startReplyToReply(FeedReply parentReply);

        void cancelReplyParent();


        /* 답글 클릭 */

        void loadOldReplies(FeedReply lastReply);

        void onReadCountClicked();

        void onUnreadCountClicked();

        void onMemberMenuClicked();

        void replyMenu(FeedReply reply);


        /* 피드 메뉴 */

        void editFeed();

        /**
         * The delete request and the deletion are separate methods, which leaves room for
         * View.showFeedDeleteConfirmDialog between them; onClickPin and pinFeed are split the same
         * way around showPinFeedAlert.
         */
        void onDeleteFeed();

        void deleteFeed();

        void showMenuFeedPin(Menu menu);

        void onClickPin(boolean pin);

        void pinFeed();


        /* 답글 메뉴 */

        void deleteReply(FeedReply reply);

        void copyFeed();

        void copyFeedNumber();

        /**
         * The cursor position comes with the typed text, so the presenter can locate the tag being
         * typed.
         */
        void findFeedTag(CharSequence constraint, int cursorPosition);

        void findUserTag(CharSequence constraint, int cursorPosition);

        void loadNextTagFeed(int page);

        void loadNextTagUsers(int page);

        /**
         * Receives the reply text as a String and the attachment field as an Editable.
         */
        void checkAndPostReply(String replyContent, Editable replyUploadFileInfo);

        /**
         * Receives the span that the chosen suggestion relates to, taken from the View's span
         * getters; onUserClick does the same for users.
         */
        void onFeedClick(TagFeed tagFeed, TagBackgroundColorSpan replyImageSpan);

        void onUserClick(TagUserInfo tagUserInfo, TagBackgroundColorSpan replyImageSpan);

        void likeScrollStateChanged(int newState);

        void loadLikesBefore();

        void onLikeItemClick(FeedLikedUserSimple feedLikedUserSimple);

        void toggleFeedLike();

        void toggleReplyLike(FeedReply reply);

        void editReply(FeedReply reply);

        void cancelReplyUpload();

        /**
         * Shares its first argument with removeTagIfTextChanged: the text with tags already
         * removed.
         */
        void onTextChanged(String alreadyTagRemovedString, CharSequence s, int position);

        void removeTagIfTextChanged(String alreadyTagRemovedString, int originStart, CharSequence originText);

        void showPreparingOpenFile(FileInfo fileInfo);

        void downloadFile(FileInfo fileInfo);

        /**
         * The overwrite flag is passed along with the file.
         */
        void uploadToMyStorage(FileInfo myStorageFile, boolean overwrite);

        /**
         * The wildcard accepts a list of any UploadFile subtype; the overload below takes a single
         * file.
         */
        void checkUploadAvailable(List<? extends UploadFile> cloudFileList);

        void checkUploadAvailable(UploadFile feedFileList);

        void onLongClickContent(FeedReply item);

        void onImageFileClicked(FileInfo fileInfo);

        void onClickCloudAttach();

        void completeSelectCloudFile(FileInfo fileInfo);

        void onEvent(BusInfo busInfo);

        void loadReplyFullContent(FeedReply reply);

        void onReplyLikeMoreClicked(FeedReply reply);

        void onHeaderLikeMoreClicked();

        void onFileMenuClicked(FileInfo fileInfo);

        void showFullScreen();

        void catchEvent(EventInfo eventInfo);

        /**
         * selectedIndex is an index into fileList.
         */
        void onClickReplyFileThumbnail(List<FileInfo> fileList, int selectedIndex);

        void showReplierProfile(long replierId);
    }
}

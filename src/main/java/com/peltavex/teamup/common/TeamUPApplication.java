/*
 * Application object that sets up process-wide services at startup and serves as the hub for
 * session teardown, activity tracking and startup checks. onCreate stores the static instance and
 * preference handle, then registers the injected activity-lifecycle callbacks, a network observer,
 * notification channels, the chat sending database and the login host. The static helpers
 * (getContext, checkAppLock, isDeviceNotSecured, finishAllActivities) rely on that state, so they
 * only work once onCreate has run. Logout, session disconnects and the team-is-empty path all stop
 * the event service, wipe cached data through clearCachedData and then open SplashActivity or end
 * the activities. Force-update and maintenance checks show dialogs on the resumed activity that
 * mainActivityLifeCycleCallbacks reports.
 */
package com.peltavex.teamup.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.firebase.iid.FirebaseInstanceId;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.LoginApi;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.chat.sending.SendingChatDatabase;
import com.peltavex.teamup.data.memory.DepartmentMemory;
import com.peltavex.teamup.data.memory.UserMemory;
import com.peltavex.teamup.data.model.LogoutComplete;
import com.peltavex.teamup.data.model.notification.FeedNotification;
import com.peltavex.teamup.data.model.notification.NotificationChannels;
import com.peltavex.teamup.data.model.notification.NotificationChannelsKt;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.data.preference.TeamFoldPreferences;
import com.peltavex.teamup.data.preference.TokenPreferences;
import com.peltavex.teamup.domain.CheckCurrentAppVersion;
import com.peltavex.teamup.domain.CheckServer;
import com.peltavex.teamup.exit.Exit;
import com.peltavex.teamup.fcm.FCMTokenPusherImpl;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.TeamNewsRepository;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.dialog.TranslucentDialogActivity;
import com.peltavex.teamup.ui.inform.InformPresenter;
import com.peltavex.teamup.ui.login.MakeTeamHomeActivity;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.ui.push.ShowChatPushActivity;
import com.peltavex.teamup.ui.setting.LanguageSetting;
import com.peltavex.teamup.ui.setting.lock.InsertPasswordActivity;
import com.peltavex.teamup.ui.splash.SplashActivity;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.OneTimeEvent;
import com.peltavex.teamup.util.PendingIntentFlagUtil;
import com.peltavex.teamup.util.PositionStringUtil;
import com.peltavex.teamup.util.RxUtil;

import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

@HiltAndroidApp
public class TeamUPApplication extends Hilt_TeamUPApplication {

    public static final String TAG = TeamUPApplication.class.getSimpleName();

	/** AlertDialog 상태관리 Const */
	public static final String SETTING_ALERT                   = "SETTING_ALERT";
	public static final String SETTING_MEMBER_INVITE           = "SETTING_MEMBER_INVITE";
	public static final String SETTING_MEMBER_LIST             = "SETTING_MEMBER_LIST";
	public static final String SETTING_DESIGNATE_ADMIN         = "SETTING_DESIGNATE_ADMIN";
	public static final String SETTING_CHANGE_GROUP_INVITE     = "SETTING_CHANGE_GROUP_INVITE";
	public static final String SETTING_CHANGE_GROUP_PERMISSION = "SETTING_CHANGE_GROUP_PERMISSION";
	public static final String SETTING_CHANGE_WRITE_PERMISSION = "SETTING_CHANGE_WRITE_PERMISSION";
	public static final String SETTING_CHANGE_DELETE_PERMISSION= "SETTING_CHANGE_DELETE_PERMISSION";
	public static final String SETTING_PUSH_ALERT              = "SETTING_PUSH_ALERT";
	public static final String SETTING_WATCH                   = "SETTING_WATCH";
	public static final String SETTING_CHANGE_GROUP_WATCH      = "SETTING_CHANGE_GROUP_WATCH";
	public static final String SETTING_RENAME_GROUP            = "SETTING_RENAME_GROUP";
	public static final String SETTING_EXIT_GROUP              = "SETTING_EXIT_GROUP";
	public static final String SETTING_FORCE_EXIT_MEMBER       = "SETTING_FORCE_EXIT_MEMBER";
	public static final String SETTING_CHANGE_GROUP_NOTIFICATION = "SETTING_CHANGE_GROUP_NOTIFICATION";
	public static final String SETTING_CHANGE_GROUP_FUNIT      = "SETTING_CHANGE_GROUP_FUNIT";
	public static final String SETTING_CHANGE_GROUP_PUBLIC     = "SETTING_CHANGE_GROUP_PUBLIC";

	/** 사용자 프로필 */
    public static final String USER_SELECT_VIEW = "USER_SELECT_VIEW";

	/** 그룹설정 */
	public static final String GROUP_SETTING_MAIN     = "GROUP_SETTING_MAIN";

	/** 채팅 프래그먼트 */
    public static final String CHATTING_FRAGMENT = "CHATTING_FRAGMENT";

	public static final int NOTI_MESSAGE        = 100;  // 채팅

	public static final int NOTI_NEWSPEED       = 200;  // 새소식
	public static final int NOTI_NOTE           = 300;  // 노트
	public static final int NOTI_VOTE           = 400;  // 투표
	public static final int NOTI_TODO           = 500;  // 할일
	public static final int NOTI_SCHEDULE       = 600;  // 일정
	public static final int NOTI_COMPLITE_FILE  = -2;   // 보내기완료된 채팅 파일들

	public static final String GROUP_TIMELINE = "GROUP_TIMELINE";  // 그룹 타임라인
	public static final String USER_TIMELINE  = "USER_TIMELINE";   // 사용자 타임라인
	public static final String TIMELINE_DETAIL= "TIMELINE_DETAIL"; // 타임라인 상세

	/** 채팅방 스크롤 최대 위치계수 */
	public static final int SMOOTH_SCROLL_LIMIT_POS  = 20;

	/**
	 * Set as the first step of onCreate, so getInstance and every static helper built on it return
	 * null or throw if called before the application has been created.
	 */
	private static TeamUPApplication instance;

	private Context context;

	public static TeamUPApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {

		// Stored before super.onCreate so that code running during base-class setup can already
		// reach getInstance.
		instance = this;

		// The Hilt base class injects the @Inject fields here, so the lifecycle callbacks,
		// preferences and repositories used below may only be touched after this call.
		super.onCreate();

		context = getApplicationContext();

		Log.d("aaa", "hmm.. DataBase? " + System.identityHashCode(EstDatabase.getDatabase()));

		// Receives errors that RxJava cannot deliver to a subscriber, for example from streams
		// that were already disposed, instead of the default behaviour of crashing the process.
		RxJavaPlugins.setErrorHandler(RxJavaErrorHandler.INSTANCE);

		// The static sharedPref is read by checkAppLock and isDeviceNotSecured, so it has to be
		// assigned before any activity can call them.
		sharedPref = EstSharedPreference.getInstance();

		TeamUPAnalytics.init(context);

		// The main callbacks keep the set of running activities and the current started and
		// resumed activity, which every finish and foreground helper in this class reads.
		registerActivityLifecycleCallbacks(mainActivityLifeCycleCallbacks);

		for (Application.ActivityLifecycleCallbacks activityLifecycleCallbacks : subActivityLifecycleCallbacksSet) {
			registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
		}

		initializeEnvironment();

		NotificationChannelsKt.createNotificationChannel(this);
		
		SendingChatDatabase.Companion.init(this);

		LoginApi.Companion.init(getString(R.string.auth_host_name));
		
		resetRTLSFlag();
	}

	private void initializeEnvironment() {
		@SuppressWarnings("deprecation")
		EstSharedPreference est = EstSharedPreference.getInstance();

		// Copies the job and rank display settings from preferences into the shared utility once
		// at startup, so the settings take effect without reading preferences on each format call.
		PositionStringUtil.INSTANCE.setSIsShowJob(est.isShowJob());
		PositionStringUtil.INSTANCE.setSIsShowRank(est.isShowRank());

		registerNetworkObserver();
	}

	private void registerNetworkObserver() {
		// Connectivity is observed on an IO thread and delivered on the main thread; the
		// subscription is not kept, so it lasts for the life of the process.
		ReactiveNetwork.observeNetworkConnectivity(context)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(NetworkConnectivityObserver.INSTANCE, Throwable::printStackTrace);
	}

	private void resetRTLSFlag() {
	}

	public static Context getContext() {
		return getInstance().context;
	}

	public static Context getLanguageAppliedContext() {
		return LanguageSetting.languageAppliedContext(getContext());
	}

	public static boolean isScreenOn() {
		// isInteractive reports whether the device is ready for user interaction, which is used
		// here as "screen on".
		PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
		boolean isScreenOn = pm.isInteractive();
		return isScreenOn;
	}

	public static boolean isScreenOff() {
		return !isScreenOn();
	}

	/**
	 * 앱 아이콘 배지 설정
	 */
	public static void setAppBadge(Context context, int badgeCount) {
		// Any failure while building or sending the badge broadcast, including a failure in
		// resolving the launcher class, is printed and swallowed, so a badge update never throws
		// to the caller.
		try {
			String action = "android.intent.action.BADGE_COUNT_UPDATE";
			Intent intent = new Intent(action);
			intent.putExtra("badge_count", badgeCount);
			intent.putExtra("badge_count_package_name", context.getPackageName());
			intent.putExtra("badge_count_class_name", getLauncherClassName());
			context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cached in a static field: the launch intent is resolved once per process, and later calls
	 * return the stored class name.
	 */
	private static String launcherClassName = null;
	private static String getLauncherClassName() {
		if (launcherClassName == null) {
			String packageName = getContext().getPackageName();
			Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
			launcherClassName = intent.getComponent().getClassName();
		}
		return launcherClassName;
	}

	/**
	 * 앱 잠금 기능 사용시 잠금 여부 체크 로직
	 * 배경으로 갔다가 온 시간과 설정한 잠금시간으로 계산해서 잠길지 여부 판단
	 */
	public static boolean checkAppLock() {
		// Returns false right away when app lock is off. Otherwise the elapsed time since going to
		// the background is compared with the timeout for the lock type: 1 → 1 minute, 2 → 5
		// minutes, 3 → 15 minutes, 4 → 1 hour. Example: type 2, backgrounded at t and checked at t
		// + 6 minutes gives 360000 ms > 300000 ms, so the app locks.
		if (sharedPref.isAppLock()) {
			long lastLockTime = sharedPref.getLastBackgroundTime();
			long curTime = System.currentTimeMillis();
			int appLockType = sharedPref.getAppLockType();

			switch (appLockType) {
				case 4:
					if (curTime - lastLockTime > (60 * 60 * 1000)) {
						// 1시간
						return true;
					}
					break;
				case 3:
					if (curTime - lastLockTime > (15 * 60 * 1000)) {
						// 15분
						return true;
					}
					break;
				case 2:
					if (curTime - lastLockTime > (5 * 60 * 1000)) {
						// 5분
						return true;
					}
					break;
				case 1:
					if (curTime - lastLockTime > (60 * 1000)) {
						// 1분
						return true;
					}
					break;
				// Any lock type outside 1 to 4 locks immediately, whatever the elapsed time.
				default:
					return true;
			}
		}

		return false;
	}

	/**
	 * 기기 잠금 설정 체크
	 * @return boolean isDeviceNotSecured
	 * true : 기기 잠금 설정 없음
	 * false : 기기 잠금 설정 있음
	 */
	public static boolean isDeviceNotSecured(Activity activity){
		// API 23부터 KeyguardManager.isDeviceSecure를 이용한 기기잠금 유무 판단
		boolean isDeviceNotSecured = false;

		// Below API 23 the result stays false. On newer devices it is true only when app lock is
		// off, the keyguard service exists and the device has no secure lock set.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			KeyguardManager mKeyguardManager = activity.getSystemService(KeyguardManager.class);
			isDeviceNotSecured = !sharedPref.isAppLock() && mKeyguardManager != null && !mKeyguardManager.isDeviceSecure();
		}

		return isDeviceNotSecured;
	}

	/**
	 * 실행 중인 채팅 푸시 / 반투명 다이얼로그 액티비티 중 처음 찾은 하나를 종료한다.
	 */
	public static void finishUnnecessaryActivity() {

		// Only the first match is finished before returning; the running activities are held in a
		// HashSet, so with several matches which one gets finished is not fixed.
		for (Activity runningActivity : getInstance().mainActivityLifeCycleCallbacks.getRunningActivities()) {
			if (runningActivity.getClass().equals(ShowChatPushActivity.class) ||
					runningActivity.getClass().equals(TranslucentDialogActivity.class)) {
				runningActivity.finish();
				return;
			}
		}
	}

	/**
	 * APP 버전 확인 기능
	 *
	 * @param context Context
	 * @return String 버전 정보
	 */

	public static String getAppVersion(Context context) {
		PackageInfo packageInfo;
		// Stays empty when the package info cannot be found, so callers get "" instead of null in
		// that case.
		String version = "";
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

	/**
	 * 모든 액티비티 종료
	 */
	public static void finishAllActivities() {
		for (Activity runningActivity : getInstance().mainActivityLifeCycleCallbacks.getRunningActivities()) {
			// TeamUPActivity instances are closed through finishForcefully, while all other
			// activities get a plain finish.
			if (runningActivity instanceof TeamUPActivity) {
				TeamUPActivity ta = (TeamUPActivity) runningActivity;
				ta.finishForcefully();
			}else{
				runningActivity.finish();
			}
		}
	}


	/*================================================================================
	==================================================================================
		이벤트 제어, 로그아웃
	==================================================================================
	================================================================================*/
	public void startEventService() {
		Intent i = new Intent(getApplicationContext(), EventReceiveService.class);
		startService(i);
	}

	public void stopEventService() {
		// 이벤트서비스 종료
		stopService(new Intent(getApplicationContext(), EventReceiveService.class));

		// Runs after the service is stopped but relies on the tokens still being stored, so
		// callers such as clearDataAndGotoLogin must call this before clearCachedData wipes the
		// tokens.
		clearEvent();
	}

	public void clearEvent() {

		TokenPreferences pref = TokenPreferences.getInstance();
		// The server call is skipped when either token is empty, which is the case after
		// clearCachedData; the request itself is fire-and-forget and only prints errors.
		if (pref.getAccessToken().isEmpty() || pref.getRefreshToken().isEmpty())
			return;

		restApiProvider.get().clearEvents()
				.compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
				.subscribe(() -> {
				}, Throwable::printStackTrace);
	}

	public void onTeamIsEmpty(@Nullable Context caller, boolean alert) {
		if (BuildConfigUtil.Company.isTeamup()) {
			// The caller is only used to build the intent; the activity is still started from the
			// application, which is why the new-task flag is required.
			if (caller == null) caller = this;
			Intent intent = new Intent(caller, MakeTeamHomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			// When the team check takes the else branch, the user is logged out: alert only
			// controls whether the toast is shown first.
			if (alert) {
				Toast.makeText(this, getString(R.string.alert_dropped_user_logout), Toast.LENGTH_LONG).show();
			}

			clearDataAndGotoLogin();
		}
	}

	public void clearDataAndGotoLogin() {
		// The order matters: stopping the event service triggers clearEvent, which needs the
		// tokens that clearCachedData removes next.
		getInstance().stopEventService();
		getInstance().clearCachedData();

		Intent i = new Intent(getApplicationContext(), SplashActivity.class);
		// Clear-task together with new-task replaces the whole back stack with the splash screen,
		// which is needed because this is started from the application context.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}

	public void disconnectSessionForeground() {
		EstSharedPreference.getInstance().setPasswordChanged(true);

		clearDataAndGotoLogin();

	}

	public void disconnectSessionBackground(boolean isPasswordChanged) {
		EstSharedPreference.getInstance().setPasswordChanged(true);

		// The same stop-then-clear order as clearDataAndGotoLogin, so the event-clearing request
		// still finds the tokens.
		getInstance().stopEventService();
		getInstance().clearCachedData();

		if(isPasswordChanged){
			// 백그라운드에서 비번 변경된 경우
			// 비밀번호가 변경되었습니다 알림 발송, 알림 선택 시 로그인 화면으로 이동
			int notId = (int) System.currentTimeMillis();

			// The int cast of the current time serves as the PendingIntent request code, so each
			// disconnect creates its own PendingIntent instead of sharing one.
			Intent intent = new Intent(getContext(), SplashActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent pIntent = PendingIntent.getActivity(getContext(), notId, intent, PendingIntentFlagUtil.applyFlagImmutable(PendingIntent.FLAG_UPDATE_CURRENT));

			NotificationCompat.Builder manager = new NotificationCompat.Builder(getContext(), NotificationChannels.OTHERS.getId());
			manager.setTicker(getContext().getString(R.string.password_changed))
					.setSmallIcon(R.drawable.ic_noti)
					.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
					.setVibrate(FeedNotification.feedVib)
					.setAutoCancel(true)
					.setContentTitle(getContext().getString(R.string.app_name))
					.setContentText(getContext().getString(R.string.password_changed))
					.setContentIntent(pIntent);

			NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
			// A fixed notification id means a repeated disconnect replaces the earlier password
			// notice instead of stacking another one.
			int spMessageNotId = 666;
			notificationManager.notify(spMessageNotId, manager.build());
		}

		// No login screen is opened in the background case; activities are only finished, and the
		// notification's intent leads to SplashActivity when the user taps it.
		getInstance().finishAllRunningActivity();


	}

	public void disconnectSessionAnyTime(boolean isPasswordChanged){
		// isPasswordChanged only matters in the background path; in the foreground the user is
		// sent to the splash screen directly.
		if(isAppForeground()){
			Logger.d("devuser", "앱 포그라운드 일 때 비밀번호 변경");
			disconnectSessionForeground();
		} else {
			Logger.d("devuser", "앱 백그라운드 일 때 비밀번호 변경");
			disconnectSessionBackground(isPasswordChanged);
		}
	}

	public void logout(MyProgressDialog progress, int processDoneMessageId, boolean stopSession) {
		// fromAction with no scheduler runs the whole block synchronously on the caller's thread
		// when subscribe is called at the end of this method.
		Completable updateTeamFCMPushToken = Completable.fromAction(() -> {
			if (progress != null) {
				progress.setCancelable(false);
				progress.setCanceledOnTouchOutside(false);
			}

			// In this branch the FCM token is not unregistered; the local exit runs at once and
			// the result is published through the logout LiveData.
			if (BuildConfigUtil.Company.isNH()) {
				if (BuildConfigUtil.isDevFlavor()) clearCachedData();

				exit(stopSession);
				if (progress != null) progress.dismiss();

				// The same event instance is reused for every logout: its value is replaced and
				// then posted, so observers read the latest message id.
				logoutStateEvent.setValue(new LogoutComplete(processDoneMessageId));
				logoutStateMutableLiveData.postValue(logoutStateEvent);

			} else {
				// Local cleanup waits for the token-unregister callback; the callback hands the
				// work to a new thread because deleteInstanceId blocks.
				fcmTokenPusher.get().unregister(deleteTokenResponse -> {

					Thread t = new Thread(() -> {
						try {
							// Stops the service before clearing data, for the token-order reason
							// given in clearDataAndGotoLogin; a NullPointerException from either
							// step is printed so that the instance-ID deletion and the navigation
							// still run.
							stopEventService();
							clearCachedData();
						} catch (NullPointerException e) {
							e.printStackTrace();
						}

						try {
							FirebaseInstanceId.getInstance().deleteInstanceId();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							// The progress dialog is dismissed whether or not the instance-ID
							// deletion succeeded.
							if (progress != null) progress.dismiss();
						}

						// Gives the worker thread a message queue. The looper is quit before
						// Looper.loop() below, so the loop drains pending messages and returns.
						Looper.prepare();

						// Same back-stack reset as clearDataAndGotoLogin, started from a worker
						// thread with the application context.
						Intent i = new Intent(getApplicationContext(), SplashActivity.class);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);

						Looper.myLooper().quitSafely();
						Looper.loop();

					});

					t.start();

					return Unit.INSTANCE;
				});
			}
		});

		updateTeamFCMPushToken.subscribe();
	}

	public void logout(MyProgressDialog progress) {
		logout(progress, R.string.dialog_did_logout, true);
	}

	public void exit(boolean stopSession) {
		// 이벤트서비스 종료
		stopEventService();

		// 모든 Notification 삭제
		removeAllNotification();
		// Notifications and the event service are handled here first; the injected Exit use case
		// then does the rest, with stopSession passed through unchanged.
		exit.get().execute(stopSession);
	}

	public void removeLoginInfo() {
		tokenPreferences.clearAll();
	}

	/*================================================================================
	==================================================================================
		캐시데이터(DB, TokenPreference, SharedPreference) 초기화
	==================================================================================
	================================================================================*/

	public void clearCachedData() {

		// Wipes session, password, lock settings and team index from preferences, then tokens, the
		// database, in-memory caches, the badge, notifications and the repository caches.
		EstSharedPreference sharedPreference = EstSharedPreference.getInstance();
		sharedPreference.removeSession();

		sharedPreference.removePWD();
		// NH dev builds keep the auto-login setting; all other builds remove it.
		if (!BuildConfigUtil.Company.isNH() || !BuildConfigUtil.isDevFlavor())
			sharedPreference.removeAutoLogin();
		sharedPreference.removeDeleteBoardSeq();

		sharedPreference.setAppLock(false);
		sharedPreference.removeAppLockPassword();
		sharedPreference.clearLockSettings();

		sharedPreference.removeCurrentTeamIndex();

		TeamUPAnalytics.clear();

		tokenPreferences.clearAll();

		// Team fold state is kept for NH builds and cleared for all others.
		if(!BuildConfigUtil.Company.isNH()) teamFoldPreferences.clear();
		EstDatabase.getDatabase().clearAllTables();
		EstDatabase.clearTeamMaps();

		UserMemory.clear();
		DepartmentMemory.clear();

		// 메뉴 안읽은 메시지 숫자관련 변수, 배지 초기화
		InformPresenter.setNORMAL_COUNT(0);
		setAppBadge(getContext(), 0);

		// Notification 삭제
		removeAllNotification();

		myProfileRepository.get().clear();
		roomRepository.clearRoomsCache();
		teamNewsRepository.get().clear();
	}

	/**
	 * A single event instance is shared by every logout; observers read it through the read-only
	 * logoutStateLiveData view below.
	 */
	private final OneTimeEvent<LogoutComplete> logoutStateEvent = new OneTimeEvent<>();
	private final MutableLiveData<OneTimeEvent<LogoutComplete>> logoutStateMutableLiveData = new MutableLiveData<>();
	public LiveData<OneTimeEvent<LogoutComplete>> logoutStateLiveData = logoutStateMutableLiveData;

	/**
	 * 노티피케이션 모두 취소
	 */
	public void removeAllNotification() {

		// 1. 모든 Notification 삭제
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// 1.1 NotificationManager 에 등록된 Notification 을 cancelAll해서 삭제함
		if (notificationManager != null) {
			// Cancels every notification this app has posted, including chat, feed and the
			// password-changed notice.
			notificationManager.cancelAll();
		}
	}

	public boolean isAppForeground() {
		// The app counts as foreground only when its package is in a foreground process, the
		// screen is interactive, and neither the chat push popup, the translucent dialog nor the
		// lock password screen is showing; any one of these makes it background.
		if (isTopOfRunningTask() &&
				isScreenOn() &&
				ShowChatPushActivity.me == null &&
				TranslucentDialogActivity.me == null &&
				!InsertPasswordActivity.isAlive) {
			Logger.d("ForeBackDetector", "ForeBackCheck : 포그라운드!");
			return true;
		} else {
			Logger.d("ForeBackDetector", "ForeBackCheck : 백그라운드!");
			return false;
		}
	}

	public boolean isAppBackground() {
		return !isAppForeground();
	}

	public boolean isTopOfRunningTask() {
		String packageName = getPackageName();
		// May be empty; the loop below then returns false, which counts as background.
		String[] packages = getActivePackages();
		if (packages != null) {
			for (String runningPackageName : packages) {
				if (runningPackageName.equals(packageName)) {
					return true;
				}
			}
		}

		return false;
	}

	public String[] getActivePackages() {
		final Set<String> activePackages = new HashSet<String>();
		final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);


		final List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

		for (final ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
			// Only processes with foreground importance count, and every package listed for such a
			// process is added, so one process can contribute several names.
			if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				activePackages.addAll(Arrays.asList(processInfo.pkgList));
			}
		}
		// The set removes duplicates when several foreground processes list the same package.
		return activePackages.toArray(new String[activePackages.size()]);
	}

	/**
	 * TeamUPApplication 객체에 기록된 Running Activity 를 받아와서
	 * ChatActivity 만 골라서 finish 한다.
	 */
	public void finishChatActivity() {

		// 부모액티비티 리스트 받아오기
		HashSet<Activity> activities = mainActivityLifeCycleCallbacks.getRunningActivities();
		// 그 중에 채팅방 액티비티 찾아서 finish();
		for (Activity runningActivity : activities) {

			// Every ChatActivity found is finished; other activities are left running.
			if (runningActivity instanceof ChatActivity) {
				runningActivity.finish();
			}
		}
	}

	public void finishAllRunningActivity() {
		HashSet<Activity> activities = mainActivityLifeCycleCallbacks.getRunningActivities();
		for (Activity runningActivity : activities) {
			runningActivity.finish();
		}
	}

	public int runningActivityCount() {
		return mainActivityLifeCycleCallbacks.getRunningActivities().size();
	}

	public HashSet<Activity> getRunningActity() {
		return mainActivityLifeCycleCallbacks.getRunningActivities();
	}

	public Activity getCurrentStartedActivity(){
		return mainActivityLifeCycleCallbacks.getCurrentStartedActivity();
	}

	/*================================================================================
		프로퍼티
	================================================================================*/
	private static EstSharedPreference sharedPref;

	public static boolean isServerOnMaintenance = false;
	public static boolean isForceUpdateAvailable = false;
	public static boolean isForceUpdateAlertShown = false;

	@Inject ESTActivityLifecycleCallbacks mainActivityLifeCycleCallbacks;
	@Inject Set<Application.ActivityLifecycleCallbacks> subActivityLifecycleCallbacksSet;

	@Inject TokenPreferences tokenPreferences;

	@Inject TeamFoldPreferences teamFoldPreferences;

	@Inject RoomRepository roomRepository;

	@Inject Provider<FCMTokenPusherImpl> fcmTokenPusher;

	@Inject Provider<MyProfileRepository> myProfileRepository;

	@Inject Provider<Exit> exit;

	@Inject Provider<RestApi> restApiProvider;

	@Inject Provider<TeamNewsRepository> teamNewsRepository;

	@Inject Provider<CheckServer> checkServerProvider;

	@Inject Provider<CheckCurrentAppVersion> checkCurrentAppVersion;

	public void checkForceUpdate() {
		checkCurrentAppVersion.get().execute(Unit.INSTANCE)
				.compose(RxUtil.applySingleIOToMainThreadSchedulers())
				.subscribe(appVersionInfo -> {
					// The version check needs a resumed activity to read the package info from;
					// when there is none, or no version info arrived, the update flag is cleared.
					Activity topActivity = getInstance().mainActivityLifeCycleCallbacks.getCurrentResumedActivity();
					if (appVersionInfo != null && topActivity != null) {
						PackageInfo pInfo = topActivity.getPackageManager().getPackageInfo(topActivity.getPackageName(), 0);
						int currentVersion = pInfo.versionCode;

						// Example: an installed versionCode of 120 against a minimum of 125 shows
						// the alert and sets the flag; 125 or higher clears it.
						if (currentVersion < appVersionInfo.mMinVersionCode) {
							showForceUpdateAlert();
							isForceUpdateAvailable = true;
						} else {
							isForceUpdateAvailable = false;
						}
					} else {
						isForceUpdateAvailable = false;
					}
				}, throwable -> {
					throwable.printStackTrace();
					isForceUpdateAvailable = false;
				});
	}

	public static void showForceUpdateAlert(){
		// Reads the resumed activity without a null check, so it expects an activity to be in the
		// resumed state. A finishing activity clears the shown flag and skips the dialog.
		if (getInstance().mainActivityLifeCycleCallbacks.getCurrentResumedActivity().isFinishing()) {
			isForceUpdateAlertShown = false;
			return;
		}

		// The dialog is built on the main looper, so the shown flag set at the end of this block
		// is set after the post runs, not when this method returns.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialogManager.with(getInstance().mainActivityLifeCycleCallbacks.getCurrentResumedActivity())
					.setTitle(R.string.essential_update)
					.setNegative(R.string.dialog_cancel, null)
					.setPositive(R.string.update, view -> executeForceUpdateApp())
					.setDismissListener(dialog -> {
						// Dismissing the forced-update dialog in any way, including the cancel
						// button, closes every activity, so the app cannot be used without
						// updating.
						isForceUpdateAlertShown = false;
                        TeamUPApplication.finishAllActivities();
					})
					.setCanceledOnTouchOutside(false)
					.show();

			isForceUpdateAlertShown = true;
		});
	}

	public static void executeForceUpdateApp() {
		try {
			// Tries the market URI first; if no activity can handle it, the web update URL is
			// tried, and a toast is shown only when both fail.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getString(R.string.update_market_uri)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
		} catch (Exception e) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getString(R.string.update_url)));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
			} catch (Exception e2) {
				e2.printStackTrace();
				Toast.makeText(getInstance().mainActivityLifeCycleCallbacks.getCurrentResumedActivity(), getContext().getString(R.string.wrong_web_url), Toast.LENGTH_SHORT).show();

			}
		}
	}

	/**
	 * Shared across calls so that each new server check disposes of a previous one that is still
	 * running, which leaves at most one check active.
	 */
	private static Disposable disposable = null;
	public void checkServerState(){
		if(disposable != null && !disposable.isDisposed()){
			disposable.dispose();
		}

		// An empty result list makes the Maybe complete empty, so no dialog is shown; otherwise
		// only the first entry's message is used.
		disposable = checkServerProvider.get().execute(Unit.INSTANCE)
				.filter(i -> !i.isEmpty())
				.map(list -> list.get(0))
				.map(info -> info.getCheckMessage())
				.compose(RxUtil.applyMaybeIOToMainThreadSchedulers())
				.subscribe(checkMessage -> {
					Activity topActivity = getInstance().mainActivityLifeCycleCallbacks.getCurrentResumedActivity();

					// A maintenance dialog appears only for a non-empty message while some
					// activity is resumed.
					if (!TextUtils.isEmpty(checkMessage) && topActivity != null) {
						// 점검 메시지가 있으면 서버 점검 안내
						AlertDialogManager alertDialogManager = AlertDialogManager.with(topActivity);
						alertDialogManager.setTitle(R.string.app_name).setContent(checkMessage);
						// NH builds get a dialog that cannot be dismissed, and confirming it ends
						// the session and closes every activity; other builds only show a confirm
						// button.
						if(BuildConfigUtil.Company.isNH()) {
							alertDialogManager.setCancelable(false)
									.setCanceledOnTouchOutside(false)
									.setPositive(R.string.dialog_confirm, view -> {
										TeamUPApplication.getInstance().exit(true);
										TeamUPApplication.finishAllActivities();
									});
						} else {
							alertDialogManager.setPositive(R.string.dialog_confirm, null);
						}
						alertDialogManager.show();
					}
				}, Throwable::printStackTrace);
	}

	public void allActivityFinish(boolean includeMain) {
		for (Activity runningActivity : mainActivityLifeCycleCallbacks.getRunningActivities()) {
			
			// With includeMain false the main screen is kept open and every other activity that is
			// not already finishing is closed.
			if(runningActivity instanceof MainViewActivity && !includeMain) {
				continue;
			}

			if (runningActivity != null && !runningActivity.isFinishing()) {
				runningActivity.finish();
			}
		}
		if(includeMain) {
			// With includeMain true the process is killed right after the finish calls.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}

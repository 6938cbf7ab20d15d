/*
 * Keeps a long-polling loop against the event host running while the app is in the foreground, and
 * turns each batch of server events into local updates. onCreate reads the wait and idle times and
 * builds a dedicated Retrofit client, and onStartCommand starts the loop. Each finished poll posts
 * the next one on pollHandler: at once after events, after the idle time when the queue is empty,
 * or after three seconds on failure. Events are cut to the latest one per type. Each goes to
 * EventHandler, to team and profile refresh chains tracked in teamDisposable, or to session
 * actions, and those EventHandler does not claim go on to eventsDispatcher.
 */
package com.peltavex.teamup.common;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.EventApi;
import com.peltavex.teamup.api.retrofit.RetrofitMaker;
import com.peltavex.teamup.api.retrofit.TokenAuthenticator;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.Events;
import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.domain.GetTeamTree;
import com.peltavex.teamup.domain.GetTeamTreeChange;
import com.peltavex.teamup.domain.GetTeams;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.RxUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/*
    EventReceiveService는 서버와 long polling하면서 다자간 채팅이 필요한 경우, 가입처리가 진행되는 경우와 같은
    이벤트 처리를 백그라운드에서 진행하기 위한 Service

    Application이 Foreground 상태인 경우에만 수행됨
* */
@AndroidEntryPoint
public class EventReceiveService extends Hilt_EventReceiveService {
    private static final String TAG = EventReceiveService.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of the service; cancelEventRequest and
     * isEventPollingRunning act on whichever call was started last.
     */
    private static Call<Events> eventCall;
    /**
     * Pause in milliseconds before the next poll when a poll returns no events, read once in
     * onCreate.
     */
    private long mEventIdleTimeMs;
    /**
     * Built once in onCreate with the long-poll client, so it must exist before
     * startEventPollingIfAppForegrounded runs.
     */
    private EventApi eventApi;

    @Inject
    ConfigPreferences mConfigPref;
    @Inject
    EventHandler eventHandler;
    @Inject
    MyProfileRepository myProfileRepository;
    @Inject
    TeamRepository teamRepository;
    @Inject
    GetTeamTree getTeamTree;
    @Inject
    GetTeamsRefresh getTeamsRefresh;
    @Inject
    GetTeamTreeChange getTeamTreeChange;
    @Inject
    GetTeams getTeams;
    @Inject
    EstDatabase mDatabase;
    @Inject
    EventsDispatcher eventsDispatcher;

    /**
     * Holds the team and profile refresh subscriptions started by events, so onDestroy can clear
     * them all together.
     */
    private CompositeDisposable teamDisposable = new CompositeDisposable();
    // The next poll waits on this handler, so that onDestroy can drop it.
    private final Handler pollHandler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound; returning null means no client can bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Long Time Polling EventQueue
        long mEventTimeoutMs = mConfigPref.getLP_WAIT_TIMEOUT() * 1000;
        // Both config values are multiplied by 1000, so they are read as seconds; an idle time of
        // 5 gives a 5000 ms pause between empty polls.
        mEventIdleTimeMs = mConfigPref.getLP_IDLE_TIME() * 1000;

        // The wait timeout becomes every OkHttp timeout of the polling client, so a poll the
        // server holds open for that long is not cut off early.
        initializeRetrofit(mEventTimeoutMs);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startEventPollingIfAppForegrounded();
        // START_STICKY asks Android to recreate the service after its process is killed;
        // onStartCommand then starts polling again if the app is in the foreground.
        return START_STICKY;
    }

    private void initializeRetrofit(long eventTimeoutMs) {
        // Request and response bodies are logged only in debug builds; release builds log nothing.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Logger.d("Polling", message));
        httpLoggingInterceptor.setLevel(BuildConfig.DEBUG ?
                HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // A separate client whose timeouts follow the long-poll wait. TokenAuthenticator sits both
        // in the request chain and as the authenticator OkHttp calls on 401 responses. Connection
        // retries are off, so a dropped connection reaches onFailure, which owns the retry with
        // its fixed three-second delay.
        OkHttpClient.Builder httpClient = new OkHttpClient()
                .newBuilder()
                .readTimeout(eventTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(eventTimeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(eventTimeoutMs, TimeUnit.MILLISECONDS)
                .addInterceptor(TokenAuthenticator.INSTANCE)
                .addInterceptor(httpLoggingInterceptor) //add the Interceptor that prints our request info to logcat
                .authenticator(TokenAuthenticator.INSTANCE)
                .retryOnConnectionFailure(false);

        // The base URL comes from the event_host_name string resource.
        final Retrofit retrofit = RetrofitMaker.INSTANCE.make(httpClient.build(),
                TeamUPApplication.getContext().getString(R.string.event_host_name));

        eventApi = retrofit.create(EventApi.class);
    }

    /**
     * Runs one poll and schedules the next from its callback, so the loop continues only through
     * these callbacks. When the app is in the background nothing is sent and nothing is scheduled,
     * which ends the loop until onStartCommand runs again.
     */
    private void startEventPollingIfAppForegrounded() {
        if (TeamUPApplication.getInstance().isAppForeground()) {
            Logger.v("Event Polling Start");
            // Cancels any poll still in flight first, so a second start does not leave two polls
            // open and eventCall refers to the new one.
            cancelEventRequest();

            eventCall = eventApi.getEvents();
            eventCall.enqueue(new Callback<Events>() {
                @Override
                public void onResponse(Call<Events> call, Response<Events> response) {
                    // The pause defaults to the idle time and drops to 0 only when the body holds
                    // at least one event, so a busy queue is drained back to back.
                    long delayedTime = mEventIdleTimeMs;
                    if (response.body() != null) { // 이벤트 처리
                        List<EventInfo> eventList = response.body().eventList;
                        if (eventList != null && !eventList.isEmpty()) {
                            preHandleEvent(eventList);
                            delayedTime = 0;
                        }
                    }
                    // A null body or an empty list still schedules the next poll, after the idle
                    // time.
                    pollHandler.postDelayed(EventReceiveService.this::startEventPollingIfAppForegrounded, delayedTime);
                }

                @Override
                public void onFailure(Call<Events> call, Throwable t) {
                    // A canceled call also lands here; skipping the reschedule stops the loop
                    // after cancelEventRequest or onDestroy. Any other failure retries after 3000
                    // ms.
                    if (!call.isCanceled()) {
                        pollHandler.postDelayed(EventReceiveService.this::startEventPollingIfAppForegrounded, 3000L);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        /*
            service가 강제 종료된 경우, 별도로 이전에 전송한 call 요청을 취소하지 않기 때문에
            명시적으로 cancel 전송
        * */
        cancelEventRequest();
        // a poll still waiting to start would run on after the service is gone
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Disposes refresh chains still running, so their callbacks do not act on a destroyed
        // service; clear keeps the container usable afterwards.
        teamDisposable.clear();
    }

    /**
     * Does nothing when no call was made or it was already canceled; a canceled call then reports
     * through onFailure, which does not reschedule.
     */
    public void cancelEventRequest() {
        if (isEventPollingRunning()) {
            Logger.v("Event Polling Canceled");
            eventCall.cancel();
        }
    }

    /**
     * True from the moment a call is started until it is canceled; a call that completed normally
     * still counts, since only cancel changes isCanceled.
     */
    public static boolean isEventPollingRunning() {
        return eventCall != null && !eventCall.isCanceled();
    }

    /**
     * Compares against the signed-in user's index, read synchronously from MyProfileRepository.
     */
    private boolean isSelf(long user) {
        return user == myProfileRepository.getMyIndexSync();
    }

    /*
        이벤트 처리 경우는,
        1) 필요한 회원을 요청하여 tree 구성을 위한 회원정보를 가져오거나
        2) 팀원 등록 가입처리(teamjoin한 팀에 승인여부 확인)를 진행하기 위해 요청하거나
        3) 단순 UI 갱신이 필요한 경우, 이벤트를 타입별로 분리하여 적절한 이벤트 처리
    * */
    private void updateTeam(long team_index) {
        Disposable disposable;
        // A timestamp of -1 for the team's organization data means no tree is stored yet, so the
        // whole tree is fetched; otherwise only the changes are pulled. Either way the own profile
        // is refreshed afterwards, and errors are only printed.
        if (mDatabase.getTimeStamp(team_index, "organization") == -1L) {
            disposable = getTeamTree
                    .execute(new GetTeamTree.Param(team_index))
                    .ignoreElement()
                    .andThen(myProfileRepository.getRemoteMyProfileInfo())
                    .ignoreElement()
                    .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                    .subscribe(() -> {}, Throwable::printStackTrace);
        } else {
            disposable = getTeamTreeChange
                    .execute(new GetTeamTreeChange.Param(team_index))
                    .ignoreElement()
                    .andThen(myProfileRepository.getRemoteMyProfileInfo())
                    .ignoreElement()
                    .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                    .subscribe(() -> {}, Throwable::printStackTrace);
        }
        teamDisposable.add(disposable);
    }

    /**
     * Collapses the batch to one event per type and acts on each. Example: [user.exit A,
     * user.approval B, user.exit C] becomes {user.exit: C, user.approval: B}, because a later put
     * replaces the earlier one. Keys are visited in HashMap order, not arrival order, and keys
     * match exactly on type, so types differing only in case stay separate.
     */
    private void preHandleEvent(List<EventInfo> eventList) {
        // 빈번한 갱신 등을 방지를 위해 필요한 이벤트 중 가장 최근의 오브젝트만 남겨두고 처리
        HashMap<String, EventInfo> events = new HashMap<>();
        for (EventInfo event : eventList) {
            events.put(event.type, event);
        }
        Set<String> keySet = events.keySet();
        for (String key : keySet) {
            EventInfo event = events.get(key);
            Logger.d("Handling event : " + event.type);
            // Checked per event: once the app leaves the foreground, the rest of the batch is
            // dropped, not deferred.
            if (!TeamUPApplication.getInstance().isAppForeground()) { //Event 처리중 백그라운드 실행 분기
                break;
            }
            // Types that EventHandler claims are handled there alone; continue skips
            // eventsDispatcher for them.
            if (EventHandler.POSSIBLE_HANDLE_EVENT.contains(event.type)) {
                eventHandler.handle(this, event);
                continue;
            } else if (event.type.equalsIgnoreCase("user.password")) {
                // 비밀번호가 변경된 경우 세션 종료
                if (isSelf(event.user.user)) {
                    TeamUPApplication.getInstance().disconnectSessionForeground();
                }
            } else if (event.type.equalsIgnoreCase("user.approval")) {
                // 가입 처리 요청이 확정된 경우에
                if (isEventUsersContainMe(event)) updateTeam(event.user.team_index);
            } else if (event.type.equalsIgnoreCase("user.exit") || event.type.equalsIgnoreCase("user.block")) {
                // 탈퇴 혹은 강퇴처리가 목록에 나의 회원번호가 포함되어있다면 처리
                if (isEventUsersContainMe(event)) {
                    // user.block first refreshes the one affected team. user.exit uses
                    // Single.just(0) only so that both share the same chain: refresh the profile,
                    // then reload the team list.
                    Single<Integer> response;
                    if (event.type.equalsIgnoreCase("user.block")) {
                        // 강퇴처리의 경우 팀 리스트 변화가 필요하기 때문에 변경후에 필요한 처리를 진행
                        response = getTeamsRefresh
                                .execute(new GetTeamsRefresh.Param(new GetTeamsRefresh.Mode.OneTeam(event.user.team_index)));
                    } else {
                        response = Single.just(0);
                    }
                    // Network and database work runs on IO and the result is observed on the main
                    // thread, where the Toast and onTeamIsEmpty calls happen; an error anywhere in
                    // the chain shows the generic error toast.
                    Disposable disposable = response
                            .flatMapCompletable((team) -> Completable.complete())
                            .andThen(myProfileRepository.getRemoteMyProfileInfo())
                            .ignoreElement()
                            .andThen(getTeams.execute(Unit.INSTANCE))
                            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                            .subscribe(teams -> {
                                // 팀이 없는 경우에 대한 처리
                                if (teams.size() == 0) {
                                    // With no team left after the reload, the app switches to its
                                    // empty-team state.
                                    TeamUPApplication.getInstance()
                                            .onTeamIsEmpty(this, true);
                                }
                            }, throwable -> Toast.makeText(this, R.string.occur_error, Toast.LENGTH_SHORT).show());
                    teamDisposable.add(disposable);
                }
            } else if (event.type.equalsIgnoreCase("user.drop")) {
                // 나의 계정이 탈퇴처리된 경우
                if (isSelf(event.user.user)) {
                    // Only when the dropped user is this one: all local data is cleared and the
                    // login screen is shown.
                    Toast.makeText(this, R.string.alert_dropped_user_logout, Toast.LENGTH_SHORT).show();
                    TeamUPApplication.getInstance().clearDataAndGotoLogin();
                }
            }
            // Reached by every type not claimed by EventHandler, including unknown types and
            // events skipped above because they concern other users.
            eventsDispatcher.dispatch(event);
        }
    }

    /**
     * Returns false when the event carries no user block or no user list; otherwise it checks the
     * list for the own index.
     */
    private Boolean isEventUsersContainMe(EventInfo event) {
        if(event.user == null || event.user.users == null) return false;
        long myIndex = myProfileRepository.getMyIndexSync();
        return event.user.users.contains(myIndex);
    }
}

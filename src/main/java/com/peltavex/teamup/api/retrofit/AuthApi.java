package com.peltavex.teamup.api.retrofit;

import com.peltavex.teamup.api.retrofit.request.AccountPasswordRequest;
import com.peltavex.teamup.api.retrofit.request.ChangePasswordRequest;
import com.peltavex.teamup.api.retrofit.request.DepartmentsBody;
import com.peltavex.teamup.api.retrofit.request.GetTeamUsersSummaryRequest;
import com.peltavex.teamup.api.retrofit.request.LanguageSelectRequest;
import com.peltavex.teamup.api.retrofit.request.NewPasswordRequest;
import com.peltavex.teamup.api.retrofit.request.SMSSendRequest;
import com.peltavex.teamup.api.retrofit.request.SMSVerifyRequest;
import com.peltavex.teamup.api.retrofit.request.UpdatePinCodeRequest;
import com.peltavex.teamup.api.retrofit.request.UpdateUserProfile;
import com.peltavex.teamup.api.retrofit.response.CheckPinResponse;
import com.peltavex.teamup.api.retrofit.response.MyProfileInfo;
import com.peltavex.teamup.api.retrofit.response.TeamSearchResult;
import com.peltavex.teamup.api.retrofit.response.UserBookmarkData;
import com.peltavex.teamup.api.retrofit.response.UserStatus;
import com.peltavex.teamup.api.retrofit.response.UserTeamProfileUpdate;
import com.peltavex.teamup.data.model.OnlineChangeInfo;
import com.peltavex.teamup.data.model.ServerInfo;
import com.peltavex.teamup.data.model.TeamChildInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.model.TeamInfomation;
import com.peltavex.teamup.data.model.TeamLicenseInfo;
import com.peltavex.teamup.data.model.TeamUserCount;
import com.peltavex.teamup.data.model.Token;
import com.peltavex.teamup.data.model.UserInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for sign-in, teams, users, profiles, passwords and PIN codes. Each ForNH
 * method sends the same request as its plain twin, but as a POST whose path starts with "put/" or
 * "delete/" in place of the PUT or DELETE verb. The two paths must be kept in step. In searchTeam,
 * Retrofit leaves out a boxed query value that is null, so passing null drops that parameter from
 * the URL. getUsersProfile repeats the "users" parameter once per list element. getPcStatuses
 * instead takes all user indexes as one prebuilt string. getUserStatusList wraps the list in
 * Response, so the caller sees the status code and headers and must check success itself.
 */
public interface AuthApi {

    /**
     * password grant type 으로 발급한다.
     *
     * @return 사용자 AccessToken, RefreshToken
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    Single<Token> getToken(@Field("grant_type") String grantType,
                           @Field("client_id") String clientId,
                           @Field("client_secret") String clientSecret,
                           @Field("username") String username,
                           @Field("password") String password);

    /**
     * Posts to the same token endpoint and fields as getToken, but parses the reply as
     * CheckPinResponse rather than Token.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    Single<CheckPinResponse> checkPin(@Field("grant_type") String grantType,
                           @Field("client_id") String clientId,
                           @Field("client_secret") String clientSecret,
                           @Field("username") String username,
                           @Field("password") String password);

    /**
     * password grant type 으로 발급한다.
     *
     * @return 사용자 AccessToken, RefreshToken
     */
        @FormUrlEncoded
        @POST("oauth2/token/otp")
        Single<Token> getOTPToken(@Field("grant_type") String grantType,
                                  @Field("client_id") String clientId,
                                  @Field("client_secret") String clientSecret,
                                  @Field("username") String username,
                                  @Field("password") String password,
                                  @Field("otp")String otp
                                  );


    /**
     * @return 이용 가능한 팀 정보 목록
     */
    @GET("v1/teams")
    Maybe<List<TeamInfo>> getTeams();

    /**
     * Returns only the current user's teams as a Single, whereas getTeams returns all available
     * teams as a Maybe.
     */
    @GET("v1/user/teams")
    Single<List<TeamInfo>> getMyTeams();


    /**
     * @return 팀 정보, 스토리지 용량 포함
     */
    @GET("v3/team/{teamIndex}/all")
    Single<TeamInfo> getTeam(@Path("teamIndex") long teamIndex,
                             @Query("user") boolean isMorePresentList,
                             @Query("concurrent_position") boolean concurrentPosnEnabled);
    /**
     * Uses POST although it only fetches data, because the department selection travels in the
     * request body. The boolean queries choose whether users and departments are included.
     */
    @POST("v3/team/child/{teamIndex}/department")
    Single<TeamChildInfo> getTeamChildDepartment(@Path("teamIndex") long teamIndex,
                                                 @Query("user") boolean user,
                                                 @Query("department") boolean department,
                                                 @Query("concurrent_position") boolean concurrentPosnEnabled,
                                                 @Body DepartmentsBody body
    );


    /**
     * @return 특정 팀 정보, 클라우드 전용 관련 정보 포함
     */
    @GET("v3/team/{teamIndex}/change")
    Single<TeamInfo> getUpdatedTeamChange(@Path("teamIndex") long team,
                                    @Query("time") long time,
                                    @Query("concurrent_position") boolean concurrentPosnEnabled);

    /**
     * @return 특정 팀 정보, 클라우드 전용 관련 정보 포함
     */
    @GET("v3/team/{index}")
    Single<TeamInfomation> getWebviewUrl(@Path("index") int teamIndex);

    /**
     * @return 특정 이메일에 대한 접속서버 리스트
     */
    @GET("v3/server/{email}")
    Single<List<ServerInfo>> getCheckServer(@Path("email") String email);

    /**
     * @return 열결 가능한 공용 서버 리스트
     */
    @GET("v3/server")
    Single<List<ServerInfo>> getServer();

    /**
     * 특정 팀 소속 사용자 정보 목록
     *
     * @param teamIndex 팀 코드
     * @return 프로필 이미지를 제외한 사용자 정보
     */
    @GET("v3/team/{team}/users")
    Maybe<List<UserInfo>> getUsersProfile(@Path("team") long teamIndex,
                                          @Query("users") List<Long> userIndexes);

    /**
     * 특정 팀 소속 사용자 정보 목록
     *
     * @param teamIndex 팀 코드
     * @return 프로필 이미지를 제외한 사용자 정보
     */
    @POST("v3/team/{teamIndex}/users/summary")
    Maybe<List<SimpleUserData>> getTeamUsersSummary(@Path("teamIndex") long teamIndex,
                                                    @Body GetTeamUsersSummaryRequest getTeamUsersSummaryRequest);

    /**
     * 특정 팀 소속 특정 사용자 프로필
     *
     * @param userIndex 사용자 코드
     * @param teamIndex 팀 코드
     * @return 특정 사용자 프로필 이미지를 포함한 다양한 사용자 정보(+ 겸직)
     */
    @GET("v3/user/{user}/team/{team}")
    Maybe<UserInfo> getUserProfile(@Path("user") long userIndex,
                                   @Path("team") long teamIndex);

    /**
     * 특정 팀 소속 특정 사용자 프로필
     *
     * @param userIndex 사용자 코드
     * @param teamIndex 팀 코드
     * @param orgIndex  조직 코드
     * @return 특정 사용자 프로필 이미지를 포함한 다양한 사용자 정보(+ 겸직)
     */
    @GET("v3/user/{user}/team/{team}/{organization}")
    Maybe<UserInfo> getUserProfile(@Path("user") long userIndex,
                                   @Path("team") long teamIndex,
                                   @Path("organization") long orgIndex);

    /**
     * 프로필 수정
     *
     * @param teamIndex 팀 코드
     * @return 프로필 이미지 변경 결과
     */
    @PUT("v1/user/team/{team}")
    Single<UserTeamProfileUpdate> updateUserProfile(@Path("team") long teamIndex,
                                                    @Body UpdateUserProfile updateUserProfile);

    /**
     * 프로필 수정
     *
     * @param teamIndex 팀 코드
     * @return 프로필 이미지 변경 결과
     */
    @POST("put/v1/user/team/{team}")
    Single<UserTeamProfileUpdate> updateUserProfileForNH(@Path("team") long teamIndex,
                                                         @Body UpdateUserProfile updateUserProfile);

    /**
     * 프로필 이미지 삭제
     *
     * @param teamIndex 팀 코드
     * @return 프로필 이미지 삭제 결과
     */
    @DELETE("v1/user/team/{team}")
    Completable deleteTeamProfile(@Path("team") long teamIndex);

    /**
     * 프로필 이미지 삭제
     *
     * @param teamIndex 팀 코드
     * @return 프로필 이미지 삭제 결과
     */
    @POST("delete/v1/user/team/{team}")
    Completable deleteTeamProfileForNH(@Path("team") long teamIndex);

    /**
     * @return 전체 프로필 정보 + 멀티팀프로필
     */
    @GET("v1/user")
    Single<MyProfileInfo> getMyInfo(@Query("concurrent_position") boolean concurrentPosnEnabled);

    /**
     * 유저 즐겨찾기 등록
     */
    @PUT("v3/user/bookmark")
    Completable postUserBookmarks(@Body RequestBody requestBody);

    /**
     * 유저 즐겨찾기 등록
     */
    @POST("put/v3/user/bookmark")
    Completable postUserBookmarksForNH(@Body RequestBody requestBody);

    /**
     * 유저 즐겨찾기 목록 조회
     */
    @GET("v3/user/bookmark")
    Single<List<UserBookmarkData>> getUserBookmarks();

    /**
     * 팀 단위 userstatus
     *
     * @param team team index
     * @return userstatus 리스트
     */
    @GET("v3/team/{team}/userstatus")
    Single<Response<List<UserStatus>>> getUserStatusList(@Path("team") long team);

    /**
     * 팀 라이선스 정보 조회
     */
    @GET("v3/license")
    Single<TeamLicenseInfo> getTeamLicense(@Query("team") long team);

    /**
     * 팀 사용자 수 정보 조회
     */
    @GET("v3/status/usercount")
    Single<TeamUserCount> getTeamUserCount(@Query("team") long team);

    /**
     * 팀 조직도 로드
     */
    @GET("v3/team/child/{teamIndex}/{parent}")
    Single<TeamChildInfo> getDepartment(@Path("teamIndex") long teamIndex,
                                        @Path("parent") long parent,
                                        @Query("concurrent_position") boolean concurrentPosnEnabled);

    /**
     * 검색
     *
     * @param teamIndex 팀 코드
     * @param count     표시되는 검색 카운트 수
     * @param query     검색어
     * @param sort      정렬 (k, substr, suffix, regex)
     * @return 부서 수 관련(level), 부서/사용자
     */
    @GET("v3/search/{teamIndex}/{count}")
    Single<TeamSearchResult> searchTeam(@Path("teamIndex") long teamIndex,
                                        @Path("count") int count,
                                        @Query("query") String query,
                                        @Query("type") String sort,
                                        @Query("user_search_type") Integer userSearchType,
                                        @Query("concurrent_position") Boolean concurrentPosnEnabled,
                                        @Query("department") Boolean isDepartments,
                                        @Query("user") Boolean isMorePresentList
    );



    /**
     * @return pc 사용자 온라인 여부
     */
    @GET("v1/user/pcstatus/team/{teamIndex}")
    Single<OnlineChangeInfo> getPcStatuses(@Path("teamIndex") long teamIndex,
                                           @Query("users") String userIndexes);

    /**
     * enterprise 전용 비밀번호 변경
     *
     * @return 성공여부
     */
    @POST("v1/enterprise/password")
    Single<String> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * 사용자 비밀번호 변경
     *
     * @return 성공여부
     */
    @PUT("internal/user/password")
    Completable putAccountPassword(@Body AccountPasswordRequest accountPasswordRequest);


    /**
     * enterprise 전용 비밀번호 생성
     *
     * @return 성공여부
     */
    @POST("v1/enterprise/user/password")
    Single<String> newPassword(@Body NewPasswordRequest newPasswordRequest);

    /**
     * SMS Send
     *
     * @return 성공여부
     */
    @POST("internal/user/sms/send")
    Completable smsSend(@Body SMSSendRequest smsSendRequest);

    /**
     * SMS Verify
     *
     * @return 성공여부
     */
    @POST("internal/user/sms/verify")
    Completable smsVerify(@Body SMSVerifyRequest smsVerifyRequest);

    /**
     * Pin code 삭제
     *
     * @return 성공여부
     */
    @DELETE("v1/password/pin")
    Single<Long> removePinCode();

    /**
     * Pin code 삭제
     *
     * @return 성공여부
     */
    @POST("delete/v1/password/pin")
    Single<Long> removePinCodeForNH();

    /**
     * 기변 Pin code 변경
     *
     * @return 성공여부
     */
    @PUT("v1/password/pin")
    Single<Long> updatePinCode(@Body UpdatePinCodeRequest updatePinCodeRequest);

    /**
     * 기변 Pin code 변경
     *
     * @return 성공여부
     */
    @POST("put/v1/password/pin")
    Single<Long> updatePinCodeForNH(@Body UpdatePinCodeRequest updatePinCodeRequest);

    /**
     * 언어 변경
     *
     * @return 성공여부
     */
    @PUT("v3/user/language-code")
    Completable setLanguageSelect(@Body LanguageSelectRequest languageSelectRequest);

}

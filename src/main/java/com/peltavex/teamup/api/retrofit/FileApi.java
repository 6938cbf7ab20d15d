package com.peltavex.teamup.api.retrofit;

import com.peltavex.teamup.data.model.Files;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Interface definition for files api
 *
 */
public interface FileApi {
    /**
     * Upload file into my folder
     *
     * @param teamIndex Index of team
     * @param stash     File stash option
     * @param part      RequestBody wrapper for file path
     * @return Single of Map(file id -> URL)
     */
    @Multipart
    @POST("v3/files/{teamIndex}")
    Single<Files> uploadMultiFile(@Path("teamIndex") long teamIndex,
                                  @Query("stash") int stash,
                                  @Part List<MultipartBody.Part> part
    );

    /**
     * Same endpoint as uploadMultiFile, but sends one part. With no folder in the path, the file
     * goes to the user's own folder.
     */
    @Multipart
    @POST("v3/files/{teamIndex}")
    Single<Files> upload(@Path("teamIndex") long teamIndex,
                         @Query("stash") int stash,
                         @Part MultipartBody.Part part
    );

    /**
     * Upload file into designated folder
     *
     * @param teamIndex Index of team
     * @param folderId  Hash string of folder ID
     * @param stash     File stash option
     * @param part      RequestBody wrapper for file path
     * @return list of Item(id, link, origin file parts)
     */
    @Multipart
    @POST("v3/files/{teamIndex}/{folderId}")
    Single<Files> upload(@Path("teamIndex") long teamIndex,
                         @Path("folderId") String folderId,
                         @Query("stash") int stash,
                         @Part MultipartBody.Part part
    );

    /**
     * Premium variant of the default-folder upload. Only the path differs, so stash and part keep
     * the same meaning as in upload.
     */
    @Multipart
    @POST("v3/files/premium/{teamIndex}")
    Single<Files> uploadPremium(@Path("teamIndex") long teamIndex,
                                @Query("stash") int stash,
                                @Part MultipartBody.Part part
    );

    /**
     * Premium variant of the folder upload. folderId is sent as a path segment, so it must be
     * non-null. Retrofit rejects a null path value.
     */
    @Multipart
    @POST("v3/files/premium/{teamIndex}/{folderId}")
    Single<Files> uploadPremium(@Path("teamIndex") long teamIndex,
                                @Path("folderId") String folderId,
                                @Query("stash") int stash,
                                @Part MultipartBody.Part part
    );

    /**
     * Download file
     *
     * @param teamIndex Index of team
     * @param fileId 파일 아이디
     * @param msgIndex 메시지 인덱스
     * @param feedIndex 피드 인덱스
     * @param replyIndex 댓글 인덱스
     * @param noteIndex 쪽지 인덱스
     *
     * @return file download responseBody instance
     */
    @Streaming
    @GET("v3/file/{team}/{id}")
    Single<ResponseBody> download(@Path("team") long teamIndex,
                                  @Path("id") String fileId,
                                  @Query("msg")Long msgIndex,
                                  @Query("feed")Long feedIndex,
                                  @Query("reply")Long replyIndex,
                                  @Query("note")Long noteIndex
    );
}

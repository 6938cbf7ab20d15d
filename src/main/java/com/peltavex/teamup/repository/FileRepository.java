/*
 * Checks that an upload fits a per-file size limit and the team's remaining cloud quota, then
 * sends the file to the server through a RestApi endpoint chosen by the team's premium flag in the
 * local database. Each upload method builds one reactive chain: the size check runs first, and
 * only when it completes is the team read and the endpoint called. The instance holds only its
 * injected collaborators. File and asset sizes are measured when an upload method is called, not
 * when its Single is subscribed.
 */
package com.peltavex.teamup.repository;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;
import android.util.Pair;

import com.peltavex.teamup.api.retrofit.CloudSizeLimitExceededException;
import com.peltavex.teamup.api.retrofit.FileTooLargeException;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.retrofit.UploadRequestBody;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.Files;
import com.peltavex.teamup.data.model.StorageInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.model.extra.user.HanmiUserExtra;
import com.peltavex.teamup.data.model.file.NormalFile;
import com.peltavex.teamup.domain.CreateCategoryChat;
import com.peltavex.teamup.util.Utility;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileRepository {
    /**
     * Collaborators set once by the injected constructor and shared by every call.
     */
    private RestApi restApi;
    private EstDatabase database;
    private MyProfileRepository myProfileRepository;
    private CreateCategoryChat createCategoryChat;
    private Context context;

    @Inject
    FileRepository(RestApi restApi,
                   EstDatabase database,
                   MyProfileRepository myProfileRepository,
                   CreateCategoryChat createCategoryChat,
                   Context context) {
        this.restApi = restApi;
        this.database = database;
        this.myProfileRepository = myProfileRepository;
        this.createCategoryChat = createCategoryChat;
        this.context = context;
    }

    /**
     * Remaining quota is the team's disk size from the local database minus the used size reported
     * by the server; zip fails if either source fails. A disk size of 10,000 with 7,500 used gives
     * 2,500, and usage above the disk size gives a negative value.
     */
    private Single<Long> getAvailableStorageSize(long tid) {
        Single<Long> sizeFromDatabase = getDiskSizeFromDatabase(tid);
        Single<Long> usingSize = restApi.getStorageInfo(tid).map(StorageInfo::getUseSize);
        return Single.zip(sizeFromDatabase, usingSize, (totalSize, useSize) -> totalSize - useSize);
    }

    /**
     * A personal limit from the user's extras applies only in the Hanmi company build and when it
     * is not -1; otherwise the team's upload limit from the local database applies, read inside
     * map on whichever thread emits the extras.
     */
    private Single<Long> getIndividualFileSizeLimit(long tid) {
        return myProfileRepository.getMyExtras()
                .map(userCompanyExtras -> {
                    HanmiUserExtra extra = userCompanyExtras.getHanmiUserExtra();
                    // -1 means the user has no personal upload limit
                    if (BuildConfigUtil.Company.isHanmi() && extra.getUploadLimit() != -1) {
                        return (long) extra.getUploadLimit();
                    }
                    return database.getTeam(tid).getUploadLimit();
                });
    }

    /**
     * The storage query is subscribed through andThen only after the per-file limit passes. Both
     * comparisons are strict, so a 100-byte file fails a 100-byte limit, and a file that would
     * exactly fill the remaining space fails too.
     */
    public Completable checkValidFileSize(long tid, long fileSize) {
        return getIndividualFileSizeLimit(tid)
                .flatMapCompletable(uploadLimit -> {
                    if (uploadLimit > fileSize)
                        return Completable.complete();
                    return Completable.error(new FileTooLargeException(uploadLimit));
                })
                .andThen(getAvailableStorageSize(tid)
                        .flatMapCompletable(availableSize -> {
                            // Some room but too little reports the remaining bytes, e.g. 50 left
                            // for an 80-byte file; zero or negative room reports no size.
                            if (availableSize > fileSize)
                                return Completable.complete();
                            else if (availableSize > 0) {
                                return Completable.error(new CloudSizeLimitExceededException(availableSize));
                            } else
                                return Completable.error(new CloudSizeLimitExceededException());
                        })
                );
    }

    /**
     * Checks only the team quota, not the per-file limit, against the summed size of all paths;
     * the sum is taken on subscription and paired with the available size for one comparison.
     */
    public Completable checkAvailableStorageSize(long tid, List<String> filePath) {
        Single<Long> filesValue = Single.fromCallable(() ->
                Utility.sumFileSizeByPath(filePath));
        return filesValue.flatMap(tryUploadValue -> {
            Single<Long> availableValue = getAvailableStorageSize(tid);
            return availableValue.map(availableSize -> new Pair<>(availableSize, tryUploadValue));
        }).flatMapCompletable(valuesPair -> {
            long availableSize = (long) valuesPair.first;
            long tryUploadValue  = (long) valuesPair.second;

            if (availableSize > tryUploadValue)
                return Completable.complete();
            else if (availableSize > 0) {
                return Completable.error(new CloudSizeLimitExceededException(availableSize));
            } else
                return Completable.error(new CloudSizeLimitExceededException());
        });
    }

    /**
     * fromCallable defers the team row read until subscription.
     */
    private Single<Long> getDiskSizeFromDatabase(long teamIndex) {
        return Single.fromCallable(() -> database.getTeam(teamIndex).getDiskSize());
    }

    /**
     * A null or empty cloudIndex uploads to the cloud root, otherwise into that folder; the
     * premium flag then picks the premium or regular variant, giving four possible calls.
     */
    public Single<FileInfo> uploadOnCloudDir(long tid, String cloudIndex, String sourceFilePath, String sourceFileType, UploadRequestBody.UploadCallbacks listener) {
        File srcFile = new File(sourceFilePath);
        // Single.just starts only after the size check completes, so a failed check skips the team
        // lookup and the upload.
        return checkValidFileSize(tid, srcFile.length())
                .andThen(Single.just(tid))
                .map(teamIndex -> database.getTeam(teamIndex))
                .map(TeamInfo::isPremium)
                .flatMap(isPremium -> {
                    if(isPremium) {
                        if (TextUtils.isEmpty(cloudIndex))
                            return restApi.uploadFileOnRootPremium(tid, srcFile, sourceFileType, listener);
                        else
                            return restApi.uploadFilePremium(tid, cloudIndex, srcFile, sourceFileType, listener);
                    }
                    else {
                        if (TextUtils.isEmpty(cloudIndex))
                            return restApi.uploadFileOnRoot(tid, srcFile, sourceFileType, listener);
                        else
                            return restApi.uploadFile(tid, cloudIndex, srcFile, sourceFileType, listener);
                    }
                });
    }

    public Single<FileInfo> uploadOnCloudDir(long tid, String cloudIndex, String sourceFilePath, String sourceFileType) {
        return uploadOnCloudDir(tid, cloudIndex, sourceFilePath, sourceFileType, null);
    }

    /**
     * Same size check as the cloud upload, then the premium or regular stash endpoint chosen by
     * the team flag.
     */
    public Single<FileInfo> uploadOnStash(long tid, String sourceFilePath, String sourceFileType,
                                          UploadRequestBody.UploadCallbacks progressListener) {
        File srcFile = new File(sourceFilePath);
        Single<FileInfo> data = checkValidFileSize(tid, srcFile.length())
                .andThen(Single.fromCallable(() -> database.getTeam(tid)))
                .map(TeamInfo::isPremium)
                .flatMap(isPremium -> {
                    if(isPremium) {
                        return restApi.uploadFileOnStashPremium(tid, srcFile, sourceFileType, progressListener);
                    }
                    return restApi.uploadFileOnStash(tid, srcFile, sourceFileType, progressListener);
                });
        return data;
    }

    /**
     * Size check first, then a single audio endpoint with the progress listener.
     */
    public Single<FileInfo> uploadOnAudio(long tid, String sourceFilePath, String sourceFileType,
                                          UploadRequestBody.UploadCallbacks progressListener) {
        File srcFile = new File(sourceFilePath);
        Single<FileInfo> data = checkValidFileSize(tid, srcFile.length())
                .andThen(Single.fromCallable(() -> database.getTeam(tid)))
                .map(TeamInfo::isPremium)
                .flatMap(isPremium -> restApi.uploadFileAudio(tid, srcFile, sourceFileType, progressListener));
        return data;
    }

    /**
     * Every listed file's length is summed and the total is checked against both the per-file
     * limit and the quota, so files of 30 and 50 bytes are checked as 80; all files go in one
     * multi-file stash request.
     */
    public Single<Files> uploadMultiOnStash(long tid, String sourceFilePath, String sourceFileType,
                                            UploadRequestBody.UploadCallbacks progressListener, List<NormalFile> fileList) {
        long limitSize = 0;
        List<File> fileSources = new ArrayList<>();

        for(NormalFile item : fileList){
            File newFile = new File(item.filePath);
            fileSources.add(newFile);
            limitSize += newFile.length();
        }
        Single<Files> data = checkValidFileSize(tid, limitSize)
                .andThen(Single.fromCallable(() -> database.getTeam(tid)))
                .map(TeamInfo::isPremium)
                .flatMap(isPremium -> restApi.uploadMultiFileOnStash(tid, fileSources, sourceFileType, progressListener));
        return data;
    }

    public Single<FileInfo> uploadOnStash(long tid, String sourceFilePath, String sourceFileType) {
        return uploadOnStash(tid, sourceFilePath, sourceFileType, null);
    }

    /**
     * The asset is opened only to read its length and closed at once; the size check and premium
     * choice then follow uploadOnStash, with the asset passed to the API by name.
     */
    public Single<FileInfo> uploadAssetOnStash(long tid, String assetName, String outputName, String sourceFileType) {
        Single<FileInfo> data = null;
        try {
            AssetFileDescriptor afd = context.getAssets().openFd(assetName);
            long assetLength = afd.getLength();
            afd.close();
            data = checkValidFileSize(tid, assetLength)
                    .andThen(Single.fromCallable(() -> database.getTeam(tid)))
                    .map(TeamInfo::isPremium)
                    .flatMap(isPremium -> {
                        if(isPremium){
                            return restApi.uploadAssetOnStashPremium(tid, assetName, outputName, sourceFileType);
                        }
                        return restApi.uploadAssetOnStash(tid, assetName, outputName, sourceFileType);
                    });
        } catch (IOException e) {
            // asset could not be opened; null is returned
        }
        return data;
    }

    /**
     * Gives callers access to the shared RestApi and CreateCategoryChat beyond the upload methods.
     */
    public RestApi getRestApi() {
        return restApi;
    }

    public CreateCategoryChat getCreateCategoryChat() {
        return createCategoryChat;
    }
}

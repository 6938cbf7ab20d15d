package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.Read
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class GetFeedReadAndUnreadUsers @Inject constructor(
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository
) : SingleUseCase<GetFeedReadAndUnreadUsers.Result, GetFeedReadAndUnreadUsers.Params> {

    override fun execute(parameter: Params): Single<Result> {
        return getReads(parameter)
            .zipWith(getFeedGroupUserIndices(parameter))
            .map { readAndTotal ->
                val readMap = readAndTotal.first.associateBy { it.user }.toMutableMap()
                val totalMap = readAndTotal.second.associateBy { it.id }.toMutableMap()
                Pair(readMap, totalMap)
            }.flatMap { readAndTotal ->
                val readMap = readAndTotal.first
                val totalMap = readAndTotal.second
                // Readers missing from totalMap are fetched separately. This covers members who
                // left the group and also the feed owner, who was filtered out of totalMap.
                getMightLeftUsers(parameter.teamIndex, readMap, totalMap).map {
                    Triple(readMap, totalMap, it)
                }
            }.map { result ->
                val readMap = result.first
                val totalMap = result.second
                val leftMap = result.third
                val readUsers = arrayListOf<ReadUserInfo>()
                for(entry in readMap) {
                    // Removing matched readers leaves totalMap holding only group members who have
                    // not read; those leftovers become unReads below.
                    val groupUser = totalMap.remove(entry.key)
                    val readUserInfo = if((groupUser != null)) {
                        // Read.created is in seconds and is scaled to milliseconds, e.g. 1500
                        // becomes 1500000.
                        ReadUserInfo(parameter.teamIndex, groupUser, entry.value.created * 1000)
                    } else {
                        val leftUser = leftMap[entry.key]
                        if(leftUser != null) {
                            ReadUserInfo(parameter.teamIndex, leftUser, entry.value.created * 1000)
                        } else {
                            // A reader found in neither map is dropped from the result.
                            null
                        }
                    }
                    readUserInfo?.let {
                        readUsers.add(it)
                    }
                }

                // Sorted after the loop because iterating readMap gives no time order; newest read
                // comes first.
                val reads = readUsers.sortedByDescending { it.created }
                val unReads = totalMap.map {
                    UnReadUserInfo(
                        parameter.teamIndex,
                        it.value
                    )
                }.sortedWith(compareBy({ it.userInfo.unknownUser }, { it.userInfo.name }))
                Result(reads, unReads)
            }
    }

    private fun getFeedGroupUserIndices(parameter: Params): Single<List<SimpleUserInfo>> {
        return feedRepository.getFeedGroupUserIndices(parameter.feedGroupIndex)
            .map {
                // The owner is excluded here so the publisher is never listed as unread.
                it.filter { it != parameter.feedOwnerIndex }
            }.flatMap {
                userRepository.getSimpleUserInfoList(parameter.teamIndex, it)
            }
    }

    private fun getReads(parameter: Params): Single<List<Read>> {
        return feedRepository.getCachedFeedDetailIfExist(parameter.feedIndex).map {
            it.reads
        }
    }

    // looks up readers that are no longer part of the feed group
    private fun getMightLeftUsers(
        teamIndex: Long,
        readMap: Map<Long, Read>,
        totalMap: Map<Long, SimpleUserInfo>
    ) : Single<Map<Long, SimpleUserInfo>> {
        // The list is empty when every reader is still in the group.
        val mightLeftUserIndices = readMap.filter {
            !totalMap.containsKey(it.key)
        }.keys.toList()
        return userRepository.getSimpleUserInfoList(teamIndex, mightLeftUserIndices).map {
            it.associateBy { it.id }
        }
    }

    @Deprecated(
        message = "not a efficient way"
    )
    private fun legacyExecute(parameter: Params): Single<Result> {
        return getReadUsers(parameter)
            .zipWith(getFeedGroupUsers(parameter))
            .map { readAndTotal ->
                val reads = readAndTotal.first
                val readIndices = reads.map { it.userInfo.id }
                val totalGroupUsers = readAndTotal.second.filter { user ->
                    user.id != parameter.feedOwnerIndex // remove feed publisher
                }
                // Readers are matched by user id, and the owner is already removed from
                // totalGroupUsers.
                val unReads =
                    totalGroupUsers.filterNot { readIndices.contains(it.id) }.sortedWith(
                        compareBy({ it.unknownUser }, { it.name })
                    ).map {
                        UnReadUserInfo(
                            parameter.teamIndex,
                            it
                        )
                    }
                Result(reads, unReads)
            }
    }

    private fun getFeedGroupUsers(parameter: Params): Single<MutableList<SimpleUserInfo>> {
        return feedRepository.getFeedGroupUserIndices(parameter.feedGroupIndex)
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { userRepository.getSimpleUserInfo(parameter.teamIndex, it) }
            .collect(
                { mutableListOf() },
                { list, simpleUserInfo -> list.add(simpleUserInfo) })
    }

    private fun getReadUsers(parameter: Params): Single<MutableList<ReadUserInfo>> {
        return feedRepository.getCachedFeedDetailIfExist(parameter.feedIndex)
            .map {
                it.reads.sortedByDescending { read -> read.created }
            }
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { read ->
                // convert seconds to milli-seconds
                userRepository.getSimpleUserInfo(parameter.teamIndex, read.user)
                    .zipWith(Single.fromCallable { read.created * 1000L })
            }.map {
                ReadUserInfo(parameter.teamIndex, it.first, it.second)
            }
            .collect(
                { mutableListOf<ReadUserInfo>() },
                { list, readInfo -> list.add(readInfo) })
    }

    data class Params(
        val teamIndex: Long,
        val feedIndex: Long, // feed index
        val feedGroupIndex: Long, // feed group index
        val feedOwnerIndex: Long // feed publisher index
    )

    data class Result(
        val reads: List<ReadUserInfo>,
        val unReads: List<UnReadUserInfo>
    )

    data class ReadUserInfo(
        val teamIndex: Long,
        val userInfo: SimpleUserInfo,
        val created: Long
    )

    data class UnReadUserInfo(
        val teamIndex: Long,
        val userInfo: SimpleUserInfo
    )
}

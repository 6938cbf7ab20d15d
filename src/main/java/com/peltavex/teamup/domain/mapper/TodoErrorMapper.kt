package com.peltavex.teamup.domain.mapper

import com.peltavex.teamup.data.model.error.MaxUserErrorData
import com.peltavex.teamup.data.todo.TodoDataSource
import com.peltavex.teamup.util.JsonParser
import java.io.IOException
import retrofit2.HttpException

/**
 * Matches are plain substrings of the raw body, tried top to bottom, and the first hit wins. For
 * example, a body holding "13010" maps to 1301. The 1304, 1305 and 1316 branches also need status
 * 404, 403 or 413; with any other status those codes fall through to later checks or return e. For
 * 1316 the body's value field is passed on through toInt.
 */
@Throws(IOException::class)
fun todoErrorMapper(e: HttpException, errorJson: String): Throwable = when {
    // 1301: Inform Insert Error
    errorJson.contains("1301") -> TodoDataSource.TodoError.TodoInformInsertError(e)

    // 1302: Inform Delete Error
    errorJson.contains("1302") -> TodoDataSource.TodoError.TodoInformDeleteError(e)

    // 1303: Inform Update Error
    errorJson.contains("1303") -> TodoDataSource.TodoError.TodoInformUpdateError(e)

    // 1304: Todo Not Found
    e.code() == 404 && errorJson.contains("1304") -> TodoDataSource.TodoError.TodoNotFound(e)

    // 1305: Todo User Is Not Writer Or Assigned
    e.code() == 403 && errorJson.contains("1305") -> TodoDataSource.TodoError.TodoUserIsNotWriterOrAssigned(e)

    // 1306: Todo Only Writer is Allowed
    errorJson.contains("1306") -> TodoDataSource.TodoError.TodoOnlyWriterAllowed(e)

    // 1310: Todo Log Merge On Different Log Index
    errorJson.contains("1310") -> TodoDataSource.TodoError.TodoLogMergeOnDiffLogIdx(e)

    // 1311: Todo Log Merge On Different Todo
    errorJson.contains("1311") -> TodoDataSource.TodoError.TodoLogMergeOnDiffTodo(e)

    // 1312: Todo Log Not Found
    errorJson.contains("1312") -> TodoDataSource.TodoError.TodoLogNotFound(e)

    // 1313: Todo Only Support Manual Log
    errorJson.contains("1313") -> TodoDataSource.TodoError.TodoOnlyManualLogSupported(e)

    // 1314: Todo Only Log Writer Allowed
    errorJson.contains("1314") -> TodoDataSource.TodoError.TodoOnlyLogWriterAllowed(e)

    // 1315: Todo User Update Error
    errorJson.contains("1315") -> TodoDataSource.TodoError.TodoUserUpdateError(e)

    // 1316: Todo User Max Count
    e.code() == 413 && errorJson.contains("1316") -> TodoDataSource.TodoError.TodoUserMaxCount(
        e,
        JsonParser.parse(errorJson, MaxUserErrorData::class.java).value.toInt()
    )

    // Default to Return HttpException
    else -> e
}

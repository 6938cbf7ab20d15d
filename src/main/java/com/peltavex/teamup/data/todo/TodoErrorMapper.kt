package com.peltavex.teamup.data.todo

import com.peltavex.teamup.data.base.ErrorMapper
import com.peltavex.teamup.data.base.ErrorResponse
import retrofit2.HttpException

object TodoErrorMapper : ErrorMapper {
    override fun getErrorCodeRange() = 1301..1316

    override fun map(httpException: HttpException, errorResponse: ErrorResponse): Throwable {
        return when (errorResponse.errorCode) {
            1301 -> TodoDataSource.TodoError.TodoInformInsertError(httpException)
            1302 -> TodoDataSource.TodoError.TodoInformDeleteError(httpException)
            1303 -> TodoDataSource.TodoError.TodoInformUpdateError(httpException)
            1304 -> TodoDataSource.TodoError.TodoNotFound(httpException)
            1305 -> TodoDataSource.TodoError.TodoUserIsNotWriterOrAssigned(httpException)
            1306 -> TodoDataSource.TodoError.TodoOnlyWriterAllowed(httpException)
            1310 -> TodoDataSource.TodoError.TodoLogMergeOnDiffLogIdx(httpException)
            1311 -> TodoDataSource.TodoError.TodoLogMergeOnDiffTodo(httpException)
            1312 -> TodoDataSource.TodoError.TodoLogNotFound(httpException)
            1313 -> TodoDataSource.TodoError.TodoOnlyManualLogSupported(httpException)
            1314 -> TodoDataSource.TodoError.TodoOnlyLogWriterAllowed(httpException)
            1315 -> TodoDataSource.TodoError.TodoUserUpdateError(httpException)
            // Only this code carries extra data: errorResponse.value is converted with toInt() and
            // passed alongside the exception.
            1316 -> TodoDataSource.TodoError.TodoUserMaxCount(httpException, errorResponse.value.toInt())
            else -> httpException
        }
    }
}

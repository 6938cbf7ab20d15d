/*
 * Turns a file link and id into a viewer URL in three SynapDocConvertService steps: request a
 * conversion key, query the conversion status for that key, then build the URL from the converted
 * file id. Non-zero status codes become typed errors on the Single.
 */
package com.peltavex.teamup.solution.documentconvert

import com.peltavex.teamup.domain.SingleUseCase
import io.reactivex.Single

/**
 * document viewer web url 변환
 */
class GetConvertedDocUrl : SingleUseCase<String, GetConvertedDocUrl.Param>  {

    data class Param(
        val fileLink: String,
        val fileId: String
    )

    private val docConvertService =
        SynapDocConvertService()

    override fun execute(param: Param): Single<String> =
        docConvertService.getConvertedDocKey(param.fileLink, param.fileId)
            .flatMap { key -> docConvertService.getDocConvertedStatus(key) }
            .map {
                // Only code 0 yields a URL. For example, code 2 or 54 fails the Single with
                // DocSystemNotSupportFormatError, and code 7 fails it with DocSystemConvertError.
                when (it.htmlErrorCode) {
                    0 -> docConvertService.getDocConvertedUrl(it.convertedFileId)

                    // 54 : 변환하려는 파일 포멧 미지원한다는 오류 코드
                    2, 54 -> throw DocSystemNotSupportFormatError()
                    else -> throw DocSystemConvertError()
                }
            }
}

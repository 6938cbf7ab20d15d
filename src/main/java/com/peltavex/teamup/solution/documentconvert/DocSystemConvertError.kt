/*
 * Error emitted by GetConvertedDocUrl when the conversion status carries an unhandled error code.
 */
package com.peltavex.teamup.solution.documentconvert

class DocSystemConvertError : Exception()

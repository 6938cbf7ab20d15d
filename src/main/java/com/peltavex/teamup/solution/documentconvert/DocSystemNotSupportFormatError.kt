/*
 * Error emitted by GetConvertedDocUrl for conversion status codes 2 and 54.
 */
package com.peltavex.teamup.solution.documentconvert

class DocSystemNotSupportFormatError : Exception()

/*
 * Closed set of search errors; only NoNetwork carries data, its exitView flag, while every other
 * case is a stateless singleton object.
 */
package com.peltavex.teamup.ui.filecollection.search

sealed class Error {
    // true : exit view / false : keep view
    class NoNetwork(val exitView: Boolean) : Error()
    object SaveCloudFailForLimit : Error()
    object NotEnoughQuery : Error()
    object UnSupport : Error()
    object ExpiredFile : Error()
    object TrashFileOpen : Error()
    object EmptyFiles : Error()
    object UnKnown : Error()
}

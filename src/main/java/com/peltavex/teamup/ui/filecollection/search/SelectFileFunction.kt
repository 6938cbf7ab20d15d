/*
 * Action identifiers; getAvailableFunction adds them in its check order, not declaration order.
 */
package com.peltavex.teamup.ui.filecollection.search

enum class SelectFileFunction {
    OPEN,
    DOWNLOAD,
    SAVE_TO_CLOUD,
    DELETE,
    DELETE_PERMANENTLY,
    DELETE_FROM_TRASHCAN,
    RESTORE_FROM_TRASHCAN,
    COPY_TO,
    MOVE_TO,
    SHARE,
    NAVIGATE_TO_FOLDER
}

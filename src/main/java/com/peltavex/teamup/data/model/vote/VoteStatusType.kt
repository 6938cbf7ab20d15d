/*
 * Defines three vote status constants: YES, NO and END.
 */
package com.peltavex.teamup.data.model.vote

enum class VoteStatusType {
    YES, NO, END
}

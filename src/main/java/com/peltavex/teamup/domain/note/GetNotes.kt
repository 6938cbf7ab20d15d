/*
 * Base for note-list use cases whose parameter carries a paging Way and a load count.
 */
package com.peltavex.teamup.domain.note

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.model.note.Note

abstract class GetNotes<T : Note, P : GetNotes.Param> : SingleUseCase<List<T>, P> {

    open class Param(val way: Way, val count: Int)
}

/*
 * Base fragment whose subclasses must report a Boolean from onBack and accept an external
 * FeedGroupClickListener.
 */
package com.peltavex.teamup.ui.feedgroup

import androidx.fragment.app.Fragment

abstract class TypeFeedGroupAbstractFragment : Fragment() {

    abstract fun onBack(): Boolean
    abstract fun setExternalItemClickListener(listener: FeedGroupClickListener)

}

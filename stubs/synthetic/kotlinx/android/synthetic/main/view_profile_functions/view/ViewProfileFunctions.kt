// Stand-in for the Kotlin Android Extensions synthetic views of layout view_profile_functions (plugin-generated, no artifact).
package kotlinx.android.synthetic.main.view_profile_functions.view

import android.view.View
import android.widget.LinearLayout
import com.peltavex.teamup.R

/**
 * Each property finds the LinearLayout with the matching R.id under the receiver view, calling
 * findViewById again on every read.
 */
val View.myChatLayout: LinearLayout get() = findViewById(R.id.myChatLayout)
val View.profileChatLayoutF: LinearLayout get() = findViewById(R.id.profileChatLayoutF)
val View.profileChatLayoutS: LinearLayout get() = findViewById(R.id.profileChatLayoutS)
val View.profileEditLayoutF: LinearLayout get() = findViewById(R.id.profileEditLayoutF)
val View.profileEditLayoutS: LinearLayout get() = findViewById(R.id.profileEditLayoutS)
val View.profileFullFunctionLayout: LinearLayout get() = findViewById(R.id.profileFullFunctionLayout)
val View.profileNoteLayoutF: LinearLayout get() = findViewById(R.id.profileNoteLayoutF)
val View.profilePostLayoutF: LinearLayout get() = findViewById(R.id.profilePostLayoutF)
val View.profilePostLayoutS: LinearLayout get() = findViewById(R.id.profilePostLayoutS)
val View.profileSemiFunctionLayout: LinearLayout get() = findViewById(R.id.profileSemiFunctionLayout)

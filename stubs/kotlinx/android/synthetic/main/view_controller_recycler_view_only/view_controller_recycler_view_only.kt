// Stand-in for the Kotlin Android Extensions properties of layout view_controller_recycler_view_only
// (kotlinx.android.synthetic.main.view_controller_recycler_view_only; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.view_controller_recycler_view_only

import android.app.Activity
import android.support.v7.widget.RecyclerView
import org.welvitra.diary.R

val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!

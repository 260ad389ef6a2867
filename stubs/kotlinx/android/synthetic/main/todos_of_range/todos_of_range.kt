// Stand-in for the Kotlin Android Extensions properties of layout todos_of_range
// (kotlinx.android.synthetic.main.todos_of_range; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.todos_of_range

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import org.welvitra.diary.R

val Fragment.recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!

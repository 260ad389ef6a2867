// Stand-in for the Kotlin Android Extensions properties of layout task_occurrence_entry_view
// (kotlinx.android.synthetic.main.task_occurrence_entry_view; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.task_occurrence_entry_view

import android.support.v4.app.Fragment
import android.widget.ImageButton
import android.widget.TextView
import org.welvitra.diary.R

val Fragment.back: ImageButton get() = view!!.findViewById<ImageButton>(R.id.back)!!
val Fragment.description: TextView get() = view!!.findViewById<TextView>(R.id.description)!!
val Fragment.menu: ImageButton get() = view!!.findViewById<ImageButton>(R.id.menu)!!
val Fragment.occurrenceTitle: TextView get() = view!!.findViewById<TextView>(R.id.occurrenceTitle)!!

// Stand-in for the Kotlin Android Extensions properties of layout progress_view_edit_mode
// (kotlinx.android.synthetic.main.progress_view_edit_mode; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.progress_view_edit_mode

import android.support.v4.app.Fragment
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import org.welvitra.diary.R

val Fragment.back: ImageButton get() = view!!.findViewById<ImageButton>(R.id.back)!!
val Fragment.dateEnded: TextView get() = view!!.findViewById<TextView>(R.id.dateEnded)!!
val Fragment.dateStarted: TextView get() = view!!.findViewById<TextView>(R.id.dateStarted)!!
val Fragment.description: EditText get() = view!!.findViewById<EditText>(R.id.description)!!
val Fragment.setCategories: TextView get() = view!!.findViewById<TextView>(R.id.setCategories)!!
val Fragment.setPeople: TextView get() = view!!.findViewById<TextView>(R.id.setPeople)!!
val Fragment.setTags: TextView get() = view!!.findViewById<TextView>(R.id.setTags)!!
val Fragment.title: EditText get() = view!!.findViewById<EditText>(R.id.title)!!

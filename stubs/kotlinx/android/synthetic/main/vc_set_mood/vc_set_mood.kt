// Stand-in for the Kotlin Android Extensions properties of layout vc_set_mood
// (kotlinx.android.synthetic.main.vc_set_mood; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.vc_set_mood

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import org.welvitra.diary.R

val Fragment.clear: ImageButton get() = view!!.findViewById<ImageButton>(R.id.clear)!!
val Fragment.currentFeels: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.currentFeels)!!
val Fragment.moodLevel: TextView get() = view!!.findViewById<TextView>(R.id.moodLevel)!!
val Fragment.moodLevelsParent: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.moodLevelsParent)!!
val Fragment.newFeel: ImageButton get() = view!!.findViewById<ImageButton>(R.id.newFeel)!!
val Fragment.ok: Button get() = view!!.findViewById<Button>(R.id.ok)!!
val Fragment.searchField: EditText get() = view!!.findViewById<EditText>(R.id.searchField)!!
val Fragment.suggestions: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.suggestions)!!

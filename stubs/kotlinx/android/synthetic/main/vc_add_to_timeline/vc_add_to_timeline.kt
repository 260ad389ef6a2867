// Stand-in for the Kotlin Android Extensions properties of layout vc_add_to_timeline
// (kotlinx.android.synthetic.main.vc_add_to_timeline; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.vc_add_to_timeline

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import org.welvitra.diary.R

val Fragment.addItemParent: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.addItemParent)!!
val Fragment.addPlace: ImageButton get() = view!!.findViewById<ImageButton>(R.id.addPlace)!!
val Fragment.cancel: Button get() = view!!.findViewById<Button>(R.id.cancel)!!
val Fragment.date: TextView get() = view!!.findViewById<TextView>(R.id.date)!!
val Fragment.description: EditText get() = view!!.findViewById<EditText>(R.id.description)!!
val Fragment.mood: TextView get() = view!!.findViewById<TextView>(R.id.mood)!!
val Fragment.ok: Button get() = view!!.findViewById<Button>(R.id.ok)!!
val Fragment.photos: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.photos)!!

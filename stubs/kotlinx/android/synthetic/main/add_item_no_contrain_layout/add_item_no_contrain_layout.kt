// Stand-in for the Kotlin Android Extensions properties of layout add_item_no_contrain_layout
// (kotlinx.android.synthetic.main.add_item_no_contrain_layout; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the fragment's view.
package kotlinx.android.synthetic.main.add_item_no_contrain_layout

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import org.welvitra.diary.R

val Fragment.addButton: ImageButton get() = view!!.findViewById<ImageButton>(R.id.addButton)!!
val Fragment.create_and_add: Button get() = view!!.findViewById<Button>(R.id.create_and_add)!!
val Fragment.currentItems: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.currentItems)!!
val Fragment.done: ImageButton get() = view!!.findViewById<ImageButton>(R.id.done)!!
val Fragment.recycler_view: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycler_view)!!
val Fragment.search_edit_text: EditText get() = view!!.findViewById<EditText>(R.id.search_edit_text)!!

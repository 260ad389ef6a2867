// Stand-in for the Kotlin Android Extensions properties of layout tag_contents_view
// (kotlinx.android.synthetic.main.tag_contents_view; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.tag_contents_view

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageButton
import org.welvitra.diary.R

val Activity.back: ImageButton get() = findViewById<ImageButton>(R.id.back)!!
val Activity.fab: ImageButton get() = findViewById<ImageButton>(R.id.fab)!!
val Activity.recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_view)!!
val Activity.searchField: EditText get() = findViewById<EditText>(R.id.searchField)!!

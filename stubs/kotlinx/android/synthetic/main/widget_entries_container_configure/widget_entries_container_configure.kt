// Stand-in for the Kotlin Android Extensions properties of layout widget_entries_container_configure
// (kotlinx.android.synthetic.main.widget_entries_container_configure; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.widget_entries_container_configure

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import org.welvitra.diary.R

val Activity.activity: TextView get() = findViewById<TextView>(R.id.activity)!!
val Activity.category: TextView get() = findViewById<TextView>(R.id.category)!!
val Activity.create_widget: Button get() = findViewById<Button>(R.id.create_widget)!!
val Activity.itemTitle: TextView get() = findViewById<TextView>(R.id.itemTitle)!!
val Activity.person: TextView get() = findViewById<TextView>(R.id.person)!!
val Activity.place: TextView get() = findViewById<TextView>(R.id.place)!!
val Activity.progress: TextView get() = findViewById<TextView>(R.id.progress)!!
val Activity.tag: TextView get() = findViewById<TextView>(R.id.tag)!!

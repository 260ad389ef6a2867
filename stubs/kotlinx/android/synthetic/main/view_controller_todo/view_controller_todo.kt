// Stand-in for the Kotlin Android Extensions properties of layout view_controller_todo
// (kotlinx.android.synthetic.main.view_controller_todo; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.view_controller_todo

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import org.welvitra.diary.R
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout

/**
 * Every read searches again, with no plugin-style cache, and a missing id throws at once instead
 * of returning null.
 */
val Activity.back: ImageButton get() = findViewById<ImageButton>(R.id.back)!!
val Activity.detailParent: LinearLayout get() = findViewById<LinearLayout>(R.id.detailParent)!!
val Activity.dragDismissFrame: MyElasticDragDismissFrameLayout get() = findViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame)!!
val Activity.edit: ImageButton get() = findViewById<ImageButton>(R.id.edit)!!
val Activity.menu: ImageButton get() = findViewById<ImageButton>(R.id.menu)!!
val Activity.photos: RecyclerView get() = findViewById<RecyclerView>(R.id.photos)!!
val Activity.place: TextView get() = findViewById<TextView>(R.id.place)!!
val Activity.records: RecyclerView get() = findViewById<RecyclerView>(R.id.records)!!
val Activity.recordsTitle: TextView get() = findViewById<TextView>(R.id.recordsTitle)!!
val Activity.reminders: RecyclerView get() = findViewById<RecyclerView>(R.id.reminders)!!
val Activity.repeat: TextView get() = findViewById<TextView>(R.id.repeat)!!
val Activity.schedule: TextView get() = findViewById<TextView>(R.id.schedule)!!
val Activity.textNote: TextView get() = findViewById<TextView>(R.id.textNote)!!
val Activity.textNoteTitle: TextView get() = findViewById<TextView>(R.id.textNoteTitle)!!
val Activity.todoTitle: TextView get() = findViewById<TextView>(R.id.todoTitle)!!
val Activity.viewOnMap: ImageButton get() = findViewById<ImageButton>(R.id.viewOnMap)!!

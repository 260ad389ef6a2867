// Stand-in for the Kotlin Android Extensions properties of layout view_controller_edit_todo
// (kotlinx.android.synthetic.main.view_controller_edit_todo; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.view_controller_edit_todo

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import org.welvitra.diary.R

/**
 * Each read runs findViewById again, with no cache as the plugin keeps, and a missing id throws
 * NullPointerException on the read instead of giving null.
 */
val Activity.addItemParent: LinearLayout get() = findViewById<LinearLayout>(R.id.addItemParent)!!
val Activity.addPhoto: ImageButton get() = findViewById<ImageButton>(R.id.addPhoto)!!
val Activity.discard: ImageButton get() = findViewById<ImageButton>(R.id.discard)!!
val Activity.done: ImageButton get() = findViewById<ImageButton>(R.id.done)!!
val Activity.hideFromMain: LinearLayout get() = findViewById<LinearLayout>(R.id.hideFromMain)!!
val Activity.hideFromMainSwitch: Switch get() = findViewById<Switch>(R.id.hideFromMainSwitch)!!
val Activity.hideFromMainText: TextView get() = findViewById<TextView>(R.id.hideFromMainText)!!
val Activity.photos: RecyclerView get() = findViewById<RecyclerView>(R.id.photos)!!
val Activity.reminders: RecyclerView get() = findViewById<RecyclerView>(R.id.reminders)!!
val Activity.remindersTitle: TextView get() = findViewById<TextView>(R.id.remindersTitle)!!
val Activity.setDays: TextView get() = findViewById<TextView>(R.id.setDays)!!
val Activity.setDaysTitle: TextView get() = findViewById<TextView>(R.id.setDaysTitle)!!
val Activity.setRepeat: TextView get() = findViewById<TextView>(R.id.setRepeat)!!
val Activity.setRepeatUntil: TextView get() = findViewById<TextView>(R.id.setRepeatUntil)!!
val Activity.setRepeatUntilText: TextView get() = findViewById<TextView>(R.id.setRepeatUntilText)!!
val Activity.setTemplate: TextView get() = findViewById<TextView>(R.id.setTemplate)!!
val Activity.setTemplateTitle: TextView get() = findViewById<TextView>(R.id.setTemplateTitle)!!
val Activity.textNote: EditText get() = findViewById<EditText>(R.id.textNote)!!
val Activity.textNoteTitle: TextView get() = findViewById<TextView>(R.id.textNoteTitle)!!
val Activity.timeOfDayEnd: TextView get() = findViewById<TextView>(R.id.timeOfDayEnd)!!
val Activity.timeOfDayEndParent: LinearLayout get() = findViewById<LinearLayout>(R.id.timeOfDayEndParent)!!
val Activity.timeOfDayStart: TextView get() = findViewById<TextView>(R.id.timeOfDayStart)!!
val Activity.timeOfDayStartParent: LinearLayout get() = findViewById<LinearLayout>(R.id.timeOfDayStartParent)!!
val Activity.timeOfDayTitle: TextView get() = findViewById<TextView>(R.id.timeOfDayTitle)!!
val Activity.todoTitle: EditText get() = findViewById<EditText>(R.id.todoTitle)!!

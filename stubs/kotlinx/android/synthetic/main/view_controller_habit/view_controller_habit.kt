// Stand-in for the Kotlin Android Extensions properties of layout view_controller_habit
// (kotlinx.android.synthetic.main.view_controller_habit; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.view_controller_habit

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.ImageButton
import android.widget.TextView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.welvitra.diary.R
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout

/**
 * Nothing is cached here, unlike the plugin: every read searches again, and a missing id throws at
 * once rather than yielding null.
 */
val Activity.back: ImageButton get() = findViewById<ImageButton>(R.id.back)!!
val Activity.calendar: MaterialCalendarView get() = findViewById<MaterialCalendarView>(R.id.calendar)!!
val Activity.dateDescription: TextView get() = findViewById<TextView>(R.id.dateDescription)!!
val Activity.dateTitle: TextView get() = findViewById<TextView>(R.id.dateTitle)!!
val Activity.detailItems: RecyclerView get() = findViewById<RecyclerView>(R.id.detailItems)!!
val Activity.dragDismissFrame: MyElasticDragDismissFrameLayout get() = findViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame)!!
val Activity.goalInfo: TextView get() = findViewById<TextView>(R.id.goalInfo)!!
val Activity.habitTitle: TextView get() = findViewById<TextView>(R.id.habitTitle)!!
val Activity.menu: ImageButton get() = findViewById<ImageButton>(R.id.menu)!!
val Activity.progressInfo: TextView get() = findViewById<TextView>(R.id.progressInfo)!!
val Activity.scheduleInfo: TextView get() = findViewById<TextView>(R.id.scheduleInfo)!!
val Activity.slots: RecyclerView get() = findViewById<RecyclerView>(R.id.slots)!!
val Activity.slotsperDayInfo: TextView get() = findViewById<TextView>(R.id.slotsperDayInfo)!!
val Activity.successCountInfo: TextView get() = findViewById<TextView>(R.id.successCountInfo)!!

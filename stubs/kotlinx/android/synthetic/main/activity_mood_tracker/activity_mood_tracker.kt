// Stand-in for the Kotlin Android Extensions properties of layout activity_mood_tracker
// (kotlinx.android.synthetic.main.activity_mood_tracker; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.activity_mood_tracker

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import org.welvitra.diary.R
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout

/**
 * Each access searches the content view again and throws NullPointerException if the id is absent,
 * unlike the Kotlin Android Extensions plugin, whose properties cache found views per activity and
 * give null for a missing id.
 */
val Activity.activities: RecyclerView get() = findViewById<RecyclerView>(R.id.activities)!!
val Activity.activitiesEmpty: TextView get() = findViewById<TextView>(R.id.activitiesEmpty)!!
val Activity.back: ImageButton get() = findViewById<ImageButton>(R.id.back)!!
val Activity.byMonth: TextView get() = findViewById<TextView>(R.id.byMonth)!!
val Activity.byWeek: TextView get() = findViewById<TextView>(R.id.byWeek)!!
val Activity.byYear: TextView get() = findViewById<TextView>(R.id.byYear)!!
val Activity.dragDismissFrame: MyElasticDragDismissFrameLayout get() = findViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame)!!
val Activity.entries: LinearLayout get() = findViewById<LinearLayout>(R.id.entries)!!
val Activity.entriesCount: TextView get() = findViewById<TextView>(R.id.entriesCount)!!
val Activity.feels: RecyclerView get() = findViewById<RecyclerView>(R.id.feels)!!
val Activity.feelsEmpty: TextView get() = findViewById<TextView>(R.id.feelsEmpty)!!
val Activity.habits: RecyclerView get() = findViewById<RecyclerView>(R.id.habits)!!
val Activity.habitsEmpty: TextView get() = findViewById<TextView>(R.id.habitsEmpty)!!
val Activity.interval: TextView get() = findViewById<TextView>(R.id.interval)!!
val Activity.lineChart: LineChart get() = findViewById<LineChart>(R.id.lineChart)!!
val Activity.next: ImageButton get() = findViewById<ImageButton>(R.id.next)!!
val Activity.notes: LinearLayout get() = findViewById<LinearLayout>(R.id.notes)!!
val Activity.notesCount: TextView get() = findViewById<TextView>(R.id.notesCount)!!
val Activity.photos: RecyclerView get() = findViewById<RecyclerView>(R.id.photos)!!
val Activity.photosEmpty: TextView get() = findViewById<TextView>(R.id.photosEmpty)!!
val Activity.photosTitle: TextView get() = findViewById<TextView>(R.id.photosTitle)!!
val Activity.pieChart: PieChart get() = findViewById<PieChart>(R.id.pieChart)!!
val Activity.previous: ImageButton get() = findViewById<ImageButton>(R.id.previous)!!
val Activity.progresses: RecyclerView get() = findViewById<RecyclerView>(R.id.progresses)!!
val Activity.progressesEmpty: TextView get() = findViewById<TextView>(R.id.progressesEmpty)!!
val Activity.todos: LinearLayout get() = findViewById<LinearLayout>(R.id.todos)!!
val Activity.todosCount: TextView get() = findViewById<TextView>(R.id.todosCount)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.viewAllEntries: TextView get() = findViewById<TextView>(R.id.viewAllEntries)!!
val Activity.viewAllPhotos: TextView get() = findViewById<TextView>(R.id.viewAllPhotos)!!

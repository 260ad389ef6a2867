// Stand-in for the Kotlin Android Extensions properties of layout view_controller_main
// (kotlinx.android.synthetic.main.view_controller_main; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.view_controller_main

import android.app.Activity
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daimajia.numberprogressbar.NumberProgressBar
import org.welvitra.diary.R

/**
 * These getters repeat the lookup on every read, where the plugin caches found views per activity.
 * A missing id throws NullPointerException immediately rather than giving null.
 */
val Activity.activities: LinearLayout get() = findViewById<LinearLayout>(R.id.activities)!!
val Activity.activitiesArrow: ImageView get() = findViewById<ImageView>(R.id.activitiesArrow)!!
val Activity.activitiesContent: RecyclerView get() = findViewById<RecyclerView>(R.id.activitiesContent)!!
val Activity.categories: LinearLayout get() = findViewById<LinearLayout>(R.id.categories)!!
val Activity.categoriesArrow: ImageView get() = findViewById<ImageView>(R.id.categoriesArrow)!!
val Activity.categoriesContent: RecyclerView get() = findViewById<RecyclerView>(R.id.categoriesContent)!!
val Activity.challengeButton: Button get() = findViewById<Button>(R.id.challengeButton)!!
val Activity.challengeCompletedToday: TextView get() = findViewById<TextView>(R.id.challengeCompletedToday)!!
val Activity.challengeProgress: NumberProgressBar get() = findViewById<NumberProgressBar>(R.id.challengeProgress)!!
val Activity.challengeProgressParent: LinearLayout get() = findViewById<LinearLayout>(R.id.challengeProgressParent)!!
val Activity.challengeRemain: TextView get() = findViewById<TextView>(R.id.challengeRemain)!!
val Activity.challengeStatus: TextView get() = findViewById<TextView>(R.id.challengeStatus)!!
val Activity.coordinatorLayout: CoordinatorLayout get() = findViewById<CoordinatorLayout>(R.id.coordinatorLayout)!!
val Activity.people: LinearLayout get() = findViewById<LinearLayout>(R.id.people)!!
val Activity.peopleArrow: ImageView get() = findViewById<ImageView>(R.id.peopleArrow)!!
val Activity.peopleContent: RecyclerView get() = findViewById<RecyclerView>(R.id.peopleContent)!!
val Activity.progresses: LinearLayout get() = findViewById<LinearLayout>(R.id.progresses)!!
val Activity.progressesArrow: ImageView get() = findViewById<ImageView>(R.id.progressesArrow)!!
val Activity.progressesContent: RecyclerView get() = findViewById<RecyclerView>(R.id.progressesContent)!!
val Activity.tags: LinearLayout get() = findViewById<LinearLayout>(R.id.tags)!!
val Activity.tagsArrow: ImageView get() = findViewById<ImageView>(R.id.tagsArrow)!!
val Activity.tagsContent: RecyclerView get() = findViewById<RecyclerView>(R.id.tagsContent)!!

// Stand-in for the Kotlin Android Extensions properties of layout view_controller_edit_habit
// (kotlinx.android.synthetic.main.view_controller_edit_habit; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.view_controller_edit_habit

import android.app.Activity
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import org.welvitra.diary.R

/**
 * Every getter here searches the activity's content again on each read, since nothing is cached as
 * the plugin's synthetic properties do. A missing id throws NullPointerException at the read,
 * whereas the plugin's property returns null and fails only later, where that null is used.
 */
val Activity.addItemParent: LinearLayout get() = findViewById<LinearLayout>(R.id.addItemParent)!!
val Activity.atLeastAfterNumberOfDaysFromTheLastDay: LinearLayout get() = findViewById<LinearLayout>(R.id.atLeastAfterNumberOfDaysFromTheLastDay)!!
val Activity.atLeastAfterNumberOfDaysFromTheLastDayContent: LinearLayout get() = findViewById<LinearLayout>(R.id.atLeastAfterNumberOfDaysFromTheLastDayContent)!!
val Activity.atLeastAfterNumberOfDaysFromTheLastDayRadio: RadioButton get() = findViewById<RadioButton>(R.id.atLeastAfterNumberOfDaysFromTheLastDayRadio)!!
val Activity.atLeastAfterNumberOfDaysFromTheLastDayValueEditText: EditText get() = findViewById<EditText>(R.id.atLeastAfterNumberOfDaysFromTheLastDayValueEditText)!!
val Activity.color: CardView get() = findViewById<CardView>(R.id.color)!!
val Activity.content: LinearLayout get() = findViewById<LinearLayout>(R.id.content)!!
val Activity.decreaseSlotsPerDay: ImageButton get() = findViewById<ImageButton>(R.id.decreaseSlotsPerDay)!!
val Activity.discard: ImageButton get() = findViewById<ImageButton>(R.id.discard)!!
val Activity.done: ImageButton get() = findViewById<ImageButton>(R.id.done)!!
val Activity.endDate: TextView get() = findViewById<TextView>(R.id.endDate)!!
val Activity.endPolicyByEndDate: LinearLayout get() = findViewById<LinearLayout>(R.id.endPolicyByEndDate)!!
val Activity.endPolicyByEndDateContent: LinearLayout get() = findViewById<LinearLayout>(R.id.endPolicyByEndDateContent)!!
val Activity.endPolicyByEndDateRadio: RadioButton get() = findViewById<RadioButton>(R.id.endPolicyByEndDateRadio)!!
val Activity.endPolicyByNumberOfSuccessDays: LinearLayout get() = findViewById<LinearLayout>(R.id.endPolicyByNumberOfSuccessDays)!!
val Activity.endPolicyByNumberOfSuccessDaysContent: LinearLayout get() = findViewById<LinearLayout>(R.id.endPolicyByNumberOfSuccessDaysContent)!!
val Activity.endPolicyByNumberOfSuccessDaysRadio: RadioButton get() = findViewById<RadioButton>(R.id.endPolicyByNumberOfSuccessDaysRadio)!!
val Activity.endPolicyNoEnding: LinearLayout get() = findViewById<LinearLayout>(R.id.endPolicyNoEnding)!!
val Activity.endPolicyNoEndingRadio: RadioButton get() = findViewById<RadioButton>(R.id.endPolicyNoEndingRadio)!!
val Activity.everyNumberOfDays: LinearLayout get() = findViewById<LinearLayout>(R.id.everyNumberOfDays)!!
val Activity.everyNumberOfDaysContent: LinearLayout get() = findViewById<LinearLayout>(R.id.everyNumberOfDaysContent)!!
val Activity.everyNumberOfDaysEverydayRadio: RadioButton get() = findViewById<RadioButton>(R.id.everyNumberOfDaysEverydayRadio)!!
val Activity.everyNumberOfDaysEveryXDaysNumber: EditText get() = findViewById<EditText>(R.id.everyNumberOfDaysEveryXDaysNumber)!!
val Activity.everyNumberOfDaysEveryXDaysRadio: RadioButton get() = findViewById<RadioButton>(R.id.everyNumberOfDaysEveryXDaysRadio)!!
val Activity.everyNumberOfDaysRadio: RadioButton get() = findViewById<RadioButton>(R.id.everyNumberOfDaysRadio)!!
val Activity.fridayCheckBox: CheckBox get() = findViewById<CheckBox>(R.id.fridayCheckBox)!!
val Activity.habitTitle: EditText get() = findViewById<EditText>(R.id.habitTitle)!!
val Activity.increaseSlotsPerDay: ImageButton get() = findViewById<ImageButton>(R.id.increaseSlotsPerDay)!!
val Activity.mondayCheckBox: CheckBox get() = findViewById<CheckBox>(R.id.mondayCheckBox)!!
val Activity.numberOfDaysPerMonthDayStart: EditText get() = findViewById<EditText>(R.id.numberOfDaysPerMonthDayStart)!!
val Activity.numberOfDaysPerPeriod: LinearLayout get() = findViewById<LinearLayout>(R.id.numberOfDaysPerPeriod)!!
val Activity.numberOfDaysPerPeriodContent: LinearLayout get() = findViewById<LinearLayout>(R.id.numberOfDaysPerPeriodContent)!!
val Activity.numberOfDaysPerPeriodIntervalEditText: EditText get() = findViewById<EditText>(R.id.numberOfDaysPerPeriodIntervalEditText)!!
val Activity.numberOfDaysPerPeriodNumberEditText: EditText get() = findViewById<EditText>(R.id.numberOfDaysPerPeriodNumberEditText)!!
val Activity.numberOfDaysPerPeriodRadio: RadioButton get() = findViewById<RadioButton>(R.id.numberOfDaysPerPeriodRadio)!!
val Activity.numberOfDaysPerPeriodTypeSpinner: Spinner get() = findViewById<Spinner>(R.id.numberOfDaysPerPeriodTypeSpinner)!!
val Activity.numberOfDaysPerWeekStartDaySpinner: Spinner get() = findViewById<Spinner>(R.id.numberOfDaysPerWeekStartDaySpinner)!!
val Activity.numberOfSuccess: EditText get() = findViewById<EditText>(R.id.numberOfSuccess)!!
val Activity.onSomeDaysOfTheWeek: LinearLayout get() = findViewById<LinearLayout>(R.id.onSomeDaysOfTheWeek)!!
val Activity.onSomeDaysOfTheWeekContent: LinearLayout get() = findViewById<LinearLayout>(R.id.onSomeDaysOfTheWeekContent)!!
val Activity.onSomeDaysOfTheWeekRadio: RadioButton get() = findViewById<RadioButton>(R.id.onSomeDaysOfTheWeekRadio)!!
val Activity.saturdayCheckBox: CheckBox get() = findViewById<CheckBox>(R.id.saturdayCheckBox)!!
val Activity.setSlotReminders: RecyclerView get() = findViewById<RecyclerView>(R.id.setSlotReminders)!!
val Activity.slotsPerDay: TextView get() = findViewById<TextView>(R.id.slotsPerDay)!!
val Activity.startDate: TextView get() = findViewById<TextView>(R.id.startDate)!!
val Activity.sundayCheckBox: CheckBox get() = findViewById<CheckBox>(R.id.sundayCheckBox)!!
val Activity.thursdayCheckBox: CheckBox get() = findViewById<CheckBox>(R.id.thursdayCheckBox)!!
val Activity.tuesdayCheckBox: CheckBox get() = findViewById<CheckBox>(R.id.tuesdayCheckBox)!!
val Activity.wednesdayCheckBox: CheckBox get() = findViewById<CheckBox>(R.id.wednesdayCheckBox)!!

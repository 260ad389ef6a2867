/*
 * Wraps the platform date and time picker dialogs as RxJava Maybe sources and builds the custom
 * due time, repeat and reminder dialogs on top of them. Each picker signals success when the user
 * sets a value and completes when the dialog is dismissed, and pickDateAndTime chains pickDate
 * into a time dialog through flatMap. The custom dialogs keep their choices in local variables
 * that view listeners and RxBinding subscriptions update, and only the OK action reads them.
 * showIntervalText renders a start date on a button according to the chosen interval type.
 */
package org.welvitra.diary.android

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Maybe
import org.welvitra.diary.R
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.LocalTime
import org.welvitra.diary.appcore.entity.support.TodoIntervalType as IntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval
import org.welvitra.diary.appcore.extensionFunction.startDateOfWeek
import org.welvitra.diary.appcore.extensionFunction.toDateTimeDate
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.DateTimeFormatter
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.pointCursorToEnd
import org.joda.time.DateTime
import java.util.Calendar

 object DateAndTimePicker {
    /**
     * If the date dialog is dismissed without a choice, pickDate completes empty, so flatMap never
     * opens the time dialog. The time dialog starts at the default's hour and minute (for example
     * 14:30) and uses 24-hour mode unless Android.is12HourFormat is true.
     */
    fun pickDateAndTime(context: Context, default: DateTime = DateTime()): Maybe<DateTime> = pickDate(context, default.toDateTimeDate()).flatMap {
        date ->
        Maybe.create<DateTime> {
            emitter ->
            val timePickerDialog = TimePickerDialog(
                    context,
                    TimePickerDialog.OnTimeSetListener {
                        _, hour, minute ->
                        emitter.onSuccess(date.toDateTime(LocalTime(hour, minute)))
                    },
                    default.hourOfDay, default.minuteOfHour, !Android.is12HourFormat
            )
            // Dismissal also happens after a time is set. A Maybe emitter ignores onComplete once
            // onSuccess has run, so the picked value stands. Dismissing without setting a time
            // yields an empty result.
            timePickerDialog.setOnDismissListener { emitter.onComplete() }
            timePickerDialog.show()
        }
    }

    /**
     * Same time dialog as in pickDateAndTime, without the date step, and it emits the bare hour
     * and minute.
     */
    fun pickTime(context: Context, default: LocalTime = LocalTime(DateTime())): Maybe<LocalTime> = Maybe.create<LocalTime> {
        emitter ->
        val timePickerDialog = TimePickerDialog(
               context,
               TimePickerDialog.OnTimeSetListener {
                   _, hour, minute ->
                   emitter.onSuccess(LocalTime(hour, minute))
               },
               default.hourOfDay, default.minuteOfHour, !Android.is12HourFormat
        )
        timePickerDialog.setOnDismissListener { emitter.onComplete() }
        timePickerDialog.show()
    }

    fun pickDate(context: Context, default: DateTimeDate = DateTimeDate()): Maybe<DateTimeDate> = Maybe.create<DateTimeDate> {
        emitter ->
        val datePickerDialog = DatePickerDialog(
                context,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                   val time = DateTime(Calendar.getInstance().apply { set(year, month, dayOfMonth) })
                    // The Calendar starts from the current instant, and only year, month and day
                    // are replaced. DatePickerDialog and Calendar both use zero-based months, so
                    // the month passes through unchanged.
                    emitter.onSuccess(DateTimeDate(time))
                },
                default.dateMidNight.toGregorianCalendar().get(Calendar.YEAR),
                default.dateMidNight.toGregorianCalendar().get(Calendar.MONTH),
                default.dateMidNight.toGregorianCalendar().get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.setOnDismissListener { emitter.onComplete() }
        // Set before show() so the calendar grid opens with the week start taken from the user
        // preference.
        datePickerDialog.datePicker.firstDayOfWeek = if (DI.preference.weekStartSunday) Calendar.SUNDAY else Calendar.MONDAY
        datePickerDialog.show()
    }

    /**
     * intervalLength defaults to 1. Only the NoSpecify choice passes 0.
     */
    data class DueTimeResult(val dateStart: DateTimeDate, val intervalType: IntervalType, val intervalLength: Int = 1)
    /**
     * Every action signals the same emitter, and whichever of onSuccess or onComplete arrives
     * first decides the result, because later signals are ignored. The three date actions
     * subscribe to pickDate, so dismissing that nested date dialog sends nothing from that path.
     */
    fun pickDueTime(activity: FragmentActivity): Maybe<DueTimeResult> = Maybe.create {
        emitter ->
        val actions = mutableListOf<DialogAction>(
                DialogAction("No specify"){
                    // NoSpecify still carries a date, today's, with length 0.
                    emitter.onSuccess(DueTimeResult(DateTimeDate.today(), IntervalType.NoSpecify, 0))
                },
                DialogAction("Pick a date"){
                    pickDate(activity).subscribe {
                        date ->
                        emitter.onSuccess(DueTimeResult(date, IntervalType.Days))
                    }
                },
                DialogAction("Pick a week"){
                    pickDate(activity).subscribe {
                        date ->
                        emitter.onSuccess(DueTimeResult(date.startDateOfWeek(), IntervalType.Weeks))
                    }
                },
                DialogAction("Pick a month"){
                    pickDate(activity).subscribe {
                        date ->
                        emitter.onSuccess(DueTimeResult(date.startOfMonth(), IntervalType.Months))
                    }
                },
                DialogAction(textId = R.string.custom_button){
                    setCustomDueTime(activity){
                        result ->
                        emitter.onSuccess(result)
                    }
                }
        )
        Dialog.actionOnItemDialog(activity, "Choose time type", actions){emitter.onComplete()}
    }

    /**
     * Choices live in the three local variables until OK is pressed, and Cancel discards them. The
     * start is normalized at OK time rather than when it is picked. For example, if a user picks a
     * Wednesday and then switches the spinner to Weeks, the result carries the start of that
     * Wednesday's week.
     */
    fun setCustomDueTime(activity: FragmentActivity, onResult: (DueTimeResult) -> Unit) {
        var start = DateTimeDate()
        var intervalType: IntervalType = IntervalType.Days
        var length: Int = 1
        val customView = Dialog.customView(activity, Android.getString(R.string.due_time), R.layout.dialog_custom_due_time,
                DialogAction(textId = R.string.ok){
                    val resultStart = when (intervalType) {
                        IntervalType.Weeks -> start.startDateOfWeek()
                        IntervalType.Months -> start.startOfMonth()
                        else -> start
                    }
                    onResult(DueTimeResult(resultStart, intervalType, length))
                }, DialogAction(R.string.cancel){}).customView!!

        // The customView!! above throws if the dialog returns no view, so these lookups assume the
        // dialog_custom_due_time layout was inflated.
        val startTextView = customView.find<TextView>(R.id.startText)
        val startValueButton = customView.find<Button>(R.id.startValueButton)
        val lengthTextView = customView.find<EditText>(R.id.lengthCount)
        val lengthTypeSpinner = customView.find<Spinner>(R.id.lengthTypeSpinner)

        pointCursorToEnd(lengthTextView)
        startValueButton.text = start.formatSimple()
        startValueButton.onClick {
            // The button shows the picked date formatted for the current interval type, but start
            // keeps the raw date so that a later type change can reformat it.
            pickDate(activity).subscribe { element ->
                showIntervalText(intervalType, element, startValueButton)
                start = element
            }
        }

        lengthTextView.textChanges().subscribe {
            // Text that does not parse as an Int, including an empty field, keeps the previous
            // length. For example, typing "12" sets 12, and then clearing the field leaves 12.
            length = it.toString().toIntOrNull() ?: length
        }

        // The listener below handles only positions 0, 1 and 2, so any entry in this array past
        // the third would throw when selected.
        lengthTypeSpinner.adapter = ArrayAdapter.createFromResource(activity, R.array.due_time_type, android.R.layout.simple_spinner_dropdown_item)

        lengthTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Each branch updates the label above the button and returns the new type, which
                // the OK action reads.
                intervalType = when (position) {
                    0 -> {
                        startTextView.text = Android.getString(R.string.date_start)
                        IntervalType.Days
                    }
                    1 -> {
                        startTextView.text = Android.getString(R.string.week_start)
                        IntervalType.Weeks
                    }
                    2 -> {
                        startTextView.text = Android.getString(R.string.month_start)
                        IntervalType.Months
                    }
                    else -> throw IllegalArgumentException("Get intervalType on selection: $position")
                }
                // Only the button text changes. start keeps the raw picked date, and the OK
                // action normalizes it for Weeks and Months.
                showIntervalText(intervalType, start, startValueButton)
            }

        }
    }

    /**
     * Length and type are seeded from currentInterval, so pressing OK without edits rebuilds an
     * interval from the same two values through fromInt.
     */
    fun setCustomRepeat(
            activity: FragmentActivity,
            currentInterval: TodoRepeatInterval,
            onResult: (TodoRepeatInterval) -> Unit) {
        var length = currentInterval.length
        var typeInt = currentInterval.typeIntValue
        val customView = Dialog.customView(activity, Android.getString(R.string.set_repeat), R.layout.dialog_custom_repeat,
                DialogAction(textId = R.string.ok){
                    onResult(TodoRepeatInterval.fromInt(typeInt, length))
                }, DialogAction.cancel()).customView!!
        val lengthTextView = customView.find<EditText>(R.id.lengthCount)
        val lengthTypeSpinner = customView.find<Spinner>(R.id.lengthTypeSpinner)

        pointCursorToEnd(lengthTextView)
        // As in setCustomDueTime, unparsable or empty text keeps the last valid length.
        lengthTextView.textChanges().subscribe {
            length = it.toString().toIntOrNull() ?: length
        }

        // This reuses the due time array, so spinner positions line up with the three cases
        // handled below.
        lengthTypeSpinner.adapter = ArrayAdapter.createFromResource(activity, R.array.due_time_type, android.R.layout.simple_spinner_dropdown_item)

        lengthTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                typeInt = when (position) {
                    0 -> 2
                    1 -> 3
                    2 -> 4
                    else -> throw IllegalArgumentException("Get intervalType on selection: $position")
                }

            }

        }
    }

    /**
     * Weeks shows a one-week interval that starts at the week start of the given date, and Months
     * shows only the month. Any other type leaves the button text as it was.
     */
    private fun showIntervalText(type: IntervalType, date: DateTimeDate, button: Button) {
        when (type) {
            IntervalType.Days -> button.text = date.formatSimple()
            IntervalType.Weeks -> button.text = DateTimeFormatter.interval(date.startDateOfWeek(), TodoSectionInterval(IntervalType.Weeks, 1))
            IntervalType.Months -> button.text = DateTimeFormatter.month(date)
            else -> {}
        }
    }

    /**
     * The defaults are 20 minutes, 2 hours and 2 days. reminderType selects which of the three
     * counts the OK action wraps, and an unknown value falls back to minutes.
     */
    fun setCustomReminder(activity: FragmentActivity, onResult: (TodoReminder) -> Unit) {
        var minutesBefore: Int = 20
        var hoursBefore: Int = 2
        var daysBefore: Int = 2
        var reminderType = "minutesBefore"

        val customView = Dialog.customView(activity, getString(R.string.set_reminder), R.layout.dialog_custom_reminder,
                DialogAction.ok {
                    val reminder = when (reminderType) {
                        "minutesBefore" -> TodoReminder.MinutesBefore(minutesBefore)
                        "hoursBefore" -> TodoReminder.HoursBefore(hoursBefore)
                        "daysBefore" -> TodoReminder.DaysBefore(daysBefore)
                        else -> TodoReminder.MinutesBefore(minutesBefore)
                    }
                    onResult(reminder)
                }, DialogAction.cancel()).customView!!

        val minutesBeforeRadioButton = customView.find<RadioButton>(R.id.minutesBeforeRadioButton)
        val minutesBeforeEditText = customView.find<EditText>(R.id.minutesBeforeEditText)
        val hoursBeforeRadioButton = customView.find<RadioButton>(R.id.hoursBeforeRadioButton)
        val hoursBeforeEditText = customView.find<EditText>(R.id.hoursBeforeEditText)
        val daysBeforeRadioButton = customView.find<RadioButton>(R.id.daysBeforeRadioButton)
        val daysBeforeEditText = customView.find<EditText>(R.id.daysBeforeEditText)

        // Checked before the subscriptions below. skipInitialValue drops the state each button has
        // at subscribe time, so only later changes run the handlers.
        minutesBeforeRadioButton.isChecked = true

        // The buttons are made mutually exclusive by hand: checking one unchecks the other two.
        // filter { it } ignores those uncheck events, so the handlers do not re-enter each other's
        // bodies.
        minutesBeforeRadioButton.checkedChanges().skipInitialValue().filter { it }.subscribe {
            hoursBeforeRadioButton.isChecked = false
            daysBeforeRadioButton.isChecked = false
            reminderType = "minutesBefore"
        }
        hoursBeforeRadioButton.checkedChanges().skipInitialValue().filter { it }.subscribe {
            minutesBeforeRadioButton.isChecked = false
            daysBeforeRadioButton.isChecked = false
            reminderType = "hoursBefore"
        }
        daysBeforeRadioButton.checkedChanges().skipInitialValue().filter { it }.subscribe {
            minutesBeforeRadioButton.isChecked = false
            hoursBeforeRadioButton.isChecked = false
            reminderType = "daysBefore"
        }

        // Blank text is filtered out and keeps the previous value. Text that fails to parse, such
        // as an overflowing "99999999999", resets the count to 20 rather than keeping the previous
        // value.
        minutesBeforeEditText.textChanges().skipInitialValue().filter { it.isNotBlank() }.subscribe {
            minutesBefore = try {
                it.toString().toInt()
            } catch (ex: NumberFormatException) {
                20
            }
        }
        // Same parsing rule as the minutes field, with 2 as the fallback for text that does not
        // parse.
        hoursBeforeEditText.textChanges().skipInitialValue().filter { it.isNotBlank() }.subscribe {
            hoursBefore = try {
                it.toString().toInt()
            } catch (ex: NumberFormatException) {
                2
            }
        }
        // Same parsing rule again, falling back to 2 days.
        daysBeforeEditText.textChanges().skipInitialValue().filter { it.isNotBlank() }.subscribe {
            daysBefore = try {
                it.toString().toInt()
            } catch (ex: NumberFormatException) {
                2
            }
        }
    }

 }

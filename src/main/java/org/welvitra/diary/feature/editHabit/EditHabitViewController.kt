/*
 * Drives the screen for creating or editing a habit, with views bound through Kotlin synthetic
 * accessors. The screen is started with an Intent from newHabit or editHabit, and getInjector
 * reads that Intent's bundle to build its dependencies. User input leaves the screen as
 * EditHabitEvent values, either passed straight to fireEvent or emitted by the observables from
 * mapViewEventsToObservables. Each EditHabitViewState then comes back through render, which can
 * rebind every widget from the state's params in bindParams. Only the schedule and end-policy
 * radios are also changed locally, before the state arrives.
 */
package org.welvitra.diary.feature.editHabit

import entity.support.habit.HabitEndPolicy
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.transition.AutoTransition
import android.support.transition.TransitionManager
import android.view.ViewGroup
import android.widget.LinearLayout

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.itemSelections
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.Observable

import kotlinx.android.synthetic.main.view_controller_edit_habit.*

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.HabitSlot
import org.welvitra.diary.appcore.entity.habit.PeriodType
import org.welvitra.diary.appcore.entity.habit.WeekDay
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.screen.itemPicker.ItemsPickerViewController
import org.welvitra.diary.screen.note.EditorButtonsHelper
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setupAdapter
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toStringColor
import org.welvitra.diary.utils.extensionFunction.visible

class EditHabitViewController: BaseActivity<EditHabitViewState, EditHabitCoordinator, EditHabitEvent, EditHabitInjector, EditHabitInjectorHolder>() {
    /**
     * Builds the Dagger graph from the launch bundle. The !! on newItem throws if the flag was
     * never written. The id is passed as is, so it can be null for a new habit, because newHabit
     * never sets it.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): EditHabitInjector = DaggerEditHabitInjector.builder()
            .userScopeInjector(userScopeInjector)
            .editHabitModule(EditHabitModule(userScopeInjector, bundle.newItem!!, bundle.id))
            .build()

    override fun inject(injector: EditHabitInjector) {
        injector.inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the current habit id under the same "id" key that getInjector reads as bundle.id,
        // before the base class saves its own state.
        outState.id = viewState.habit.id
        super.onSaveInstanceState(outState)
    }

    override val layoutRes: Int = R.layout.view_controller_edit_habit
    override val injectorHolderClass: Class<EditHabitInjectorHolder> = EditHabitInjectorHolder::class.java

    private lateinit var editorButtonsHelper: EditorButtonsHelper
    /**
     * One row per HabitSlot, created by SetSlotReminderViewHolder. The rows are refilled from
     * params.slots on each bindParams, and their reminder actions are forwarded in setupViews.
     */
    private val slotRemindersAdapter = MyAdapter<HabitSlot>(viewHolderFactory = { parent, _ -> SetSlotReminderViewHolder(parent) })

    /**
     * Kept in Monday-to-Sunday order because bindParams pairs each position with
     * WeekDay.fromInt(index). Reordering the list would tick the wrong days.
     */
    internal val weekdays by lazyFast {
        listOf(mondayCheckBox,
                tuesdayCheckBox,
                wednesdayCheckBox,
                thursdayCheckBox,
                fridayCheckBox,
                saturdayCheckBox,
                sundayCheckBox)
    }

    /**
     * Each triple holds a schedule option's clickable header row, its settings panel and the
     * schedule type they stand for. bindParams uses it to show the selected panel and to hide the
     * other options.
     */
    private val scheduleTypeContents: List<Triple<LinearLayout, ViewGroup, HabitSchedule.Type>> by lazyFast {
        listOf(
                Triple(everyNumberOfDays, everyNumberOfDaysContent, HabitSchedule.Type.EVERY_NUMBER_OF_DAYS),
                Triple(onSomeDaysOfTheWeek, onSomeDaysOfTheWeekContent, HabitSchedule.Type.DAYS_OF_THE_WEEK),
                Triple(numberOfDaysPerPeriod, numberOfDaysPerPeriodContent, HabitSchedule.Type.NUMBER_OF_DAYS_PER_PERIOD),
                Triple(atLeastAfterNumberOfDaysFromTheLastDay, atLeastAfterNumberOfDaysFromTheLastDayContent, HabitSchedule.Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY)
        )
    }
    /**
     * Pairs each schedule radio with its type, so bindParams can check exactly the radio that
     * matches params.scheduleType.
     */
    private val scheduleTypeRadios by lazyFast {
        listOf(
                everyNumberOfDaysRadio to HabitSchedule.Type.EVERY_NUMBER_OF_DAYS,
                onSomeDaysOfTheWeekRadio to HabitSchedule.Type.DAYS_OF_THE_WEEK,
                numberOfDaysPerPeriodRadio to HabitSchedule.Type.NUMBER_OF_DAYS_PER_PERIOD,
                atLeastAfterNumberOfDaysFromTheLastDayRadio to HabitSchedule.Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY
        )
    }

    /**
     * Only the two end policies with settings have a panel. NO_ENDING has none, so choosing it
     * hides both panels.
     */
    private val endPolicyContents by lazyFast {
        listOf(
                endPolicyByEndDateContent to HabitEndPolicy.Type.BY_END_DATE,
                endPolicyByNumberOfSuccessDaysContent to HabitEndPolicy.Type.NUMBER_OF_SUCCESS
        )
    }
    private val endPolicyRadios by lazyFast {
        listOf(
                endPolicyNoEndingRadio to HabitEndPolicy.Type.NO_ENDING,
                endPolicyByEndDateRadio to HabitEndPolicy.Type.BY_END_DATE,
                endPolicyByNumberOfSuccessDaysRadio to HabitEndPolicy.Type.NUMBER_OF_SUCCESS
        )
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    /**
     * Each flag is checked on its own, so one state can rebind the fields, close the screen and
     * raise the dialog all at once. The dialog cannot be dismissed by tapping outside it; OK fires
     * MarkAsNotFinishedEvent and Cancel only closes it.
     */
    override fun render(state: EditHabitViewState) {
        with(state) {
            if (renderContent) bindParams(params)
            if (finished) finishAfterTransition()
            if (notifyHabitEnded) {
                Dialog.notify(this@EditHabitViewController, R.string.this_habit_is_finished, R.string.this_habit_is_finished_ask_for_marking_as_not_finished,
                        DialogAction.ok { fireEvent(MarkAsNotFinishedEvent) },
                        DialogAction.cancel(),
                        cancelable = false)
            }
        }
    }

    /**
     * Copies every value from params into the widgets. Text set here goes through the same
     * EditText watchers that mapViewEventsToObservables listens to, so the filters there still
     * apply to it.
     */
    private fun bindParams(params: EditHabitParams) {
        params.apply {
            habitTitle.setText(title)
            habitTitle.clearFocus()

            startDate.text = dateStart.formatSimpleDateWithYear()
            endDate.text = endPolicyEndDate.formatSimpleDateWithYear()
            everyNumberOfDaysEveryXDaysNumber.setText(everyNumberOfDays_NumberOfDays.toString())
            numberOfDaysPerPeriodNumberEditText.setText(numberOfDaysPerPeriod_NumberOfDays.toString())
            // The period spinner holds two entries, Week at index 0 and Month at index 1, in the
            // same order as the list given to setupAdapter.
            numberOfDaysPerPeriodTypeSpinner.setSelection(if (numberOfDaysPerPeriod_PeriodType == PeriodType.Week) 0 else 1)
            // One offset feeds two widgets: a 0-based weekday index for the week spinner and a
            // 1-based day of the month for the text field. For example, offset 4 selects Friday in
            // the spinner and shows "5" in the month field.
            numberOfDaysPerWeekStartDaySpinner.setSelection(numberOfDaysPerPeriod_StartDateOffset)
            numberOfDaysPerMonthDayStart.setText((numberOfDaysPerPeriod_StartDateOffset + 1).toString())
            numberOfDaysPerPeriodIntervalEditText.setText(numberOfDaysPerPeriod_Interval.toString())
            atLeastAfterNumberOfDaysFromTheLastDayValueEditText.setText(atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays.toString())
            numberOfSuccess.setText(endPolicyNumber.toString())

            slotsPerDay.text = slots.size.toString()

            // Color.parseColor throws IllegalArgumentException if params.color is not a colour
            // string it understands.
            this@EditHabitViewController.color.setCardBackgroundColor(Color.parseColor(color))

            slotRemindersAdapter.updateData(slots.toAdapterItems())

            // Gives the reminder list a fixed height of 48dp per slot, so 3 slots make it 144dp,
            // converted to pixels by Android.dpToPixel. With zero slots the list collapses to
            // height 0.
            setSlotReminders.layoutParams = setSlotReminders.layoutParams.apply {
                height = Android.dpToPixel(48) * params.slots.size
            }

            loge { "EditHabitViewController bindParams: $params" }

            scheduleTypeRadios.forEach {
                it.first.isChecked = it.second == params.scheduleType
            }

            // show or hide start day of week or month based on period type
            when (params.numberOfDaysPerPeriod_PeriodType) {
                PeriodType.Week -> {
                    numberOfDaysPerWeekStartDaySpinner.visible()
                    numberOfDaysPerMonthDayStart.invisible()
                }
                PeriodType.Month -> {
                    numberOfDaysPerWeekStartDaySpinner.gone()
                    numberOfDaysPerMonthDayStart.visible()
                }
            }

            // Animates the panel changes below over 150 ms. beginDelayedTransition must run before
            // the visibility changes so that it records them.
            val transition = AutoTransition().apply {
                duration = 150
            }
            TransitionManager.beginDelayedTransition(content, transition)
            scheduleTypeContents.forEach {
                it.second.visible(it.third == params.scheduleType)
                // When editing an existing habit, the header and panel of every other schedule
                // type are hidden. Nothing in this class shows them again, so the schedule type
                // can only be chosen while the habit is new.
                if (!viewState.isNew && it.third != params.scheduleType) {
                    it.first.gone()
                    it.second.gone()
                }
            }

            endPolicyRadios.forEach {
                it.first.isChecked = it.second == params.endPolicyType
            }
            endPolicyContents.forEach {
                it.first.visible(it.second == params.endPolicyType)
            }

            // A day is ticked when its WeekDay value, built from the checkbox position (0 for
            // Monday through 6 for Sunday), is in params.scheduleWeekDays.
            weekdays.forEachIndexed { index, checkBox ->
                checkBox.isChecked = params.scheduleWeekDays.contains(WeekDay.fromInt(index))
            }
            // A count of 1 checks "every day" and anything above 1 checks "every X days". A count
            // of 0 or less leaves both radios unchecked.
            everyNumberOfDaysEverydayRadio.isChecked = everyNumberOfDays_NumberOfDays == 1
            everyNumberOfDaysEveryXDaysRadio.isChecked = everyNumberOfDays_NumberOfDays > 1

        }
    }

    override fun setupViews() {
        done.onClick {
            // A title of only whitespace also counts as blank, so the save event is not fired and
            // a notice is shown instead.
            if (habitTitle.text.isBlank()) {
                Dialog.notifySimple(this, null, getString(R.string.title_is_empty))
            } else {
                fireEvent(DoneEditingAndSaveEvent)
            }

        }

        discard.onClick {
            handleDiscard()
        }

        setSlotReminders.layoutManager = LinearLayoutManagerWrapper(this)
        setSlotReminders.adapter = slotRemindersAdapter

        editorButtonsHelper = EditorButtonsHelper(addItemParent)

        increaseSlotsPerDay.onClick {
            fireEvent(IncreaseSlotsPerDayEvent)
        }
        decreaseSlotsPerDay.onClick {
            fireEvent(DecreaseSlotsPerDayEvent)
        }

        // Each child of the weekday row gets a toggle action that carries its position among the
        // children.
        for (index in 0 until onSomeDaysOfTheWeekContent.childCount) {
            onSomeDaysOfTheWeekContent.getChildAt(index).onClick(WeekdayToggleAction(index, this))
        }

        // The labels are given in Week, Month order to match the index mapping used in bindParams
        // and in the itemSelections stream.
        numberOfDaysPerPeriodTypeSpinner.setupAdapter(listOf(getString(R.string.week), getString(R.string.month)))
        val dayStrings = listOf(R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday,
                R.string.friday, R.string.saturday, R.string.sunday).map { getString(it) }
        numberOfDaysPerWeekStartDaySpinner.setupAdapter(dayStrings)

        // date picker
        endDate.onClick {
            // The end-date picker opens 66 days after today, and the start-date picker opens on
            // today. The picked date is sent as an event, and the label changes only when a new
            // state is rendered.
            DateAndTimePicker.pickDate(this, DateTimeDate().plusDays(66)).subscribe {
                fireEvent(EndPolicyEndDateChangedEvent(it))
            }
        }
        startDate.onClick {
            DateAndTimePicker.pickDate(this, DateTimeDate()).subscribe {
                fireEvent(DateStartChangedEvent(it))
            }
        }

        color.onClick {
            // Opens the colour picker on the current colour from viewState.params. The chosen
            // colour is turned back into a colour string before SetColorEvent is fired.
            ColorPickerViewController.newInstantNoPremiumRequired(null, Color.parseColor(viewState.params.color)).start(this)
                    .subscribe {
                        fireEvent(SetColorEvent(it.toStringColor()))
                    }
        }

        addToAutoDispose(
                editorButtonsHelper.onAddItemRequest().map {
                    // Pairs the requested model with the habit's current items of that kind, so
                    // the picker starts with them already selected. Any other model throws, which
                    // ends this stream with an error.
                    when (it) {
                        ProgressModel -> viewState.habit.progresses to it
                        TagModel -> viewState.habit.tags to it
                        CategoryModel -> viewState.habit.categories to it
                        PersonModel -> viewState.habit.people to it
                        ActivityModel -> viewState.habit.activities to it
                        else -> throw IllegalArgumentException("editorButtonHelper")
                    }
                }.subscribe { (existingItems, model) ->
                    ItemsPickerViewController.start(this, existingItems, model as EntityModel<out DetailItem>)
                            .subscribe {
                                fireEvent(SetDetailItemsEvent(model, it))
                            }
                },

                slotRemindersAdapter.onItemAction().subscribe {
                    when (it) {
                        is SetSlotReminderViewHolder.SetReminderTime -> {
                            // adapterPosition is the row index, so it also indexes params.slots,
                            // from which the adapter was last filled.
                            fireEvent(SetSlotReminderTimeEvent(it.adapterPosition, it.time))
                        }
                        is SetSlotReminderViewHolder.ClearReminderTime -> {
                            fireEvent(ClearSlotReminderTimeEvent(it.adapterPosition))
                        }
                    }
                }
        )
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out EditHabitEvent>> {
        // RxBinding's textChanges and itemSelections emit the current value as soon as they are
        // subscribed. skipInitialValue drops that first value so that no event is fired when the
        // screen first subscribes.
        return arrayListOf(
                habitTitle.textChanges().skipInitialValue().map { TitleFieldChangedEvent(it.toString()) },

                everyNumberOfDays.clicks().doOnNext {
                    // The radio is set right away on click, before any new state is rendered.
                    // Clearing all four first keeps only one schedule radio checked.
                    clearScheduleRadios()
                    everyNumberOfDaysRadio.isChecked = true
                }.map { ScheduleTypeChangedEvent(HabitSchedule.Type.EVERY_NUMBER_OF_DAYS) },

                onSomeDaysOfTheWeek.clicks().doOnNext {
                    clearScheduleRadios()
                    onSomeDaysOfTheWeekRadio.isChecked = true
                }.map { ScheduleTypeChangedEvent(HabitSchedule.Type.DAYS_OF_THE_WEEK) },

                numberOfDaysPerPeriod.clicks().doOnNext {
                    clearScheduleRadios()
                    numberOfDaysPerPeriodRadio.isChecked = true
                }.map { ScheduleTypeChangedEvent(HabitSchedule.Type.NUMBER_OF_DAYS_PER_PERIOD) },

                atLeastAfterNumberOfDaysFromTheLastDay.clicks().doOnNext {
                    clearScheduleRadios()
                    atLeastAfterNumberOfDaysFromTheLastDayRadio.isChecked = true
                }.map { ScheduleTypeChangedEvent(HabitSchedule.Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY) },


                everyNumberOfDaysEverydayRadio.clicks().doOnNext {
                    // Choosing "every day" always sends a count of 1, whatever is typed in the
                    // X-days field.
                    everyNumberOfDaysEveryXDaysRadio.isChecked = false
                }.map { ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent(1) },


                everyNumberOfDaysEveryXDaysRadio.clicks().doOnNext {
                    everyNumberOfDaysEverydayRadio.isChecked = false
                }.filter {
                    everyNumberOfDaysEveryXDaysNumber.text.isPositiveNumber()
                }.map {
                    ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent(everyNumberOfDaysEveryXDaysNumber.text.toString().toInt())
                },
                everyNumberOfDaysEveryXDaysNumber.textChanges().skipInitialValue().filter {
                    // Typing only changes the count while "every X days" is selected, so edits
                    // made under "every day" do not override the count of 1.
                    everyNumberOfDaysEveryXDaysRadio.isChecked && it.isPositiveNumber()
                }.map {
                    ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent(everyNumberOfDaysEveryXDaysNumber.text.toString().toInt())
                },
                numberOfDaysPerPeriodTypeSpinner.itemSelections().skipInitialValue().map {
                    NumberOfDayPerPeriodPeriodTypeChangedEvent(if (it == 0) PeriodType.Week else PeriodType.Month)
                },

                numberOfDaysPerWeekStartDaySpinner.itemSelections().skipInitialValue().map {
                    // The spinner position is used directly as the offset, 0 for Monday through 6
                    // for Sunday.
                    NumberOfDayPerPeriodStartDateOffsetChangedEvent(it)
                },

                numberOfDaysPerPeriodNumberEditText.textChanges().skipInitialValue().filter {
                    it.isPositiveNumber()
                }.map { NumberOfDayPerPeriodNumberChangedEvent(it.toString().toInt()) },

                numberOfDaysPerMonthDayStart.textChanges().skipInitialValue().filter {
                    it.isPositiveNumber()
                }.map { NumberOfDayPerPeriodStartDateOffsetChangedEvent(it.toString().toInt() - 1) },

                atLeastAfterNumberOfDaysFromTheLastDayValueEditText.textChanges().skipInitialValue().filter {
                    it.isPositiveNumber()
                }.map { AtLeaseNumberChangedEvent(it.toString().toInt()) },

                numberOfDaysPerPeriodIntervalEditText.textChanges().skipInitialValue().filter {
                    it.isPositiveNumber()
                }.map { NumberOfDayPerPeriodIntervalChangedEvent(it.toString().toInt()) },

                endPolicyNoEnding.clicks().map { EndPolicyTypeChangedEvent(HabitEndPolicy.Type.NO_ENDING) },

                endPolicyByEndDate.clicks().map { EndPolicyTypeChangedEvent(HabitEndPolicy.Type.BY_END_DATE) },

                endPolicyByNumberOfSuccessDays.clicks().map { EndPolicyTypeChangedEvent(HabitEndPolicy.Type.NUMBER_OF_SUCCESS) },

                numberOfSuccess.textChanges().skipInitialValue().filter {
                    it.isPositiveNumber()
                }.map { EndPolicyNumberOfSuccessChangedEvent(it.toString().toInt()) }

        )
    }

    private fun CharSequence.isPositiveNumber(): Boolean {
        // toIntOrNull gives null for empty text, non-digits and values outside the Int range. So
        // "", "abc" and "0" all fail, while "007" passes as 7.
        val int = toString().toIntOrNull()
        return int != null && int > 0
    }

    private fun clearScheduleRadios() {
        everyNumberOfDaysRadio.isChecked = false
        onSomeDaysOfTheWeekRadio.isChecked = false
        numberOfDaysPerPeriodRadio.isChecked = false
        atLeastAfterNumberOfDaysFromTheLastDayRadio.isChecked = false
    }

    /**
     * Always returns true, so the back press is consumed here and goes through the same
     * confirmation as the discard button.
     */
    override fun handleBackPress(): Boolean {
        handleDiscard()
        return true
    }

    private fun handleDiscard() {
        // For a new habit the confirmation leads to DeleteEvent. For an existing habit it just
        // closes the screen, and no event is sent to store the edits.
        if (viewState.isNew) {
            Dialog.confirmDelete(this, {fireEvent(DeleteEvent)})
        } else {
            Dialog.confirmDiscard(this, {finishAfterTransition()})
        }
    }

    override fun handleError(error: Throwable) {
        // Errors are logged and shown to the user.
        loge { "EditHabitViewController handleError: $error" }
        // Shows the error's message, or its toString when the message is null, so the dialog never
        // has empty text.
        Dialog.notifySimple(this, null, error.message ?: error.toString())
    }

    companion object {
        /**
         * Typed bundle properties stored under fixed keys. The same keys are read back by
         * getInjector and written by onSaveInstanceState.
         */
        private var Bundle.newItem by BundleDelegate.Boolean("newItem")
        private var Bundle.id by BundleDelegate.String("id")
        private var Bundle.container by BundleDelegate.Parcelable<ItemParcelable>("container")

        fun newHabit(context: Context, container: Item<out Entity>? = null): Intent {
            val args = Bundle().apply {
                newItem = true
                // Stores only the container's model type and id as a parcelable, or null when
                // there is no container.
                this.container = if (container != null) ItemParcelable(container.modelType, container.id) else null
            }
            return createIntent(context, args)
        }

        /**
         * Marks the launch as an edit and stores the habit id that getInjector passes to
         * EditHabitModule.
         */
        fun editHabit(context: Context, id: String): Intent {
            val args = Bundle().apply {
                newItem = false
                this.id = id
            }
            return createIntent(context, args)
        }

        /**
         * Both factory methods come through here, so their arguments always arrive as the Intent's
         * extras.
         */
        private fun createIntent(context: Context, args: Bundle): Intent {
            return Intent(context, EditHabitViewController::class.java).apply {
                putExtras(args)
            }
        }
    }
}

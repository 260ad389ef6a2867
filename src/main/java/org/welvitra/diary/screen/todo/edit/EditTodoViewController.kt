package org.welvitra.diary.screen.todo.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.Observable

import java.io.FileNotFoundException
import java.util.ArrayList

import kotlinx.android.synthetic.main.view_controller_edit_todo.*

import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.useCase.SectionIntervalLargerThanRepeatIntervalException
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval
import org.welvitra.diary.appcore.entity.todo.TodoType
import org.welvitra.diary.appcore.extensionFunction.daysCountFromNow
import org.welvitra.diary.appcore.extensionFunction.format
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.screen.todo.edit.AddPhotosEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.AddReminderEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.DeleteEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.DiscardEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.DoneEditingAndSaveEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoParams
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoViewState
import org.welvitra.diary.appcore.presentation.screen.todo.edit.HideFromMainToggleEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.RemovePhotoEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.SaveTodoEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.SetDetailItemsEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.SetPlaceEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.SetTemplateEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.SetTimeOfDayEndEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.SetTimeOfDayStartEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.SetTodoTypeEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.TextNoteFieldChangedEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.TitleFieldChangedEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.ToggleReminderEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.UITodoReminder
import org.welvitra.diary.appcore.presentation.screen.todo.edit.UpdateDateEndEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.UpdateRepeatIntervalEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.UpdateSectionIntervalEvent
import org.welvitra.diary.business.toParcelable
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.photoPicker.PhotoPickerViewController
import org.welvitra.diary.feature.photoPicker.PhotosPickerAction
import org.welvitra.diary.feature.photos.UIPhotoViewHolder
import org.welvitra.diary.feature.placePicker.PlacePickerHelper
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.itemPicker.ItemsPickerViewController
import org.welvitra.diary.screen.note.EditorButtonsHelper
import org.welvitra.diary.screen.pickTemplate.PickTemplateViewController
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.DateTimeFormatter
import org.welvitra.diary.utils.extensionFunction.asString
import org.welvitra.diary.utils.extensionFunction.getNewItemInfo
import org.welvitra.diary.utils.extensionFunction.getSuccessCreationMessage
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.makeIntent
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.setNewItemInfo
import org.welvitra.diary.utils.extensionFunction.setViewsGone
import org.welvitra.diary.utils.extensionFunction.setViewsVisible
import org.welvitra.diary.utils.extensionFunction.setupHorizontal
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.toastLong
import org.welvitra.diary.utils.extensionFunction.visible
import org.welvitra.diary.utils.extensionFunction.injector
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.joda.time.Period

/**
 * The activity keeps no copy of the edited data. It reads viewState when handling clicks and
 * changes data only by firing events, so every edit has to go through an event type.
 */
class EditTodoViewController : BaseActivity<EditTodoViewState, EditTodoCoordinator, EditTodoEvent, EditTaskInjector, EditTaskInjectorHolder>() {
    override val layoutRes: Int = R.layout.view_controller_edit_todo

    override val injectorHolderClass: Class<EditTaskInjectorHolder> = EditTaskInjectorHolder::class.java
    private lateinit var editorButtonsHelper: EditorButtonsHelper
    private lateinit var placePickerHelper: PlacePickerHelper
    /**
     * Reminder cards use stable ids. The add-reminder view is attached to this adapter as a footer
     * in bindView, not as a data item.
     */
    private val remindersAdapter = MyAdapter<UITodoReminder>(viewHolderFactory = { parent, _ ->
        UITodoReminderViewHolder(parent.inflateView(R.layout.item_ui_todo_reminder))
    }, hasStableIds = true)
    /**
     * Photo thumbnails use stable ids, and render updates them with the state's diff instead of a
     * full reload.
     */
    private val photosAdapter = MyAdapter<UIPhoto>(viewHolderFactory = { parent, _ ->
        UIPhotoViewHolder(parent.inflateView(R.layout.item_photo_remain_ratio))
    }, hasStableIds = true)

    /**
     * This is lateinit, so it must be set in bindView before setupViews attaches its click
     * handler. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var addReminder: View

    override fun bindView(viewsProvider: BaseViewsProvider) {
        // The footer is inflated against the parent view and added to the adapter before the base
        // binding runs. That way the footer exists before any reminder data arrives.
        addReminder = viewsProvider.parentView.inflateView(R.layout.item_ui_todo_reminder_add_reminder)
        remindersAdapter.addFooter(addReminder)
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        editorButtonsHelper = EditorButtonsHelper(addItemParent)
        placePickerHelper = PlacePickerHelper(this)

        reminders.setupHorizontal(remindersAdapter)
        photos.setupHorizontal(photosAdapter)
        if (viewState.isToWrite() == true) {
            setViewsGone(timeOfDayTitle, timeOfDayStartParent, timeOfDayEndParent, remindersTitle, reminders, textNoteTitle, textNote, addPhoto)
            setViewsVisible(setTemplateTitle, setTemplate)
        } else {
            setViewsVisible(timeOfDayTitle, timeOfDayStartParent, timeOfDayEndParent, remindersTitle, reminders, textNoteTitle, textNote, addPhoto)
            setViewsGone(setTemplateTitle, setTemplate)
        }
        addReminder.onClick {
            // A reminder needs both premium and a start time. Non-premium users get the upgrade
            // dialog, and without timeOfDayFrom only a toast is shown, so no picker opens.
            if (PreferenceImpl.isPremium) {
                if (viewState.params.timeOfDayFrom == null) {
                    showStartTimeRequiredMessage()
                } else {
                    // The picked reminder is wrapped as a UITodoReminder with its flag set to true
                    // before it is sent as AddReminderEvent.
                    DateAndTimePicker.setCustomReminder(this) { fireEvent(AddReminderEvent(UITodoReminder(it, true))) }
                }
            } else Dialog.upgradeToPremiumSimple(this)
        }
        done.onClick {
            val titleText = todoTitle.text

            when {
                // isBlank also rejects titles made only of whitespace. The dialog replaces the
                // save, so no DoneEditingAndSaveEvent is fired in that case.
                titleText.isBlank() -> Dialog.notifySimple(this, null, getString(R.string.title_is_empty))
                else -> {
                    fireEvent(DoneEditingAndSaveEvent)
                }
            }
        }
        discard.onClick {
            discardOrDelete()
        }
        setDays.onClick {
            DateAndTimePicker.pickDueTime(this)
                    .subscribe {
                        fireEvent(UpdateSectionIntervalEvent(it.dateStart, TodoSectionInterval(it.intervalType, it.intervalLength)))
                    }
        }
        timeOfDayStart.onClick {
            DateAndTimePicker.pickTime(this).subscribe {
                fireEvent(SetTimeOfDayStartEvent(it))
            }
        }
        timeOfDayEnd.onClick {
            DateAndTimePicker.pickTime(this).subscribe {
                fireEvent(SetTimeOfDayEndEvent(it))
            }
        }

        // Every subscription in this call is handed to addToAutoDispose, while the plain onClick
        // handlers above are not.
        addToAutoDispose(
                photosAdapter.onItemAction()
                        .subscribe { action ->
                            when (action) {
                                is ItemAction.Click -> {
                                    Navigator.viewPhotos(this, viewState.todo as HasPhoto, action.adapterPosition)
                                }
                                is ItemAction.LongClick -> {
                                    // A long press asks for confirmation first, and only then
                                    // fires RemovePhotoEvent for that item's photo.
                                    Dialog.confirmDelete(this) {
                                        fireEvent(RemovePhotoEvent(action.item.photo))
                                    }
                                }
                            }
                        },

                setRepeat.clicks()
                        .subscribe {
                            if (viewState.isNew()) {
                                if (viewState.isTimeNoSpecify()) Dialog.notify(this, null, getString(R.string.please_set_the_time_first), DialogAction(R.string.ok) {})
                                else showRepeatOptions()
                            } else {
                                toast(R.string.can_not_change_repeat)
                            }
                        },

                setRepeatUntil.clicks()
                        .subscribe {
                            // The chosen date becomes the repeat's end date. renderParams shows it
                            // under setRepeatUntil, which is visible only for repeating types.
                            DateAndTimePicker.pickDate(this).subscribe {
                                fireEvent(UpdateDateEndEvent(it))
                            }
                        },

                remindersAdapter.onItemAction().subscribe {
                    // Only taps are handled here. They toggle the reminder for premium users, and
                    // other item actions are ignored.
                    when (it) {
                        is ItemAction.Click -> {
                            if (PreferenceImpl.isPremium) {
                                fireEvent(ToggleReminderEvent(it.item))
                            } else Dialog.upgradeToPremiumSimple(this)
                        }
                    }
                },

                // the todo is saved first so the picked photos can be attached to it
                editorButtonsHelper.onAddPhotoRequest()
                        .doOnNext {
                            // doOnNext runs before the subscriber for each request. So
                            // SaveTodoEvent is fired even when the premium check below then shows
                            // the upgrade dialog.
                            fireEvent(SaveTodoEvent)
                        }
                        .subscribe {
                            if (PreferenceImpl.isPremium) {
                                PhotoPickerViewController.start(this, viewState.todo.toItem(), null)
                                        .subscribe { action ->
                                            when (action) {
                                                is PhotosPickerAction.AddPhotos -> fireEvent(AddPhotosEvent(action.photos))
                                                is PhotosPickerAction.RemovePhoto -> fireEvent(RemovePhotoEvent(action.photo))
                                            }
                                        }
                            } else Dialog.upgradeToPremiumSimple(this)
                        },

                editorButtonsHelper.onAddItemRequest()
                        .subscribe { type ->
                            val currentItems = viewState.params.getDetailItems(type)
                            // The picker starts from the detail items of the requested type that
                            // are already stored. Its result replaces that list through
                            // SetDetailItemsEvent.
                            ItemsPickerViewController.start(this, currentItems, type)
                                    .subscribe {
                                        fireEvent(SetDetailItemsEvent(type, it))
                                    }
                        },

                // the place picker is only opened once the location permission is granted
                editorButtonsHelper.onAddPlaceRequest()
                        .flatMap { _ ->
                            injector.permissionHelper().requestLocation()
                                    .filter { it.success }
                                    .toObservable()
                        }
                        .subscribe {
                            // The picker is seeded with the current place, if there is one. The
                            // chosen place comes back through onAddPlace below, not through this
                            // subscription.
                            placePickerHelper.start(viewState.params.place, null)
                        },

                placePickerHelper.onAddPlace()
                        .subscribe {
                            fireEvent(SetPlaceEvent(it))
                        }
        )

        setTemplate.onClick {
            // The picker is created fresh on each tap, and its result stream is subscribed before
            // the dialog is shown, so the picked template's id reaches SetTemplateEvent.
            PickTemplateViewController.newInstance()
                    .let { controller ->
                        controller.onPickingResult()
                                .subscribe { fireEvent(SetTemplateEvent(it.id)) }
                        controller.show(supportFragmentManager, "pickTemplate")
                    }
        }
        hideFromMain.onClick {
            // Hiding from the main screen is allowed only when detail items exist. Otherwise a
            // toast explains why, and the switch state is left to render.
            if (viewState.params.hasDetailItems) fireEvent(HideFromMainToggleEvent)
            else toast(R.string.can_not_hide_from_main_screen_explain)
        }
    }

    private fun discardOrDelete() {
        if (viewState.isNew()) Dialog.confirmDelete(this) {
            fireEvent(DeleteEvent)
        }
        else Dialog.confirmDiscard(this, {
            finishAfterTransition()
        })
    }

    private fun showRepeatOptions() {
        // listOfNotNull drops each preset that would repeat more often than the section interval.
        // "Does not repeat" and "custom" are always listed.
        Dialog.actionOnItemDialog(this, getString(R.string.set_repeat), listOfNotNull<DialogAction>(
                DialogAction(R.string.does_not_repeat) { fireEvent(SetTodoTypeEvent(TodoType.OneTime)) },
                TodoRepeatInterval.Days(1).let { if (isRepeatWithinSectionInterval(it.period)) it else null }?.let {
                    DialogAction(R.string.repeat_option_daily) { fireEvent(UpdateRepeatIntervalEvent(it)) }
                },
                TodoRepeatInterval.Weeks(1).let { if (isRepeatWithinSectionInterval(it.period)) it else null }?.let {
                    DialogAction(R.string.repeat_option_weekly) { fireEvent(UpdateRepeatIntervalEvent(it)) }
                },
                TodoRepeatInterval.Months(1).let { if (isRepeatWithinSectionInterval(it.period)) it else null }?.let {
                    DialogAction(R.string.repeat_option_monthly) { fireEvent(UpdateRepeatIntervalEvent(it)) }
                },
                DialogAction(R.string.custom) {
                    // The custom dialog is seeded with the current repeat interval, and its result
                    // goes through the same UpdateRepeatIntervalEvent as the presets.
                    DateAndTimePicker.setCustomRepeat(this, viewState.params.repeat_repeatInterval) {
                        fireEvent(UpdateRepeatIntervalEvent(it))
                    }
                }
        ))
    }

    /**
     * Compares the day counts that daysCountFromNow gives for the repeat period and for the
     * section interval. For example, with a section interval of 3 days, daily gives 1 < 3 and is
     * dropped, while weekly gives 7 >= 3 and is kept. The section interval must convert to a
     * period, or the !! throws.
     */
    private fun isRepeatWithinSectionInterval(period: Period): Boolean {
        return period.daysCountFromNow() >= viewState.params.todoSectionInterval.toPeriod()!!.daysCountFromNow()
    }

    /**
     * skipInitialValue drops the text that textChanges emits on subscription, so only later edits
     * become field-changed events.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out EditTodoEvent>> {
        return arrayListOf(
                todoTitle.textChanges().skipInitialValue().map { TitleFieldChangedEvent(it.toString()) },
                textNote.textChanges().skipInitialValue().map { TextNoteFieldChangedEvent(it.toString()) }
        )
    }

    /**
     * A blank title discards with a toast, and any other title saves. It always returns true, and
     * closing the screen is left to render's finished flag.
     */
    override fun handleBackPress(): Boolean {
        when {
            todoTitle.text.isBlank() -> {
                toast(R.string.cannot_save_blank_item)
                fireEvent(DiscardEvent)
            }
            else -> fireEvent(DoneEditingAndSaveEvent)
        }

        return true
    }

    /**
     * The steps run in a fixed order. Content is drawn only when both renderContent and
     * initialized are set, the creation message appears whenever dueTimeMessage is non-null, and
     * the photo list changes only when photosUpdated is set.
     */
    override fun render(state: EditTodoViewState) {
        if (state.renderContent && state.initialized) renderParams(state.params)
        state.dueTimeMessage?.let { toastLong(getSuccessCreationMessage(viewState.todo)) }
        if (state.finished) finishAfterTransition()
        if (state.photosUpdated) {
            // The photo list is hidden when empty, so an empty list leaves no blank strip.
            photosAdapter.updateData(state.photos.toAdapterItems(), state.photosDiff)
            photos.visible(state.photos.isNotEmpty())
        }
        if (state.notifyStartTimeIsNeeded) showStartTimeRequiredMessage()
    }

    private fun showStartTimeRequiredMessage() {
        toast(R.string.please_set_the_time_start_first)
    }

    private fun renderParams(params: EditTodoParams) {
        (viewState.isNew() || viewState.todo.isOneTimeTodo()).let {
            setDaysTitle.visible(it)
            setDays.visible(it)
        }
        todoTitle.setText(params.title)
        // setText would otherwise leave focus, and with it the keyboard, on the title after each
        // render.
        todoTitle.clearFocus()
        setDays.text = DateTimeFormatter.interval(params.dateStart, params.todoSectionInterval)
        // A missing start or end time shows "..." in place of a formatted time.
        timeOfDayStart.text = params.timeOfDayFrom?.format() ?: "..."
        timeOfDayEnd.text = params.timeOfDayTo?.format() ?: "..."
        // A blank note is skipped rather than written, so it never overwrites text already in the
        // field.
        params.textNote.takeIf { it.isNotBlank() }?.let { textNote.setText(it) }

        if (params.type == TodoType.OneTime) {
            setRepeat.text = getString(R.string.does_not_repeat)
            setRepeatUntilText.gone()
            setRepeatUntil.gone()
        } else {
            // For repeating types, an end date that has not been set shows the "time not
            // specified" string.
            setRepeat.text = params.repeat_repeatInterval.asString()
            setRepeatUntilText.visible()
            setRepeatUntil.visible()
            setRepeatUntil.text = params.dateEnd?.formatSimpleDateWithYear() ?: getString(R.string.time_no_specify)
        }

        // The switch mirrors the stored visibility. The label is enabled only when detail items
        // exist, which matches the rule in the hideFromMain click handler.
        hideFromMainSwitch.isChecked = params.visibility == Visibility.HiddenFromMain
        hideFromMainText.isEnabled = params.hasDetailItems

        setTemplate.visible(params.sectionType == ToWrite)
        // The template title is fetched with a blocking repository call during render. It falls
        // back to "no template" when no template is set or the lookup returns null.
        setTemplate.text = params.template?.let { repositories.templates.getBlocking(it)?.title }
                ?: getString(R.string.no_template)
        remindersAdapter.updateData(params.uiTodoReminders.toAdapterItems())
    }

    /**
     * Only the two known errors become toasts. Any other throwable is rethrown from here.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            SectionIntervalLargerThanRepeatIntervalException -> {
                toast(R.string.cannot_larger_than_repeat_interval)
            }
            is FileNotFoundException -> {
                toast("Can't open file")
            }
            else -> throw error
        }
    }

    /**
     * The bundle values are unpacked in the order EditTodoModule expects. newItem and isToWrite
     * are forced with !!, so every intent that reaches this screen must carry both.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): EditTaskInjector {
        return DaggerEditTaskInjector.builder()
                .userScopeInjector(userScopeInjector)
                .editTodoModule(EditTodoModule(
                        userScopeInjector,
                        bundle.id,
                        CheckToFinish,
                        intent.getNewItemInfo(),
                        // 0 means no start date was passed
                        bundle.dateStart.takeIf { it != 0L },
                        bundle.newItem!!,
                        bundle.isToWrite!!
                ))
                .build()
    }

    override fun inject(injector: EditTaskInjector) {
        injector.inject(this)
    }

    companion object {
        /**
         * These extension properties store typed values in a Bundle under fixed string keys. The
         * factories below write them and getInjector reads them back.
         */
        private var Bundle.newItem by BundleDelegate.Boolean("newItem")
        private var Bundle.isToWrite by BundleDelegate.Boolean("isToWrite")
        private var Bundle.id by BundleDelegate.String("id")
        private var Bundle.dateStart by BundleDelegate.Long("dateStart")

        fun newTodo(context: Context, newItemInfo: NewItemInfo? = null, dateStart: Long? = null, todoId: String? = null): Intent = createIntent(context, Bundle().apply {
            id = todoId
            newItem = true
            setNewItemInfo(newItemInfo?.toParcelable())
            dateStart?.let { this.dateStart = it }
        })

        /**
         * Opens a new to-write item with a caller-supplied id, and sets no start date and no
         * new-item info.
         */
        fun newToWriteInAdvance(context: Context, id: String): Intent = createIntent(context, Bundle().apply {
            newItem = true
            isToWrite = true
            this.id = id
        })

        /**
         * Opens an existing item. newItem is written explicitly as false so the repeat and delete
         * paths treat it as existing.
         */
        fun editTodo(context: Context, id: String, isToWrite: Boolean): Intent = createIntent(context, Bundle().apply {
            this.isToWrite = isToWrite
            this.newItem = false
            this.id = id
        })

        /**
         * Every factory goes through this, so the intent always targets this activity with the
         * built bundle.
         */
        private fun createIntent(context: Context, bundle: Bundle): Intent =
                EditTodoViewController::class.java.makeIntent(context, bundle)
    }
}

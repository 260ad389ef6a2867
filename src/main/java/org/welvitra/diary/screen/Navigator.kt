package org.welvitra.diary.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import kotlin.LazyThreadSafetyMode
import org.welvitra.diary.R
import org.welvitra.diary.android.AppEvent
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.UnsupportedException
import org.welvitra.diary.appcore.component.factory.ActivityFactory
import org.welvitra.diary.appcore.component.factory.ProgressFactory
import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteItemModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.QuickEntryPhotosAndMoodHolderHelper
import org.welvitra.diary.business.toParcelable
import org.welvitra.diary.feature.editEntriesContainer.progress.EditProgressViewController
import org.welvitra.diary.feature.editHabit.EditHabitViewController
import org.welvitra.diary.feature.habit.HabitViewController
import org.welvitra.diary.feature.habitsList.HabitsListViewController
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.screen.allNotes.AllNotesViewController
import org.welvitra.diary.screen.allPhotos.AllPhotosViewController
import org.welvitra.diary.screen.allTemplates.AllTemplatesViewController
import org.welvitra.diary.screen.allTodoSections.AllTodoSectionsViewController
import org.welvitra.diary.screen.calendar.CalendarViewController
import org.welvitra.diary.screen.detailItem.DetailItemViewController
import org.welvitra.diary.screen.detailItemsList.DetailItemsListScreenViewController
import org.welvitra.diary.screen.encryption.EncryptionViewController
import org.welvitra.diary.screen.entriesCollection.EntriesCollectionViewController
import org.welvitra.diary.screen.entriesCollection.addToTimeline.AddToTimelineViewController
import org.welvitra.diary.screen.entriesGroup.EntriesGroupViewController
import org.welvitra.diary.screen.note.NoteViewController
import org.welvitra.diary.screen.photosViewer.PhotosViewerView
import org.welvitra.diary.screen.place.mapView.MapViewViewController
import org.welvitra.diary.screen.remindersList.RemindersListViewController
import org.welvitra.diary.screen.reorder.ReorderViewController
import org.welvitra.diary.screen.search.SearchViewController
import org.welvitra.diary.screen.settings.account.AccountSettingsViewController
import org.welvitra.diary.screen.statistics.StatisticsViewController
import org.welvitra.diary.screen.template.TemplateViewController
import org.welvitra.diary.screen.todo.edit.EditTodoViewController
import org.welvitra.diary.screen.todo.edit.NewToWriteViewController
import org.welvitra.diary.screen.todo.edit.NewToWriteViewsProvider
import org.welvitra.diary.screen.todo.view.TodoViewController
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getFeel
import org.welvitra.diary.utils.extensionFunction.getHabitRecord
import org.welvitra.diary.utils.extensionFunction.getNoteItem
import org.welvitra.diary.utils.extensionFunction.getRepositories
import org.welvitra.diary.utils.extensionFunction.getTodoSection
import org.welvitra.diary.utils.extensionFunction.launchActivityIntent
import org.welvitra.diary.utils.extensionFunction.makeIntent
import org.welvitra.diary.utils.extensionFunction.startActivityWithTransaction

object Navigator {
    /**
     * Resolved from the user-scope injector on first access; LazyThreadSafetyMode.NONE does no
     * locking, so that first access is expected on a single thread.
     */
    private val appEventRL: PublishRelay<AppEvent> by lazy(LazyThreadSafetyMode.NONE) {
        org.welvitra.diary.MyApplication.getContext().userScopeInjector.appEvent()
    }

    /**
     * Dispatches on the runtime type of item.model; the first matching branch wins, and any model
     * not listed throws UnsupportedException naming the model type.
     */
    fun openItem(context: Context, item: Item<out Entity>) {
        when (item.model) {
            is EntryModel -> openEntries(context, QuerySpec(byIds = arrayListOf(item.id)), item.id)
            is ProgressModel -> openProgress(context, item.id)
            is TagModel -> openTag(context, item.id)
            is CategoryModel -> openDetailItem(context, CategoryModel, item.id)
            is ActivityModel -> openActivity(context, item.id)
            is PlaceModel -> openDetailItem(context, PlaceModel, item.id)
            is PersonModel -> openDetailItem(context, PersonModel, item.id)
            is NoteModel -> openNote(context, item.id)
            is NoteItemModel -> getNoteItem(item.id)?.note?.run {
                // A note item opens its parent note; if the item or its note reference is null,
                // the safe call chain skips opening and nothing happens.
                openNote(context, this)
            }
            is TodoModel -> openTodo(context, item.id)
            is TodoSectionModel -> getTodoSection(item.id)?.todo?.run {
                openTodo(context, this)
            }
            is HabitRecordModel -> getHabitRecord(item.id)?.habit?.run {
                // A habit record opens its habit with the default month, because habit() is called
                // without a month argument.
                habit(context, this)
            }
            is FeelModel -> {
                // A feel has no screen of its own, so it opens the group of entries tagged with
                // it; the title falls back to an empty string when the feel cannot be loaded.
                val spec = QuerySpec.itemsOf(item.model, item.id)
                openEntriesGroup(context, spec, getFeel(item.id)?.title ?: "")
            }
            else -> throw UnsupportedException(info = "open item for ${item.modelType}")
        }
    }

    fun reminders(context: Context) {
        // The reminders list is opened through the transition helper using the controller's own
        // intent factory.
        context.startActivityWithTransaction(RemindersListViewController.openIntent(context))
    }

    fun search(context: Context, defaultItemOf: Item<out DetailItem>? = null) {
        // Uses plain startActivity rather than the transition helper; the optional detail item is
        // passed straight through to the search controller.
        context.startActivity(SearchViewController.start(context, defaultItemOf))
    }

    fun openProgress(context: Context, progressId: String) {
        // A progress opens in the shared detail-item screen, wrapped as an Item with
        // ProgressModel.
        DetailItemViewController.start(context, Item(ProgressModel, progressId))
    }

    /**
     * Looks up the first progress in order-sorted position and takes its order, falling back to
     * 0.0 when there are none (toSingle on an empty result). For example, with no progresses the
     * factory receives 0.0, and if the first one has order 3.5 it receives 3.5. The new progress
     * is saved first, and the editor opens with isNew = true only after the save completes, so the
     * editor always loads a stored record.
     */
    fun newProgress(context: FragmentActivity) {
        getRepositories().progresses.run {
            first(QueryBuilder.sortByOrder()).map {
                it.order
            }.toSingle(0.0).map {
                ProgressFactory.newProgress(getRepositories() as IdGenerator, it, getRepositories().encryption)
            }.flatMap { progress ->
                save(progress).toSingleDefault(progress)
            }.subscribe { progress ->
                EditProgressViewController.start(context, progress.id, isNew = true)
            }
        }
    }

    fun openActivity(context: Context, activityId: String) {
        DetailItemViewController.start(context, Item(ActivityModel, activityId))
    }

    fun newActivity(context: FragmentActivity) {
        // Asks for a title in a dialog that starts with empty text; the callback receives the
        // entered title as it.
        Dialog.setTitle(context, "", {
            // blockingGet runs on the dialog callback's thread and yields null when there are no
            // activities, in which case the factory gets a null order.
            val entity = ActivityFactory.newActivity(getRepositories() as IdGenerator, it, getRepositories().activities.first(QueryBuilder.sortByOrder()).blockingGet()?.order, getRepositories().encryption)
            // The activity is only saved here; the call does not navigate to the new activity.
            EntityUseCase.SaveEdited(entity, getRepositories()).execute().subscribe()
        })
    }

    fun openAllActivities(context: Context) {
        // Shares the detail-items list screen, parameterised by model and a localised title, as do
        // the other openAll functions below.
        entryItemsList(context, ActivityModel, context.getString(R.string.activities))
    }

    fun openAllTags(context: Context) {
        entryItemsList(context, TagModel, context.getString(R.string.tags))
    }

    fun openAllCategories(context: Context) {
        entryItemsList(context, CategoryModel, context.getString(R.string.categories))
    }

    fun openAllNotes(context: Context, container: Item<out DetailItem>? = null) {
        AllNotesViewController.start(context, container)
    }

    fun openAllHabits(context: Context) {
        // The habits list has no factory of its own here, so its intent comes from makeIntent on
        // the controller class.
        context.startActivityWithTransaction(HabitsListViewController::class.java.makeIntent(context))
    }

    fun openTodoSectionsTimeline(context: Context) {
        AllTodoSectionsViewController.start(context)
    }

    /**
     * Only the model's type is put in the intent, not the model object itself, together with the
     * screen title.
     */
    fun entryItemsList(context: Context, model: EntityModel<*>, title: String) {
        context.startActivityWithTransaction(
                DetailItemsListScreenViewController.intent(context, model.modelType, title)
        )
    }

    fun openTag(context: Context, tagId: String) {
        DetailItemViewController.start(context, Item(TagModel, tagId))
    }

    fun openDetailItem(context: Context, model: EntityModel<out DetailItem>, id: String) {
        // Generic opener for any detail-item model; the openX helpers for tags, activities and
        // progresses do the same with a fixed model.
        DetailItemViewController.start(context, Item(model, id))
    }

    fun openAllPeople(context: Context) {
        entryItemsList(context, PersonModel, context.getString(R.string.people))
    }

    fun openAllProgresses(context: Context) {
        entryItemsList(context, ProgressModel, context.getString(R.string.journeys))
    }

    fun openEntries(context: Context, info: QuerySpec, startEntry: String) {
        // The query selects which entries the collection shows, and startEntry picks the one
        // displayed first; openItem passes a query restricted to that single id.
        context.startActivityWithTransaction(EntriesCollectionViewController.getIntentForViewEntries(context, info, startEntry))
    }

    fun openEntriesGroup(context: Context, info: QuerySpec, title: String) {
        context.startActivityWithTransaction(EntriesGroupViewController.getIntent(context, info, title))
    }

    fun newEntry(context: Context, info: NewItemInfo) {
        // Consumes any pending quick-entry photos and mood before building the new-entry intent.
        context.startActivityWithTransaction(EntriesCollectionViewController.getIntentForNewEntry(context, info.withQuickEntryPhotos()))
    }

    fun addToTimeline(context: FragmentActivity, info: NewItemInfo) {
        // The info is made parcelable after the quick-entry data is attached, and the first
        // argument is passed as null.
        AddToTimelineViewController.start(context, null, info.withQuickEntryPhotos().toParcelable())
    }

    fun editEntry(context: Context, entryId: String) {
        context.startActivityWithTransaction(EntriesCollectionViewController.getIntentToEditEntry(context, entryId))
    }

    fun openMapView(context: Context, latLng: LatLgn) {
        context.startActivity(MapViewViewController.getIntent(context, latLng.latitude, latLng.longitude))
    }

    fun openAccountSettings(context: Context) {
        context.startActivity(Intent(context, AccountSettingsViewController::class.java))
    }

    fun openPlayStorePage(context: Context) {
        Utils.openPlayStorePage(context)
    }

    fun newTodo(context: Context, newItemInfo: NewItemInfo = NewItemInfo.empty(), dateStart: Long? = null) {
        context.startActivityWithTransaction(EditTodoViewController.newTodo(context, newItemInfo.withQuickEntryPhotos(), dateStart))
    }

    fun editNewTodo(context: Context, id: String) {
        context.startActivityWithTransaction(EditTodoViewController.newTodo(context, null, null, id))
    }

    fun editTodo(context: Context, id: String, isToWrite: Boolean) {
        context.startActivityWithTransaction(EditTodoViewController.editTodo(context, id, isToWrite))
    }

    fun newToWrite(context: BaseActivity<*, *, *, *, *>, newItemInfo: NewItemInfo? = null, dateStart: Long? = null) {
        // Starts no activity; a controller is created and bound to views supplied by the given
        // activity. Unlike the other creation paths, newItemInfo is passed as is, without the
        // quick-entry photos and mood.
        NewToWriteViewController.newInstant(
                newItemInfo = newItemInfo,
                dateStart = dateStart
        ).bindView(NewToWriteViewsProvider(context))
    }

    fun newTextNote(context: Context, newItemInfo: NewItemInfo = NewItemInfo.empty()) {
        // Text and list notes differ only in which NoteViewController factory is called; both take
        // the quick-entry data first.
        NoteViewController.newTextNote(context, newItemInfo.withQuickEntryPhotos())
    }

    fun newListNote(context: Context, newItemInfo: NewItemInfo = NewItemInfo.empty()) {
        NoteViewController.newListNote(context, newItemInfo.withQuickEntryPhotos())
    }

    fun openNote(context: Context, id: String) {
        NoteViewController.viewNote(context, id)
    }

    // Attaches the photos and mood held for quick entry, clearing the holder
    private fun NewItemInfo.withQuickEntryPhotos(): NewItemInfo {
        val (photos, mood) = QuickEntryPhotosAndMoodHolderHelper.getAndClear()
        // Both values come from the single getAndClear call, so photos and mood are always
        // attached together.
        return withPhotosAndMood(photos, mood)
    }

    fun viewPhotos(context: FragmentActivity, container: HasPhoto, startAt: Int = 0, groupId: Int? = null) {
        val dialog = PhotosViewerView()
        val args = Bundle()
        // The container is cast to Entity to build its Item, so a HasPhoto that is not an Entity
        // throws ClassCastException here.
        args.putParcelable("container", (container as Entity).toItem().toParcelable())
        args.putInt("startAt", startAt)
        // groupId is written only when it is non-null, so the viewer can tell a missing group from
        // any real value.
        groupId?.let {
            args.putInt("groupId", groupId)
        }
        dialog.arguments = args
        // The viewer is a dialog fragment on the activity's support fragment manager, which is why
        // this function needs a FragmentActivity.
        dialog.show(context.supportFragmentManager, "viewPhotos")
    }
    fun editToWriteAdvance(context: Context, todoId: String) {
        context.startActivityWithTransaction(EditTodoViewController.newToWriteInAdvance(context, todoId))
    }

    fun openTodo(context: Context, todoId: String) {
        context.startActivityWithTransaction(openTodoIntent(context, todoId))
    }

    fun openTodoIntent(context: Context, todoId: String): Intent {
        return TodoViewController.viewIntent(context, todoId)
    }

    fun allTemplates(context: Context) {
        context.startActivityWithTransaction(context.launchActivityIntent(AllTemplatesViewController::class.java))
    }

    fun allPhotos(context: Context) {
       context.startActivityWithTransaction(AllPhotosViewController.getIntent(context))
    }

    fun viewPhotosWithTimelineQuerySpec(context: Context, querySpec: QuerySpec) {
        // Same screen as allPhotos, but the query spec limits which photos are listed.
        context.startActivityWithTransaction(AllPhotosViewController.getIntent(context, querySpec))
    }

    fun moodOverview(context: Context) {
        // Opens the statistics screen with a bare launch intent, without the start-date and weekly
        // extras that statistics() passes.
        context.startActivityWithTransaction(
                context.launchActivityIntent(StatisticsViewController::class.java)
        )
    }

    fun newTemplate(context: Context) {
        context.startActivityWithTransaction(context.launchActivityIntent(TemplateViewController::class.java))
    }

    /**
     * Builds the same intent as newTemplate but adds the id and edit-mode extras; when
     * startOnEditMode is left false, the extra is still written.
     */
    fun openTemplate(context: Context, id: String, startOnEditMode: Boolean = false) {
        context.startActivityWithTransaction(
                context.launchActivityIntent(TemplateViewController::class.java).apply {
                    putExtra("id", id)
                    putExtra("startOnEditMode", startOnEditMode)
                }
        )
    }

    fun newHabit(context: Context) {
        context.startActivityWithTransaction(EditHabitViewController.newHabit(context))
    }

    fun editHabit(context: Context, id: String) {
        context.startActivityWithTransaction(EditHabitViewController.editHabit(context, id))
    }

    /**
     * A null month is replaced with a default-constructed DateTimeMonth before the intent is
     * built.
     */
    fun habit(context: Context, id: String, month: DateTimeMonth? = null) {
        context.startActivityWithTransaction(HabitViewController.viewIntent(
                context,
                id,
                month ?: DateTimeMonth()
        ))
    }

    fun reorder(context: Context, model: EntityModel<out Orderable>, detailItem: Item<out DetailItem>? = null) {
        // Plain startActivity, without the transition helper; detailItem is optional and passed
        // through unchanged.
        context.startActivity(ReorderViewController.getIntent(context, model, detailItem))
    }

    fun calendar(context: Context, date: DateTimeDate = DateTimeDate()) {
        context.startActivityWithTransaction(CalendarViewController.getIntent(context, date))
    }

    /**
     * By default the range starts on day 1 of the default DateTimeDate's month and is shown
     * monthly rather than weekly.
     */
    fun statistics(context: Context, dateStart: DateTimeDate = DateTimeDate().withDayOfMonth(1), weekly: Boolean = false) {
        context.startActivityWithTransaction(StatisticsViewController.getIntent(context, dateStart, weekly))
    }

    fun encryption(context: Context) {
        // The encryption screen is opened from its class through makeIntent, like the habits list.
        context.startActivityWithTransaction(EncryptionViewController::class.java.makeIntent(context))
    }
}

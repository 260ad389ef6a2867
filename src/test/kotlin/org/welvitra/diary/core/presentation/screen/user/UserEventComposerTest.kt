/*
 * Passes each user-hub event through UserEventComposer.toUseCase and inspects the single use case
 * that comes back. Instead of running the use case against a store, the test calls its data-maker
 * or edit function on data it built itself. All dependencies are proxies that throw on any call,
 * except that Repositories answers getShouldEncrypt with false. So a composer path that reaches
 * anything else fails the test. The entity edits change the data passed to them in place, so their
 * assertions read the original objects after the edit.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.ScheduledItemUseCase
import component.backend.Backend
import component.di.AppLifeCycleDelegate
import component.factory.LocalNotificationFactory
import component.widget.WidgetCenter
import entity.TimeOfDay
import entity.entityData.AreaData
import entity.entityData.EmbeddingData
import entity.entityData.GoalData
import entity.entityData.LocalNotificationData
import entity.entityData.ScheduledItemData
import entity.entityData.TaskData
import entity.entityData.TimelineRecordData
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.Priority
import entity.support.RichContent
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.note.PropertyValue
import entity.support.objective.KPIInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.kodein.di.DI
import org.kodein.di.bindInstance
import org.kodein.di.direct
import org.welvitra.diary.appcore.business.useCase.LocalNotificationUseCase
import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import serializable.ScheduledItemIdentifierSerializable
import serializable.toSerializable
import support.LocalTime
import value.CompletableItemKPIInfo
import value.OrganizerOverviewConfigs
import value.OrganizerViewConfigs
import value.ScheduledItemType
import value.SchedulingSpan
import java.lang.reflect.Proxy

/**
 * The user hub's composer joins a notification's buttons and the timeline and planner edits to the use cases that do them,
 * and what each edit of a stored entity makes of the entity's data (built here and handed to the edit, so no store is opened).
 */
class UserEventComposerTest {

    /**
     * The proxy hands each call's method name to answer, and answer's result becomes the call's
     * return value. By default answer throws UnsupportedOperationException naming the method.
     */
    private fun <T> stub(type: Class<T>, answer: (String) -> Any? = { throw UnsupportedOperationException(it) }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })

    /**
     * Only getShouldEncrypt gets an answer, false; any other repository call throws.
     */
    private val repositories = stub(Repositories::class.java) { if (it == "getShouldEncrypt") false else throw UnsupportedOperationException(it) }
    /**
     * The trailing lambda given to the composer throws on any call too.
     */
    private val composer = UserEventComposer(
        DI {
            bindInstance { stub(NotificationHelper::class.java) }
            bindInstance { stub(AppLifeCycleDelegate::class.java) }
            bindInstance { stub(WidgetCenter::class.java) }
        }.direct,
        repositories, stub(NotificationScheduler::class.java), stub(Preferences::class.java), stub(UserDAO::class.java),
        stub(Firebase::class.java), stub(ProcessKeeper::class.java), UserViewState("uid", false, false, false),
        stub(FirebaseAuth::class.java), stub(IdTokenStorage::class.java), stub(FeedbackUtils::class.java),
        stub(BackgroundSyncScheduler::class.java), stub(AppStore::class.java), stub(Backend::class.java)
    ) { throw UnsupportedOperationException(it) }
    /**
     * One label item is reused as an organizer in the tests below.
     */
    private val label = Item(LabelModel, "label-1")

    @Test
    fun aNotificationButtonRunsItsActionAndHandsBackTheCompletion() {
        val notification = LocalNotificationFactory.fromData(LocalNotificationData.challenge(3, dateTimeNow()), null, false)
        var completed = false
        // The lambda passed in the event becomes the use case's completion callback.
        val useCase = composer.toUseCase(ActionOnNotificationEvent(notification, "complete") { completed = true }).single()
            as LocalNotificationUseCase.ActionOnNotification
        assertEquals(listOf(notification, "complete"), listOf(useCase.notification, useCase.actionIdentifier))
        assertSame(repositories, useCase.repositories)
        // The use case keeps the callback, and notifyCompletion is what runs it.
        useCase.notifyCompletion()
        assertTrue(completed)
    }

    @Test
    fun hidingFromTheTimelineHidesFromMainWithoutAnOrganizerElseFromThatOrganizersTimelineOnly() {
        // Builds a hide event for entry-1 with an optional organizer. It checks that the resulting
        // BatchEdit targets that entry as a TimelineRecordModel item, then applies the edit's data
        // maker to the given data.
        fun hide(organizer: Item<*>?, data: TimelineRecordData) =
            (composer.toUseCase(HideItemsFromTimelineEvent(listOf("entry-1"), organizer?.toSerializable())).single() as EntityUseCase.BatchEdit)
                .also { assertEquals(listOf(Item(TimelineRecordModel, "entry-1")), it.items) }
                .newEntityDataMaker(data) as TimelineRecordData
        // With an organizer given, hideFromMain stays false and the organizer is added: the result
        // is [false, [label]].
        val fromOrganizer = hide(label, TimelineRecordData.withNewItemInfo(NewItemInfo(title = "A day")))
        assertEquals(listOf(false, listOf(label)), fromOrganizer.visibility.let { listOf(it.hideFromMain, it.hideFromOrganizers) })
        // Hiding again without an organizer, starting from that result, sets hideFromMain to true
        // and keeps [label]. So hiding from main does not clear earlier organizer hides.
        assertEquals(listOf(true, listOf(label)), hide(null, fromOrganizer).visibility.let { listOf(it.hideFromMain, it.hideFromOrganizers) })
    }

    @Test
    fun modifyingAPlannerItemChangesOnlyWhatTheEventGives() {
        val eightOClock = TimeOfDay.fromLocalTime(LocalTime(8, 0))
        // The item starts at 8:00 with the label as its organizer, so the test can check that the
        // edit keeps both.
        val data = ScheduledItemData(dateTimeNow(), 0.0, ScheduledItemType.Planner.Reminder.Regular, DateTimeDate.today(),
            SchedulingDate.Date.Exact(DateTimeDate.today()), span = SchedulingSpan.oneDay(), timeOfDay = eightOClock, organizers = listOf(label as Item<entity.Organizer>))
        val red = Color.parse("#FF0000")
        // Only the colour argument is set. The null arguments leave their fields as they were, and
        // red becomes the item's swatch.
        val useCase = composer.toUseCase(ModifyScheduledItemEvent(ScheduledItemIdentifierSerializable(1, id = "item-1"), null, red.toSerializable(), null)).single()
            as ScheduledItemUseCase.EditItem
        // This edit's result is read from its return value, unlike the entity edits below, which
        // change their input.
        val edited = useCase.edit(data)
        assertEquals(listOf(eightOClock, red.toSwatch(), listOf(label)), listOf(edited.timeOfDay, edited.swatches, edited.organizers))
    }

    /**
     * Requires the event to yield exactly one EditUsingEntityData and applies its maker to data.
     * Callers ignore the return value because the maker changes data in place.
     */
    private fun edit(event: UserEvent, data: entity.support.EntityData<*>) =
        (composer.toUseCase(event).single() as EntityUseCase.EditUsingEntityData).newEntityDataMaker(data)

    /**
     * Builds a draft with id "d1" and the given title, with every other field empty or at a
     * default.
     */
    private fun draft(title: String) = CalendarSessionInfo.Draft("d1", title, emptyList(), TimeOfDay.allDay(), RichContent.empty(), emptyList(),
        emptyList(), null, Priority.MEDIUM, false, SchedulingSpan.oneDay(), RichContent.empty())

    @Test
    fun draftsKPIsAndPropertiesAreSavedOverTheOneOfTheSameIdOrAdded() {
        val task = TaskData.fromNewItemInfo(NewItemInfo(title = "Report"))
        edit(SaveDraftCalendarSessionEvent("d1", "task", draft("Outline").toSerializable(), false), task)
        // A second save with the same id "d1" replaces the first instead of adding to the list,
        // leaving one draft titled "Outline v2".
        edit(SaveDraftCalendarSessionEvent("d1", "task", draft("Outline v2").toSerializable(), false), task)
        assertEquals(listOf("Outline v2"), task.draftSessions.map { it.title })

        // A goal's KPI stays in the list that holds it; a new one joins the primary KPIs.
        val goal = GoalData.fromNewItemInfo(NewItemInfo(title = "Marathon"))
        // The goal starts with one KPI, "runs", with target 10, in otherKPIs.
        goal.otherKPIs = listOf(CompletableItemKPIInfo.KPI(KPIInfo.Count.Entry.Count("runs", 10, null, "Runs")))
        val goalItem = Item(GoalModel, "goal").toSerializable()
        // The id "runs" is already in otherKPIs, so this save replaces it there: the target
        // becomes 20 and the KPI stays in the same list.
        edit(SaveObjectiveKPIInfoEvent(KPIInfo.Count.Entry.Count("runs", 20, null, "Runs").toSerializable(), goalItem), goal)
        // "streak" is in neither list, so it is added to primaryKPIs.
        edit(SaveObjectiveKPIInfoEvent(KPIInfo.Count.Entry.Streak("streak", 5, null, "Streak").toSerializable(), goalItem), goal)
        assertEquals(listOf(20), goal.otherKPIs.map { ((it as CompletableItemKPIInfo.KPI).kpi as KPIInfo.Count).target })
        assertEquals(listOf("streak"), goal.primaryKPIs.map { (it as CompletableItemKPIInfo.KPI).id })

        // The book starts with a single author property.
        val book = EmbeddingData.collectionItem("books", 1.0).apply { properties = listOf(PropertyValue.Text("author", "Tolstoy")) }
        // pages is a new property, so it is appended after author.
        edit(UpdateCollectionItemPropertiesEvent("book", listOf(PropertyValue.Quantity("pages", 1225.0).toSerializable())), book)
        edit(UpdateCollectionItemPropertiesEvent("book", listOf(PropertyValue.Text("author", "L. Tolstoy").toSerializable())), book)
        // The author update replaced the old value in its own position: the list is [author "L.
        // Tolstoy", pages 1225.0], not pages then author.
        assertEquals(listOf(PropertyValue.Text("author", "L. Tolstoy"), PropertyValue.Quantity("pages", 1225.0)), book.properties)
    }

    @Test
    fun aCompletedCollectionItemIsStampedAndOrganizerSectionsAreRemovedFromTheModelsDefaults() {
        val book = EmbeddingData.collectionItem("books", 1.0)
        // Setting the state to Completed stamps completedAt.
        edit(SetCollectionItemCompletableStateEvent("book", CompletableItemState.Ended.Completed.toSerializable()), book)
        assertNotNull(book.completedAt)
        // Moving the item back to OnDue clears completedAt again.
        edit(SetCollectionItemCompletableStateEvent("book", CompletableItemState.OnDue.toSerializable()), book)
        assertEquals(CompletableItemState.OnDue, book.completableItemState)
        assertNull(book.completedAt)

        // An area with no view configs of its own starts from an area's defaults.
        val area = AreaData.fromNewItemInfo(NewItemInfo(title = "Health"))
        // True flags name the sections to remove. Dashboard and planner end up false, while
        // quickAccess and journal, passed as false, keep the area default, which the expected
        // value shows as true.
        edit(RemoveOrganizerSectionEvent(Item(AreaModel, "area").toSerializable(), dashboard = true, quickAccess = false, planner = true, journal = false), area)
        assertEquals(OrganizerViewConfigs(false, OrganizerOverviewConfigs(quickAccess = true, planner = false, journal = true)), area.viewConfigs)
    }
}

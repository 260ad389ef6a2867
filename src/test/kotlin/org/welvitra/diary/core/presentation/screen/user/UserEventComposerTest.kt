package org.welvitra.diary.core.presentation.screen.user

import business.useCase.ScheduledItemUseCase
import component.backend.Backend
import component.di.AppLifeCycleDelegate
import component.factory.LocalNotificationFactory
import component.widget.WidgetCenter
import entity.TimeOfDay
import entity.entityData.LocalNotificationData
import entity.entityData.ScheduledItemData
import entity.entityData.TimelineRecordData
import entity.support.Item
import entity.support.dateScheduler.SchedulingDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.kodein.di.DI
import org.kodein.di.bindInstance
import org.kodein.di.direct
import org.welvitra.diary.appcore.business.useCase.LocalNotificationUseCase
import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import org.welvitra.diary.appcore.entity.support.Color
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
import value.ScheduledItemType
import value.SchedulingSpan
import java.lang.reflect.Proxy

/** The user hub's composer joins a notification's buttons and the timeline and planner edits to the use cases that do them. */
class UserEventComposerTest {

    private fun <T> stub(type: Class<T>, answer: (String) -> Any? = { throw UnsupportedOperationException(it) }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })

    private val repositories = stub(Repositories::class.java) { if (it == "getShouldEncrypt") false else throw UnsupportedOperationException(it) }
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
    private val label = Item(LabelModel, "label-1")

    @Test
    fun aNotificationButtonRunsItsActionAndHandsBackTheCompletion() {
        val notification = LocalNotificationFactory.fromData(LocalNotificationData.challenge(3, dateTimeNow()), null, false)
        var completed = false
        val useCase = composer.toUseCase(ActionOnNotificationEvent(notification, "complete") { completed = true }).single()
            as LocalNotificationUseCase.ActionOnNotification
        assertEquals(listOf(notification, "complete"), listOf(useCase.notification, useCase.actionIdentifier))
        assertSame(repositories, useCase.repositories)
        useCase.notifyCompletion()
        assertTrue(completed)
    }

    @Test
    fun hidingFromTheTimelineHidesFromMainWithoutAnOrganizerElseFromThatOrganizersTimelineOnly() {
        fun hide(organizer: Item<*>?, data: TimelineRecordData) =
            (composer.toUseCase(HideItemsFromTimelineEvent(listOf("entry-1"), organizer?.toSerializable())).single() as EntityUseCase.BatchEdit)
                .also { assertEquals(listOf(Item(TimelineRecordModel, "entry-1")), it.items) }
                .newEntityDataMaker(data) as TimelineRecordData
        val fromOrganizer = hide(label, TimelineRecordData.withNewItemInfo(NewItemInfo(title = "A day")))
        assertEquals(listOf(false, listOf(label)), fromOrganizer.visibility.let { listOf(it.hideFromMain, it.hideFromOrganizers) })
        assertEquals(listOf(true, listOf(label)), hide(null, fromOrganizer).visibility.let { listOf(it.hideFromMain, it.hideFromOrganizers) })
    }

    @Test
    fun modifyingAPlannerItemChangesOnlyWhatTheEventGives() {
        val eightOClock = TimeOfDay.fromLocalTime(LocalTime(8, 0))
        val data = ScheduledItemData(dateTimeNow(), 0.0, ScheduledItemType.Planner.Reminder.Regular, DateTimeDate.today(),
            SchedulingDate.Date.Exact(DateTimeDate.today()), span = SchedulingSpan.oneDay(), timeOfDay = eightOClock, organizers = listOf(label as Item<entity.Organizer>))
        val red = Color.parse("#FF0000")
        val useCase = composer.toUseCase(ModifyScheduledItemEvent(ScheduledItemIdentifierSerializable(1, id = "item-1"), null, red.toSerializable(), null)).single()
            as ScheduledItemUseCase.EditItem
        val edited = useCase.edit(data)
        assertEquals(listOf(eightOClock, red.toSwatch(), listOf(label)), listOf(edited.timeOfDay, edited.swatches, edited.organizers))
    }
}

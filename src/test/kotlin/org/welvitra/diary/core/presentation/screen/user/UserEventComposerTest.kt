package org.welvitra.diary.core.presentation.screen.user

import entity.TimeOfDay
import entity.entityData.AreaData
import entity.entityData.EmbeddingData
import entity.entityData.GoalData
import entity.entityData.TaskData
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.Priority
import entity.support.RichContent
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.note.PropertyValue
import entity.support.objective.KPIInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.kodein.di.DI
import org.kodein.di.direct
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.data.NewItemInfo
import serializable.toSerializable
import value.CompletableItemKPIInfo
import value.OrganizerOverviewConfigs
import value.OrganizerViewConfigs
import value.SchedulingSpan
import java.lang.reflect.Proxy

/**
 * The User hub's edits of stored entities: what each event makes of the entity's data. The data is
 * built here and handed to the edit the hub composes, so no store is opened.
 */
class UserEventComposerTest {

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("${T::class.simpleName} used: ${m.name}")
    } as T

    private val composer = UserEventComposer(DI {}.direct, unused(), unused(), unused(), unused(), unused(), unused(),
        UserViewState("uid", isAnonymous = false, isPremium = false, isDemo = false), unused(), unused(), unused(), unused(), unused(), unused()) { unused() }

    private fun edit(event: UserEvent, data: entity.support.EntityData<*>) =
        (composer.toUseCase(event).single() as EntityUseCase.EditUsingEntityData).newEntityDataMaker(data)

    private fun draft(title: String) = CalendarSessionInfo.Draft("d1", title, emptyList(), TimeOfDay.allDay(), RichContent.empty(), emptyList(),
        emptyList(), null, Priority.MEDIUM, false, SchedulingSpan.oneDay(), RichContent.empty())

    @Test
    fun draftsKPIsAndPropertiesAreSavedOverTheOneOfTheSameIdOrAdded() {
        val task = TaskData.fromNewItemInfo(NewItemInfo(title = "Report"))
        edit(SaveDraftCalendarSessionEvent("d1", "task", draft("Outline").toSerializable(), false), task)
        edit(SaveDraftCalendarSessionEvent("d1", "task", draft("Outline v2").toSerializable(), false), task)
        assertEquals(listOf("Outline v2"), task.draftSessions.map { it.title })

        // A goal's KPI stays in the list that holds it; a new one joins the primary KPIs.
        val goal = GoalData.fromNewItemInfo(NewItemInfo(title = "Marathon"))
        goal.otherKPIs = listOf(CompletableItemKPIInfo.KPI(KPIInfo.Count.Entry.Count("runs", 10, null, "Runs")))
        val goalItem = Item(GoalModel, "goal").toSerializable()
        edit(SaveObjectiveKPIInfoEvent(KPIInfo.Count.Entry.Count("runs", 20, null, "Runs").toSerializable(), goalItem), goal)
        edit(SaveObjectiveKPIInfoEvent(KPIInfo.Count.Entry.Streak("streak", 5, null, "Streak").toSerializable(), goalItem), goal)
        assertEquals(listOf(20), goal.otherKPIs.map { ((it as CompletableItemKPIInfo.KPI).kpi as KPIInfo.Count).target })
        assertEquals(listOf("streak"), goal.primaryKPIs.map { (it as CompletableItemKPIInfo.KPI).id })

        val book = EmbeddingData.collectionItem("books", 1.0).apply { properties = listOf(PropertyValue.Text("author", "Tolstoy")) }
        edit(UpdateCollectionItemPropertiesEvent("book", listOf(PropertyValue.Quantity("pages", 1225.0).toSerializable())), book)
        edit(UpdateCollectionItemPropertiesEvent("book", listOf(PropertyValue.Text("author", "L. Tolstoy").toSerializable())), book)
        assertEquals(listOf(PropertyValue.Text("author", "L. Tolstoy"), PropertyValue.Quantity("pages", 1225.0)), book.properties)
    }

    @Test
    fun aCompletedCollectionItemIsStampedAndOrganizerSectionsAreRemovedFromTheModelsDefaults() {
        val book = EmbeddingData.collectionItem("books", 1.0)
        edit(SetCollectionItemCompletableStateEvent("book", CompletableItemState.Ended.Completed.toSerializable()), book)
        assertNotNull(book.completedAt)
        edit(SetCollectionItemCompletableStateEvent("book", CompletableItemState.OnDue.toSerializable()), book)
        assertEquals(CompletableItemState.OnDue, book.completableItemState)
        assertNull(book.completedAt)

        // An area with no view configs of its own starts from an area's defaults.
        val area = AreaData.fromNewItemInfo(NewItemInfo(title = "Health"))
        edit(RemoveOrganizerSectionEvent(Item(AreaModel, "area").toSerializable(), dashboard = true, quickAccess = false, planner = true, journal = false), area)
        assertEquals(OrganizerViewConfigs(false, OrganizerOverviewConfigs(quickAccess = true, planner = false, journal = true)), area.viewConfigs)
    }
}

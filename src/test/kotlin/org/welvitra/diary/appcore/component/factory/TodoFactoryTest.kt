/*
 * Calls each factory's update with a lambda that changes one field on the entity's data form, then
 * checks that the rebuilt entity carries the change and keeps the fields the lambda leaves alone.
 * Both calls pass false as the second argument.
 */
package org.welvitra.diary.appcore.component.factory

import entity.EntityMetaData
import entity.Todo
import entity.TodoSection
import entity.entityData.TodoData
import entity.entityData.TodoSectionData
import entity.support.TodoSchedule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

/** Editing a todo or one of its sections keeps what the edit does not touch. */
class TodoFactoryTest {

    @Test
    fun updatingATodoKeepsItsSectionTypeAndSchedule() {
        // A one-time schedule on 1 March 2025 with an unspecified interval type.
        val schedule = TodoSchedule.OneTime(TodoSectionInterval(TodoIntervalType.NoSpecify), DateTimeDate(1, 3, 2025))
        val todo = Todo(id = "t1", metaData = EntityMetaData.newEntity(false), title = "old",
                todoSectionType = CheckToFinish, schedule = schedule)
        val updated = TodoFactory.update(todo, false) { (it as TodoData).title = "new" }
        assertEquals("new", updated.title)
        assertEquals(CheckToFinish, updated.todoSectionType)
        // Equality with the original schedule shows that the update carried it over.
        assertEquals(schedule, updated.schedule)
    }

    @Test
    fun updatingATodoSectionKeepsItsIntervalAndCycle() {
        // The interval runs from 1 to 3 March 2025 with cycle ordinal 7, values distinct enough
        // that a reset would show.
        val section = TodoSection(id = "s1", metaData = EntityMetaData.newEntity(false), todo = "t1",
                type = CheckToFinish, state = NoteItemState.OnDue,
                intervalStart = DateTimeDate(1, 3, 2025), intervalEnd = DateTimeDate(3, 3, 2025), dateCycleStartOrdinal = 7)
        // Only the state changes, from OnDue to Done.
        val updated = TodoSectionFactory.update(section, false) { (it as TodoSectionData).state = NoteItemState.Done }
        assertEquals(NoteItemState.Done, updated.state)
        assertEquals(DateTimeDate(1, 3, 2025), updated.intervalStart)
        assertEquals(DateTimeDate(3, 3, 2025), updated.intervalEnd)
        assertEquals(7, updated.dateCycleStartOrdinal)
    }
}

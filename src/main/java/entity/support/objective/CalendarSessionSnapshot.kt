/*
 * Holds a fixed copy of a finished calendar session, identified through HasId.
 */
package entity.support.objective

import entity.CompletableItem
import entity.HasId
import entity.Objective
import entity.support.CompletableItemState
import entity.support.TimeSpent
import entity.support.snapshot.SimpleEntitySnapshot
import entity.support.snapshot.TimeOfDaySnapshot
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate

/**
 * The state type admits only ended sessions, and the parent objective is stored as a nullable
 * snapshot rather than as a live Objective.
 */
data class CalendarSessionSnapshot(
        override val id: String,
        val title: String,
        val order: Double,
        val swatch: Swatch?,
        val state: CompletableItemState.Ended,
        val parent: SimpleEntitySnapshot<Objective>?,
        val subtasks: List<CompletableItem>,
        val date: DateTimeDate,
        val timeOfDay: TimeOfDaySnapshot,
        val timeSpent: TimeSpent,
    val isOnGoogleCalendar: Boolean
) : HasId

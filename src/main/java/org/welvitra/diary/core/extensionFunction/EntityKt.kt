/*
 * Helpers that adapt diary entities for display and lookup: wrapping an entity in its model,
 * reading a swatch when the entity has one, turning body items into plain display text, resolving
 * feel ids through the repositories, and pulling parent organizers out of timeline items. The
 * three collection helpers at the end stop scanning at the first match.
 */
package org.welvitra.diary.core.extensionFunction

import entity.Entity
import entity.Goal
import entity.HabitRecord
import entity.HasSwatch
import entity.MoodAndFeels
import entity.Organizer
import entity.Snapshot
import entity.Task
import entity.TimelineItem
import entity.TrackingRecord
import entity.entityData.BodyItem
import entity.entityData.asPlainText
import entity.support.Item
import entity.support.toItem
import entity.toItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.core.data.Repositories

fun <T : Entity> T.model(): EntityModel<T> = EntityModel.fromEntity(this)

fun <T : Entity> T.getSwatchOrNull(): Swatch? = (this as? HasSwatch)?.swatch

fun List<BodyItem>.toOneLineDisplayText(): String = asPlainText().splitToElements("/**/")
        .filterNot { it.contains("photosGroup:") }
        .joinElements("")
        .replace("*", "")
        .replace("\n\n", "\n")
        .replace("\n", " ")

fun List<BodyItem>.toMultilineDisplayText(): String = asPlainText().splitToElements("/**/")
        .filterNot { it.contains("photosGroup:") }
        .joinElements("")
        .replace("*", "")

/**
 * Each feel id is looked up in turn and null results are dropped, so the result can hold fewer
 * feels than the source.
 */
suspend fun MoodAndFeels.toUI(repositories: Repositories): UIMoodAndFeels = UIMoodAndFeels(
        mood =  mood,
        feels = feels.map { repositories.feels.getItem(it) }.filterNotNull()
)

/**
 * An empty items list gives false.
 */
fun <T>Iterable<T>.containsAtLeastOneOf(items: List<T>): Boolean {
    items.forEach {
        if (this.contains(it)) return true
    }

    return false
}

/**
 * Habit and tracking records report their parent, and goals and tasks report themselves. An
 * objective snapshot with a null objective gives an empty list, and any other type gives none.
 */
fun TimelineItem.getOrganizersFromParents(): List<Item<Organizer>> {
    return when (this) {
        is HabitRecord -> listOfNotNull(habit.toItem(HabitModel))
        is Goal -> listOf(toItem())
        is Task -> listOf(toItem())
        is Snapshot.Objective -> listOfNotNull(objective)
        is TrackingRecord -> listOf(tracker.toItem(TrackerModel))
        else -> emptyList()
    }
}

inline fun <T> Iterable<T>.doesNotContains(predicate: (T) -> Boolean): Boolean =
        firstOrNull(predicate) == null

inline fun <T> Iterable<T>.contains(predicate: (T) -> Boolean): Boolean =
        firstOrNull(predicate) != null

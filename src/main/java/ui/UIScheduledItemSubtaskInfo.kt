/*
 * Converts scheduled-item subtasks between their stored form and a UI form, and derives a display
 * title. The suspend toUI path looks up the referenced embedding or habit through Repositories and
 * wraps the result in EntityOrNotFound. toSubtaskInfo goes the other way and keeps only the ids of
 * those entities. Completable items pass through unchanged in both directions.
 */
package ui

import entity.CompletableItemInfo
import entity.Embedding
import entity.Habit
import entity.HasId
import entity.support.ScheduledItemSubtaskInfo
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.data.Repositories

/**
 * The shared id comes from each subclass; CompletableItem reuses its item's id.
 */
sealed class UIScheduledItemSubtaskInfo(override val id: String) : HasId {
    data class CompletableItem(val item: CompletableItemInfo) : UIScheduledItemSubtaskInfo(item.id)
    data class HabitCompletion(override val id: String,
    val habit: EntityOrNotFound<Habit>,
    val completions: Double?,
    val actions: List<UICompletionAction>) : UIScheduledItemSubtaskInfo(id)
    data class SubtaskNode(val node: EntityOrNotFound<Embedding>) : UIScheduledItemSubtaskInfo(node.getId())

}

suspend fun ScheduledItemSubtaskInfo.toUI(repositories: Repositories) : UIScheduledItemSubtaskInfo = when(this) {
    is ScheduledItemSubtaskInfo.CompletableItem -> UIScheduledItemSubtaskInfo.CompletableItem(item)
    is ScheduledItemSubtaskInfo.SubtaskNode -> {
        val node = id.toItem(EmbeddingModel).toEntityOrNotFound(repositories)
        UIScheduledItemSubtaskInfo.SubtaskNode(node)
    }
    is ScheduledItemSubtaskInfo.HabitCompletion -> {
        // Each completion action is converted with the same repositories before the habit lookup.
        val uiActions = actions.map { it.toUI(repositories) }
        val habit = habit.toItem(HabitModel).toEntityOrNotFound(repositories)
        UIScheduledItemSubtaskInfo.HabitCompletion(id, habit, completions, uiActions)
    }
}

/**
 * Subtasks are converted one after another, so the result keeps the input order.
 */
suspend fun List<ScheduledItemSubtaskInfo>.toUI(repositories: Repositories) = map { it.toUI(repositories) }

fun UIScheduledItemSubtaskInfo.toSubtaskInfo() : ScheduledItemSubtaskInfo = when(this) {
    is UIScheduledItemSubtaskInfo.CompletableItem -> ScheduledItemSubtaskInfo.CompletableItem(item)
    is UIScheduledItemSubtaskInfo.SubtaskNode -> ScheduledItemSubtaskInfo.SubtaskNode(node.getId())
    is UIScheduledItemSubtaskInfo.HabitCompletion -> ScheduledItemSubtaskInfo.HabitCompletion(id, habit.getId(), completions, actions.map { it.toCompletionAction() })
}

/**
 * Node and habit titles go through getTitleOrNotFound, so a lookup that found nothing still yields
 * a title.
 */
val UIScheduledItemSubtaskInfo.title: String get() = when(this) {
    is UIScheduledItemSubtaskInfo.CompletableItem -> item.title
    is UIScheduledItemSubtaskInfo.SubtaskNode -> node.getTitleOrNotFound()
    is UIScheduledItemSubtaskInfo.HabitCompletion -> habit.getTitleOrNotFound()
}

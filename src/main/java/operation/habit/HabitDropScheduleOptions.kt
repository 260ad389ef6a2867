/*
 * Holds a habit together with its UI schedulers and its uncovered habit subtasks.
 */
package operation.habit

import entity.Habit
import entity.support.ui.UIEmbedding
import entity.support.ui.UIScheduler

data class HabitDropScheduleOptions(val schedulers: List<UIScheduler>, val uncovered: List<UIEmbedding.SubtaskNode.Subtask.Habit>, val habit: Habit)

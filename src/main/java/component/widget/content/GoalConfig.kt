/*
 * Immutable value with what a widget needs to draw one goal. The note triples and subtask pairs
 * are positional, and sections and both KPI lists default to empty, so callers may leave them out.
 */
package component.widget.content

import data.Percentage

import entity.support.CompletableItemState

import org.welvitra.diary.appcore.entity.support.Color

data class GoalConfig(
        val title: String,
        val color: Color,
        val progress: Percentage,
        val daysUntilDue: Int,
        val comment: String,
        val quickAccessNotes: List<Triple<String, Color, String>>,
        val subtasks: List<Pair<String, CompletableItemState>>,
        val sections: List<String> = emptyList(),
        val primaryKPIs: List<Pair<Int, Int>> = emptyList(),
        val otherKPIs: List<Pair<Int, Int>> = emptyList(),
)

/*
 * Groups the fixed inputs for one task preview into a single immutable value with value equality.
 */
package component.widget.content

import data.Percentage

import entity.support.CompletableItemState

import org.welvitra.diary.appcore.entity.support.Color

/**
 * sections defaults to empty, so callers may omit it, while the other five fields must be given.
 */
data class TaskConfig(
    val title: String,
    val color: Color,
    val progress: Percentage,
    val quickAccessNotes: List<Triple<String, Color, String>>,
    val subtasks: List<Pair<String, CompletableItemState>>,
    val sections: List<String> = emptyList() // Optional sections
)

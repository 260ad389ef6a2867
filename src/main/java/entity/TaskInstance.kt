/*
 * Data class for one task instance with its type, state, start date, span and completable items.
 */
package entity

import org.welvitra.diary.core.component.DateTimeDate
import value.SchedulingSpan

data class TaskInstance(
    override val id: String,
    override val metaData: EntityMetaData,
    override val title: String,
    val type: TaskInstanceType,

    val taskInfo: String,
    val completableItems: List<CompletableItem>,

    val startDate: DateTimeDate,
    val span: SchedulingSpan,
    val state: TaskInstanceState,

    val calculatedDate: DateTimeDate?
): Entity, Commentable, DeprecatedEntity, HasTitle

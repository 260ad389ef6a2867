/*
 * Combines a task with its migrated comments and optional timeline record into one UpdateData
 * holding exactly that task.
 */
package component.sync.migration

import data.storingEntity.CommentStoringData
import data.storingEntity.TaskStoringData
import data.storingEntity.TimelineRecordStoringData

internal class TaskUpdateCombiner(private val task: TaskStoringData) : (List<CommentStoringData>, TimelineRecordStoringData?) -> UpdateData {
    override fun invoke(comments: List<CommentStoringData>, timelineRecord: TimelineRecordStoringData?): UpdateData {
        // A null timeline record gives an empty entries list; a present record gives a one-element
        // list.
        val list = listOfNotNull(timelineRecord).toMutableList()
        return UpdateData(
            entries = list,
            comments = comments.toMutableList(),
            tasks = mutableListOf(task)
        )
    }

}

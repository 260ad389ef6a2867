/*
 * Turns a list of comments into a Single of migrated copies: it emits the items one by one,
 * applies CommentUpdater for the given task instance to each, and collects them back into one
 * list, so an empty input gives an empty list.
 */
package component.sync.migration

import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single

import data.storingEntity.CommentStoringData
import data.storingEntity.TaskInstanceStoringData

import entity.Comment
import entity.EntityStoringData

import org.welvitra.diary.core.extensionFunction.toIterableObservable

internal class CommentsUpdater(
    private val taskInstance: TaskInstanceStoringData,
    private val outer: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask
) : (List<EntityStoringData<Comment>>) -> Single<List<CommentStoringData>> {
    override fun invoke(comments: List<EntityStoringData<Comment>>): Single<List<CommentStoringData>> {
        return comments.toIterableObservable()
            .map(CommentUpdater(taskInstance, outer))
            .toList()
    }

}

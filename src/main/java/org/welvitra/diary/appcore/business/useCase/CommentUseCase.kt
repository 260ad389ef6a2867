/*
 * Groups three comment use cases, each returning a flow built by useCaseFlow that wraps any thrown
 * failure in its own Error type. SaveNew stores a given comment, while SaveEdit and Delete first
 * look up a comment by id through the repositories. Each successful change is followed by
 * database-change notifications.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import entity.Comment

import kotlinx.coroutines.flow.Flow

import operation.comment.SaveComment

import org.welvitra.diary.appcore.business.operation.DeleteComment
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getComment
import org.welvitra.diary.core.extensionFunction.loge

class CommentUseCase {

    class SaveNew(val comment: Comment, val repositories: Repositories): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // The notification is built from the save result, so it is sent only after the
                // save finishes.
                val result = SaveComment(comment, repositories).run()
                result.notifyDatabaseChanged()
                return@useCaseFlow Success
            }
        }
    }

    data class SaveEdit(val comment: String, val text: String, val repositories: Repositories): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // The constructor's comment field is an id, and the qualified name keeps it apart
                // from the local loaded comment.
                val comment = repositories.getComment(this@SaveEdit.comment)
                if (comment != null) {
                    loge { "SaveEdit execute: $comment" }
                    // Only the text and metadata change, and metaData.changed receives the
                    // repositories' encryption setting.
                    val updatedComment = comment.copy(
                            text = text,
                            metaData = comment.metaData.changed(repositories.shouldEncrypt)
                    )
                    val result = SaveComment(updatedComment, repositories).run()
                    result.notifyDatabaseChanged()
                }
                // Success is returned even when no comment matches the id, so a missing comment is
                // not an error here.
                return@useCaseFlow Success
            }
        }
    }

    data class Delete(val comment: String, val repositories: Repositories): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // Unlike SaveEdit, a missing comment ends the block with null rather than Success.
                val comment = repositories.getComment(this@Delete.comment) ?: return@useCaseFlow null
                DeleteComment(comment.id, repositories).run()
                // After deletion, notifications go out for both the comment item and the timeline
                // record model.
                EventBus.notifyItemChanged(comment)
                EventBus.notifyDatabaseChanged(TimelineRecordModel)
                return@useCaseFlow Success
            }
        }
    }
}

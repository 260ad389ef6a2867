/*
 * Writes the comment-count message through loge when the comments save completes.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.loge

internal class LogCommentsSaved(private val data: UpdateData) : () -> Unit {
    override fun invoke() {
        loge(CommentsSavedMessage(data))
    }
}

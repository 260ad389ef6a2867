/*
 * Exposes a long click on a comment as a lazy Maybe: each subscription shows the action dialogs
 * and emits delete, new text or new mood, or completes empty on cancel.
 */
package org.welvitra.diary.feature.commentsList

import android.support.v4.app.FragmentActivity
import io.reactivex.Maybe
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

object LongClickOnCommentHandler {
    fun longClick(comment: Comment, activity: FragmentActivity): Maybe<Action> {
        return Maybe.create(ActionDialogSubscriber(activity, comment))
    }

    sealed class Action {
        object Delete: Action()
        data class Edit(val newText: String): Action()
        data class SetMood(val moodAndFeels: UIMoodAndFeels?): Action()
    }
}

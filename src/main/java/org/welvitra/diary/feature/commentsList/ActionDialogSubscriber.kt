/*
 * Turns the comment action menu into a Maybe: picking edit, mood or delete opens a follow-up
 * dialog, and confirming it emits the matching action, while cancelling completes empty.
 */
package org.welvitra.diary.feature.commentsList

import android.support.v4.app.FragmentActivity
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import org.welvitra.diary.R
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction

/**
 * Holds the activity that hosts the dialogs and the comment whose text and mood prefill them.
 */
internal class ActionDialogSubscriber(private val activity: FragmentActivity, private val comment: Comment)
    : MaybeOnSubscribe<LongClickOnCommentHandler.Action> {
    override fun subscribe(emitter: MaybeEmitter<LongClickOnCommentHandler.Action>) {
        // Each callback here finishes the Maybe. Confirmations emit an action carrying the new
        // text, the mood or a delete marker. Each cancel, including the menu's own last lambda,
        // completes without a value. The edit dialog starts from the comment's current text.
        Dialog.actionOnItemDialog(
                activity,
                null,
                listOf(
                        DialogAction.edit { Dialog.comment(activity, "", comment.text,
                                doOnComplete = { content -> emitter.onSuccess(LongClickOnCommentHandler.Action.Edit(content)) },
                                doOnCanceled = { emitter.onComplete() }
                        ) },
                        DialogAction(R.string.mood) { Dialog.setMood(activity, comment.moodAndFeels,
                                doOnComplete = { moodAndFeels -> emitter.onSuccess(LongClickOnCommentHandler.Action.SetMood(moodAndFeels) )},
                                doOnCanceled = { emitter.onComplete() }
                        ) },
                        DialogAction.delete { Dialog.confirmDelete(activity,
                                { emitter.onSuccess(LongClickOnCommentHandler.Action.Delete) },
                                { emitter.onComplete() }
                        ) }
                ),
                { emitter.onComplete() }
        )
    }
}

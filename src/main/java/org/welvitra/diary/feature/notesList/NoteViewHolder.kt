/*
 * Shows a note in a list row and keeps it current: each bind converts the note with GetUINote and
 * passes the result to the helper, then listens on the event bus for updates to that same note and
 * repeats the conversion on the main thread.
 */
package org.welvitra.diary.feature.notesList

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.business.operation.note.GetUINote
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.feature.adapter.note.NoteViewHolderHelper
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.welvitra.diary.utils.extensionFunction.getRepositories

class NoteViewHolder(itemView: View) : ViewHolder.Normal<Note>(itemView) {
    val helper = NoteViewHolderHelper<Note>(itemView, null, this)
    private var updateSubscription: Disposable? = null
    override fun bindItemData(item: AdapterItem.Item<Note>) {
        helper.bindItemData(GetUINote(item.itemData, getRepositories(), getInjector().photoStorage()).run())
        // Dropping the previous listener first keeps a recycled row from being redrawn with an
        // older note's data.
        updateSubscription?.dispose()
        updateSubscription = EventBus.onSingleItemUpdated(item.itemData.toItem())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    helper.bindItemData(GetUINote(item.itemData, getRepositories(), getInjector().photoStorage()).run())
                }
    }
}

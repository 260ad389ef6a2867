/*
 * Converts a stored TaskNote into its UI form asynchronously as a Maybe. A note reference is
 * looked up in the notes repository before conversion. A private note has its body and media
 * converted separately and zipped into the matching Private variant, keeping the source note as
 * the original.
 */
package entity.support.ui

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.zip
import entity.entityData.toUI
import entity.support.TaskNote
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.core.data.Repositories

fun TaskNote.toUI(repositories: Repositories): Maybe<UITaskNote> {
    return when (this) {
        is TaskNote.Note -> {
            // notNull turns a missing note into an empty Maybe, so the result completes without a
            // value instead of failing.
            singleFromCoroutine { repositories.notes.getItem(note) }.notNull().flatMapSingle { singleFromCoroutine { it.toUINote(repositories, false) } }.map {
                // The cast widens the type so this branch's Maybe matches the private branch.
                UITaskNote.Note(it) as UITaskNote
            }
        }
        is TaskNote.Private -> {
            // The private task note itself becomes the original of the UI item; its medias are
            // photo ids in this generation.
            zip(singleFromCoroutine { body.toUI(repositories) }, medias.map { it.toItem(PhotoModel) }.toUI(repositories)) { body, medias ->
                when (this) {
                    is TaskNote.Private.Custom -> UITaskNote.Private.Custom(body, medias, swatch, title, this, id)
                    is TaskNote.Private.Default -> UITaskNote.Private.Default(body, medias, swatch, this)
                }
            }.asMaybe()
        }
    }
}

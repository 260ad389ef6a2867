/*
 * Models the blocks an entry is split into: a top header, text, photo groups and details. Each
 * block reports through isEmpty whether it holds content. Top and Details are marked SingleInstant
 * and always report non-empty.
 */
package org.welvitra.diary.appcore.entity.support.entry

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.joda.time.DateTime

sealed class EntryContent {

    interface SingleInstant //only top and details are single instant

    abstract fun isEmpty(): Boolean

    data class Top(var title: String,
                   val dateCreated: DateTime,
                   val moodAndFeels: UIMoodAndFeels?,
                   val photos: List<UIPhoto>
    ): EntryContent(), SingleInstant {
        override fun isEmpty(): Boolean {
            return false
        }
    }

    data class Text (var text: String): EntryContent(){
        override fun isEmpty(): Boolean {
            // Text made only of whitespace counts as empty.
            return text.isBlank()
        }
    }

    data class PhotosGroup(val groupId: Int, var photos: MutableList<UIPhoto>): EntryContent() {
        /**
         * Prints only the groupId, so photo contents stay out of log and debug output.
         */
        override fun toString(): String {
            return "photosGroup:$groupId"
        }

        override fun isEmpty(): Boolean {
            return photos.isEmpty()
        }
    }

    data class Details(val entry: Entry): EntryContent(), SingleInstant {
        override fun isEmpty(): Boolean {
            return false
        }
    }

}

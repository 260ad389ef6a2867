/*
 * Stores a progress record as an ObjectBox entity and turns it back into a domain Progress. The
 * fields meet the contracts of several OB interfaces, and toEntity builds the Progress from the
 * progress-only fields before a shared helper works on it.
 */
package org.welvitra.diary.appcore.data.objectBox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.extensionFunction.toDateTime

/**
 * With ObjectBox, a longId of 0 marks a new object that gets an id when first stored; the indexed
 * string id speeds up lookups.
 */
@Entity
data class ProgressOB(
        @Id
        override var longId: Long = 0,
        @Index
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var needCheckSync: Boolean = true,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var containers: String = "",
        override var favorite: Boolean = false,
        override var swatches: String? = null,
        override var description: String = "",
        var isEnd: Boolean = false,
        var dateStarted: Long = 0,
        var dateEnded: Long? = null,
        override var tags: String? = "",
        override var categories: String? = null,
        override var people: String? = null,
        override var photos: String? = null,
        override var order: Double = 0.0,
        override var archived: Boolean = false
) : ArchivableOB<Progress>, BaseModelOB<Progress>, FavoritableOB<Progress>, HasCategoriesOB<Progress>,
        HasCoverOB<Progress>, HasDescriptionOB<Progress>, HasOrderOB<Progress>, HasPeopleOB<Progress>,
        HasTagsOB<Progress>{
    override fun toEntity(): Progress {
        // The epoch Long values become date-times through toDateTime; a null dateEnded stays null
        // because of the safe call.
        val ent = Progress(
                isEnd = isEnd,
                dateStarted = dateStarted.toDateTime(),
                dateEnded = dateEnded?.toDateTime()
        )
        // ent is handed with this record to ObjectBoxEntityHelper before it is returned, so the
        // shared fields are mapped there, not here.
        ObjectBoxEntityHelper.helpMapPropertiesToEntity(this, ent)
        return ent
    }
}

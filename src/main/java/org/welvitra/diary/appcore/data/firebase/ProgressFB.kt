/*
 * ProgressFB holds a progress record in the flat, serializable form used for Firebase and turns it
 * into either a Progress entity or a key-value map. toEntity passes the progress-specific fields
 * (isEnd and the start and end dates, stored as Long and converted with toDateTime) to the
 * Progress constructor, then lets FirebaseEntityHelper fill the shared properties using the given
 * Decryptor. toMap builds the shared part with FirebaseMapperHelper and adds the same three
 * progress fields on top.
 */
package org.welvitra.diary.appcore.data.firebase

import java.util.HashMap

import kotlinx.serialization.Serializable

import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.ArchivableFB
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.FavoritableFB
import org.welvitra.diary.core.entity.HasCategoriesFB
import org.welvitra.diary.core.entity.HasCoverFB
import org.welvitra.diary.core.entity.HasDescriptionFB
import org.welvitra.diary.core.entity.HasOrderFB
import org.welvitra.diary.core.entity.HasPeopleFB
import org.welvitra.diary.core.entity.HasTagsFB
import org.welvitra.diary.appcore.extensionFunction.toDateTime

/**
 * Every property has a default, so an instance can be built from a record with missing fields;
 * among the dates only dateEnded is nullable.
 */
@Serializable
data class ProgressFB (
        override val modelType: String = "progresses",
        override var id: String = "empty",
        override var dateCreated: Long = 0L,
        override var dateLastChanged: Long = 0L,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var favorite: Boolean = false,
        override var swatches: String? = null,
        override var description: String = "",
        override var photos: HashMap<String, Boolean?> = hashMapOf(),
        override var tags: HashMap<String, Boolean?> = hashMapOf(),
        override var categories: HashMap<String, Boolean?> = hashMapOf(),
        override var people: HashMap<String, Boolean?> = hashMapOf(),
        var isEnd: Boolean = false,
        var dateStarted: Long = 0L,
        var dateEnded: Long? = null,
        override var order: Double = 0.0,
        override var archived: Boolean = false
): BaseModelFB<Progress>, FavoritableFB<Progress>, HasCoverFB<Progress>, HasDescriptionFB<Progress>, HasTagsFB<Progress>,
        HasCategoriesFB<Progress>, HasPeopleFB<Progress>, HasOrderFB<Progress>, ArchivableFB<Progress>{

    // Extra bean-style accessors for the "isEnd" property
    fun isIsEnd(): Boolean = isEnd

    /**
     * Writes the same backing property as the Kotlin setter of isEnd.
     */
    fun setIsEnd(isEnd: Boolean) {
        this.isEnd = isEnd
    }

    override fun toEntity(decryptor: Decryptor): Progress {
        // A null dateEnded stays null because the safe call skips toDateTime.
        val entity = Progress(
                isEnd = isEnd,
                dateStarted = dateStarted.toDateTime(),
                dateEnded = dateEnded?.toDateTime()
        )
        // The helper fills the shared properties on the already built entity, and that same object
        // is returned.
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, entity, decryptor)
        return entity
    }

    override fun toMap(): HashMap<String, Any?> {
        val map = FirebaseMapperHelper.process(this)
        map.also {
            // These keys are set after process, so they replace any same-named entries it
            // produced; dateEnded is stored even when null, giving the key a null value.
            it["isEnd"] = isEnd
            it["dateStarted"] = dateStarted
            it["dateEnded"] = dateEnded
        }
        return map
    }
}

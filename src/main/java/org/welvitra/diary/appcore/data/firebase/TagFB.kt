/*
 * Maps a Tag between its Firebase record and the entity. toEntity fills a default Tag through
 * FirebaseEntityHelper using the given Decryptor, and toMap turns this record into a map through
 * FirebaseMapperHelper.
 */
package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.Tag
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.FavoritableFB

/**
 * The stored form of a Tag under "tags"; every property has a default, so a record missing some
 * fields still decodes.
 */
@Serializable
data class TagFB(
        override val modelType: String = "tags",
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var favorite: Boolean = false): BaseModelFB<Tag>, FavoritableFB<Tag> {

    override fun toEntity(decryptor: Decryptor): Tag {
        // The Tag starts from its own defaults, and the helper then sets its properties from this
        // record.
        val entity = Tag()
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, entity, decryptor)
        return entity
    }

    override fun toMap(): HashMap<String, Any?> = FirebaseMapperHelper.process(this)
}

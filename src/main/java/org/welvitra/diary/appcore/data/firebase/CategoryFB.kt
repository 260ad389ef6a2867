/*
 * Holds a category's stored fields in a serializable form and converts it two ways: into a
 * Category entity, using a Decryptor, and into a key-value map. Both conversions hand the work to
 * shared helpers.
 */
package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.FavoritableFB

@Serializable
data class CategoryFB(
        override val modelType: String = "categories",
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var favorite: Boolean = false): BaseModelFB<Category>, FavoritableFB<Category> {

    override fun toEntity(decryptor: Decryptor): Category {
        // A new, empty Category is made first, and the helper fills it in place from this record
        // and the decryptor.
        val entity = Category()
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, entity, decryptor)
        return entity
    }

    override fun toMap(): HashMap<String, Any?> = FirebaseMapperHelper.process(this)
}

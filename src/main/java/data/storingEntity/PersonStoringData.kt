/*
 * Holds a person in its stored form, with structured values kept as serialized strings and
 * optional fields defaulting to null.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.JIFile
import entity.Person
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Implements EntityStoringData, so generic storage code can get the model and replace the metadata
 * without knowing the concrete type.
 */
data class PersonStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val favorite: Boolean,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val swatches: Swatch? = null,
        val description: String,
        val avatar: Item<JIFile>? = null,
        val archived: Boolean? = null,
        val categories: List<String>,
        val tags: List<String>,
        val emails: String? = null,
        val attachments: String? = null
) : EntityStoringData<Person> {
    override val model: EntityModel<Person>
        get() = PersonModel

    /**
     * Returns a new instance through the data class copy, leaving every other field unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): PersonStoringData {
        return copy(metaData = metaData)
    }
}

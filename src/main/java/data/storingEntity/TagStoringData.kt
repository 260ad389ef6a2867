/*
 * Holds a tag's stored fields behind the EntityStoringData contract: model always resolves to the
 * shared TagModel, and updateMetadata swaps in new metadata.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.Tag
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TagModel

data class TagStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val favorite:Boolean,
        val swatches: Swatch? = null,
        val archived:Boolean?=null,
        val categories: List<String>,
        val parents: List<String>
): EntityStoringData<Tag> {
    override val model:EntityModel<Tag>
        get() = TagModel

    /**
     * Returns a new instance via the data-class copy, so this object is left unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): TagStoringData {
        return this.copy(metaData = metaData)
    }
}

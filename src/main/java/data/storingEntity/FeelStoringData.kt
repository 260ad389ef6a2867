/*
 * Persisted form of a feel entry, bound to FeelModel as its entity model; neutrality is optional
 * and stays null unless given.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.Feel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.FeelModel

data class FeelStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val neutrality: Int? = null) : EntityStoringData<Feel> {

    override val model: EntityModel<Feel>
        get() = FeelModel


    /**
     * Returns a copy with only the metadata replaced, so the receiver itself is unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): FeelStoringData {
        return copy(metaData = metaData)
    }
}

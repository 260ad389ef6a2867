/*
 * Holds the stored form of an integration: id, metadata, title and an optional info string, tied
 * to IntegrationModel. updateMetadata returns a copy with the new metadata and leaves the receiver
 * unchanged.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.Integration
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.IntegrationModel

data class IntegrationStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val info: String? = null
):EntityStoringData<Integration> {
    override val model: EntityModel<Integration> get() = IntegrationModel

    override fun updateMetadata(metaData: StoringEntityMetaData): IntegrationStoringData {
        return copy(metaData = metaData)
    }

}

/*
 * Stores an Aiding as id, metadata, title and its AidingInfo. Implementing EntityStoringData lets
 * shared storage code replace metadata and reach AidingModel without knowing the concrete type.
 */
package data.storingEntity

import entity.Aiding
import entity.EntityStoringData
import entity.support.aiding.AidingInfo
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.EntityModel

data class AidingStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val info: AidingInfo
):EntityStoringData<Aiding> {

    /**
     * copy leaves id, title and info as they are and returns a new instance instead of changing
     * this one.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): AidingStoringData {
        return copy(metaData = metaData)
    }

    override val model: EntityModel<Aiding> get() {
        return AidingModel
    }
}

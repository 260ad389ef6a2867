/*
 * Holds an area's persisted fields, with exclusions, view configs and attachments kept as nullable
 * strings; model is always AreaModel, and updateMetadata returns a copy that differs only in
 * metaData, leaving the receiver unchanged.
 */
package data.storingEntity

import entity.Area
import entity.EntityStoringData

import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch

data class AreaStoringData(
	override val id: String,
	override val metaData: StoringEntityMetaData,
	override val title: String,
	val favorite: Boolean,
	val autoAddExclusions: String? = null,
	val viewConfigs: String? = null,
	val swatches: Swatch? = null,
	val order: Double,
	val archived: Boolean? = null,
	val attachments: String? = null
): EntityStoringData<Area> {
	override val model: EntityModel<Area>
		get() = AreaModel

	override fun updateMetadata(metaData: StoringEntityMetaData): AreaStoringData =
			copy(metaData = metaData)

}

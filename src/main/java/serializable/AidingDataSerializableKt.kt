/*
 * Builds the serializable form, storing dateCreated as noTzMillis, which toAidingData reads back.
 */
package serializable

import entity.entityData.AidingData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun AidingData.toSerializable(): AidingDataSerializable {
	return AidingDataSerializable(
                this@toSerializable.dateCreated.noTzMillis,
		this@toSerializable.info.toSerializable()
	)
}

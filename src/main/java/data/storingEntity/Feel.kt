/*
 * Converts between a Feel entity and its FeelStoringData form. Both directions carry the id and
 * title over, and convert the metadata and neutrality.
 */
package data.storingEntity

import entity.Feel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.core.data.LocalDatabase
import serializable.getIntValue
import value.Neutrality

fun FeelStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Feel {
	return Feel(
			id = id,
			metaData = metaData.toEntityMetaData(),
			title = title,
			neutrality = Neutrality.fromIntValue(neutrality ?: getIntValue(Neutrality.Neutral::class))
	)
}

fun Feel.toStoringData(): FeelStoringData {
	return FeelStoringData(
			id = id,
			metaData = metaData.toStoringEntityMetaData(FeelModel),
			title = title,
			neutrality = getIntValue(neutrality)
	)
}

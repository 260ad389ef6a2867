/*
 * Builds a FolderFB from FolderStoringData for remote storage. Each metadata date is split into
 * with-time-zone and no-time-zone millis, and the title is encrypted through EntityMapper when
 * needed. The single labels collection is split by kind into separate maps, and places, parent and
 * type are passed along.
 */
package data.firebaseEntity

import data.storingEntity.FolderStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getOtherOrganizers
import utils.getPeople
import utils.getProjects
import utils.toFBMap
import utils.toFBMapFromItems

fun FolderStoringData.toFolderFB(encryptor: Encryptor): FolderFB {
    // The arguments are positional, so each must fill its slot in FolderFB's constructor. Other
    // organizers go through toFBMapFromItems, while the other label groups and places use toFBMap.
    return FolderFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            labels.getProjects().toFBMap(),
            labels.getActivities().toFBMap(),
            labels.getLabels().toFBMap(),
            labels.getAreas().toFBMap(),
            labels.getPeople().toFBMap(),
            labels.getOtherOrganizers().toFBMapFromItems(),
            places.toFBMap(),
            parent,
            type
    )
}

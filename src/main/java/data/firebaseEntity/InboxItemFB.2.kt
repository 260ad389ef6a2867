package data.firebaseEntity

import data.storingEntity.InboxItemStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import serializable.toStoringDataSerializable
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getOtherOrganizers
import utils.getPeople
import utils.getProjects
import utils.toFBMap
import utils.toFBMapFromItems

/**
 * Each date is written twice, once with timezone and once without. Labels are split by kind into
 * separate maps. Title, note and text go through encryptIfNeeded, and timeOfDay gets the encryptor
 * only when metaData.encryption is set. Absent note, date, timeOfDay, text and files stay null.
 * Files are joined with "|", so ["a","b"] becomes "a|b".
 */
fun InboxItemStoringData.toInboxItemFB(encryptor: Encryptor): InboxItemFB = InboxItemFB(
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        encryption = metaData.encryption,
        schema = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        projects = labels.getProjects().toFBMap(),
        activities = labels.getActivities().toFBMap(),
        labels = labels.getLabels().toFBMap(),
        areas = labels.getAreas().toFBMap(),
        people = labels.getPeople().toFBMap(),
        otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
        places = places.toFBMap(),
        archived = archived,
        type = type,
        note = note?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        date = date?.toSerializable(),
        timeOfDay = timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
        text = text?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        files = files?.let { it.joinElements("|") }
)

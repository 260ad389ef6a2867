/*
 * Converts between the Person domain entity and its PersonStoringData record in both directions.
 * Reading turns the serialized string fields (auto-add exclusions, view configs, emails,
 * attachments) back into objects through StoringDataUtils and parseList. Writing stringifies them
 * again with the matching helpers and serializers. Field names differ across the boundary: areas
 * and labels are stored as categories and tags.
 */
package data.storingEntity

import data.StoringDataUtils
import data.parseList
import data.stringify
import entity.Person
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.core.data.LocalDatabase
import serializable.ContactEmailSerializable
import serializable.toSerializable

/**
 * Arguments are passed by position, so their order must match the Person constructor. A stored
 * null archived flag becomes false, and emails are decoded with ContactEmailSerializable and then
 * mapped to contact emails.
 */
fun PersonStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Person {
    return Person(
            id,
            metaData.toEntityMetaData(),
            title,
            favorite,
            description,
            categories,
            tags,
            StoringDataUtils.parseAutoAddExclusions(autoAddExclusions),
            StoringDataUtils.parseOrganizerViewConfigs(viewConfigs),
            swatches,
            avatar?.let { StoringDataUtils.mediaEntityToJIFileId(it) },
            emails.parseList(ContactEmailSerializable.serializer()) { it.toContactEmail() },
            archived ?: false,
            StoringDataUtils.parseAttachments(attachments)
    )
}

/**
 * Mixes positional and named arguments, and the metadata is tagged with PersonModel. A null
 * viewConfigs stays null rather than being serialized, and a null avatar stays null.
 */
fun Person.toStoringData(): PersonStoringData {
    return PersonStoringData(
            id,
            metaData.toStoringEntityMetaData(PersonModel),
            title,
            favorite,
            description = description,
            avatar = avatar?.toItem(JIFileModel),
            categories = areas,
            tags = labels,
            emails = emails.stringify(ContactEmailSerializable.serializer()) { it.toSerializable() },
            swatches = swatch,
            archived = archived,
            attachments = StoringDataUtils.stringifyAttachments(attachments),
            autoAddExclusions = StoringDataUtils.stringifyAutoAddExclusions(autoAddExclusions),
            viewConfigs = viewConfigs?.toSerializable()?.stringify()
    )
}

package data.firebaseEntity

import data.storingEntity.TemplateStoringData

import entity.entityData.asPlainText

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toStoringDataSerializable

import utils.*

fun TemplateStoringData.toTemplateFB(encryptor: Encryptor): TemplateFB = TemplateFB(
    id = id,
    dateCreatedWithTz = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChangedWithTz = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    schema = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    projects = labels.projects.toFBMap(),
    activities = labels.activities.toFBMap(),
    labels = labels.labels.toFBMap(),
    areas = labels.areas.toFBMap(),
    people = labels.people.toFBMap(),
    otherOrganizers = labels.otherOrganizers.toFBMapFromItems(),
    places = places.toFBMap(),
    order = order,
    type = type.intValue,
    entryTitle = entryTitle,
    entryBody = entryBody.map { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
    entryText = entryBody.asPlainText(),
    elementsJson = elementsJson?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
)

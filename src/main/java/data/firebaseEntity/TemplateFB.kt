package data.firebaseEntity

import data.storingEntity.TemplateStoringData

import entity.entityData.asPlainText

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toStoringDataSerializable

import utils.*
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.appcore.entity.support.modelType
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.toKeys
import serializable.ItemSerializable
import entity.Template
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TemplateType
import serializable.BodyItemStoringDataSerializable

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

/**
 * Firebase form of a template; entryText is the plain text of the body, kept for reading only.
 */
@Serializable
data class TemplateFB(
        override val id: String = "empty",
        val dateCreatedWithTz: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        val dateLastChangedWithTz: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val projects: Map<String, Boolean>? = null,
        val activities: Map<String, Boolean>? = null,
        val labels: Map<String, Boolean>? = null,
        val areas: Map<String, Boolean>? = null,
        val people: Map<String, Boolean>? = null,
        val otherOrganizers: Map<String, Boolean>? = null,
        val places: Map<String, Boolean>? = null,
        val order: Double = 0.0,
        val type: Int? = null,
        val entryTitle: String = "",
        val entryBody: List<BodyItemStoringDataSerializable> = emptyList(),
        val entryText: String? = null,
        val elementsJson: String? = null
) : EntityFB<Template> {
    @Transient
    override val modelType: String = TemplateModel.modelType
    override val dateCreated: Long get() = dateCreatedWithTz
    override val dateLastChanged: Long get() = dateLastChangedWithTz

    override fun toStoringData(decryptor: Decryptor): TemplateStoringData = TemplateStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            labels = projects.toKeys().map { it.toItem(ProjectModel) } +
                activities.toKeys().map { it.toItem(ActivityModel) } +
                labels.toKeys().map { it.toItem(LabelModel) } +
                areas.toKeys().map { it.toItem(AreaModel) } +
                people.toKeys().map { it.toItem(PersonModel) } +
                otherOrganizers.toKeys().map { parse(ItemSerializable.serializer(), it).toItem() },
            places = places.toKeys(),
            order = order,
            type = TemplateType.fromIntValueOrDefault(type),
            entryTitle = entryTitle,
            entryBody = entryBody.map { it.toBodyItem(if (encryption) decryptor else null) },
            elementsJson = FirebaseHelper.decryptIfNeededOrNull(elementsJson, this, decryptor)
    )

    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}

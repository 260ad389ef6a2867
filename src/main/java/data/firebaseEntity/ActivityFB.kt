package data.firebaseEntity

import data.storingEntity.ActivityStoringData
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.filterOfModelToFBMap
import utils.toFBMap

fun ActivityStoringData.toActivityFB(encryptor: Encryptor): ActivityFB {
    val id = this.id
    // Each date is written twice, once with timezone millis and once without.
    val dateCreatedWithTz = metaData.dateCreated.withTzMillis
    val dateCreatedNoTz = metaData.dateCreated.noTzMillis
    val dateLastChangedWithTz = metaData.dateLastChanged.withTzMillis
    val dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis
    val encryption = metaData.encryption
    val schema = metaData.schema
    // Title and attachments pass through encryptIfNeeded. Other text fields are stored as given.
    val title = EntityMapper.encryptIfNeeded(title, this, encryptor)
    val favorite = favorite
    val autoAddExclusions = autoAddExclusions
    val viewConfigs = viewConfigs
    // Swatches are stored as a string, and null stays null.
    val swatches = swatches?.asString()
    val cover = filterOfModelToFBMap(cover, JIFileModel)
    val description = description
    val order = order
    val archived = archived
    val progresses = progresses.toFBMap()
    val tags = tags.toFBMap()
    val categories = categories.toFBMap()
    val people = people.toFBMap()
    val places = places.toFBMap()
    val activities = activities.toFBMap()
    // A null attachments value stays null and is never encrypted.
    val attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    // Arguments are positional, so their order must match ActivityFB's constructor.
    return ActivityFB(
        id,
        dateCreatedWithTz,
        dateCreatedNoTz,
        dateLastChangedWithTz,
        dateLastChangedNoTz,
        encryption,
        schema,
        title,
        favorite,
        autoAddExclusions,
        viewConfigs,
        swatches,
        cover,
        description,
        order,
        archived,
        progresses,
        tags,
        categories,
        people,
        places,
        activities,
        attachments
    )
}

package data.firebaseEntity

import data.storingEntity.SchedulerStoringData
import entity.support.dateScheduler.getIntValue
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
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
 * Builds the SchedulerFB record. Each date is written twice, as withTzMillis and as noTzMillis.
 * The single labels list is split by kind into the projects, activities, labels, areas and people
 * maps, and otherOrganizers uses toFBMapFromItems instead of toFBMap. The state, itemInfo and
 * timeOfDay fields get the encryptor only when metaData.encryption is true and null otherwise.
 * Title and the nullable text fields go through EntityMapper.encryptIfNeeded with this record, and
 * null fields stay null without that call. planningItemType and calendarAccessRole are stored as
 * their int values.
 */
fun SchedulerStoringData.toSchedulerFB(encryptor: Encryptor) = SchedulerFB(
    id = id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedLong = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedLong = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    schema = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    order = order,
    swatches = swatches?.asString(),
    projects = labels.getProjects().toFBMap(),
    activities = labels.getActivities().toFBMap(),
    labels = labels.getLabels().toFBMap(),
    areas = labels.getAreas().toFBMap(),
    people = labels.getPeople().toFBMap(),
    otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
    places = places.toFBMap(),
    state = state?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
    item = item?.toSerializable(),
    itemInfo = itemInfo?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
    itemInfo1 = itemInfo1,
    itemInfo_intValue = itemInfo_intValue,
    itemInfo_item = itemInfo_item,
    repeat = repeat?.toSerializable(),
    itemSpan = itemSpan?.toSerializable(),
    repeat1 = repeat1,
    itemSpan_intValue = itemSpan_intValue,
    timeOfDay = timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
    reminderTimes = reminderTimes.map {it.toSerializable()},
    type = type,
    dayTheme = dayTheme,
    planningItemType = planningItemType?.getIntValue(),
    source = source,
    baseSession = baseSession?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    derivedSessions = derivedSessions?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    planningItemTitle = planningItemTitle?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    calendarId = calendarId,
    calendarDescription = calendarDescription,
    calendarAccessRole = calendarAccessRole?.getIntValue(),
    calendarIsDeleted = calendarIsDeleted,
    calendarIsPrimary = calendarIsPrimary,
    calendarOriginalApiData = calendarOriginalApiData?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    planningItemInfo = planningItemInfo?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    sync = sync,
    priority =  priority,
    task = task,
    defaultBlock = defaultBlock,
    parent = parent,
    timeZone = timeZone,
    startingDate = startingDate
)

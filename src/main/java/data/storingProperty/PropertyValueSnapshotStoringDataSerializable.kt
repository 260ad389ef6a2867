package data.storingProperty

import entity.support.snapshot.PropertyValueSnapshot
import serializable.toSerializable

fun PropertyValueSnapshot<*>.toStoringDataSerializable(): PropertyValueSnapshotStoringDataSerializable {
    val serializable = this.toSerializable()

    // Every field is copied unchanged except valueRichContent. It is turned back into RichContent
    // and then into its own storing form, and a null value skips both calls and stays null.
    return PropertyValueSnapshotStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = serializable.type,
        id = serializable.id,
        title = serializable.title,
        valueString = serializable.valueString,
        valueStrings = serializable.valueStrings,
        valueRichContent = serializable.valueRichContent?.toRichContent()?.toStoringDataSerializable(),
        valueDouble = serializable.valueDouble,
        valueChoiceOption = serializable.valueChoiceOption,
        valueBoolean = serializable.valueBoolean,
        valueChoiceOptions = serializable.valueChoiceOptions,
        valueItems = serializable.valueItems,
        valueDateTimeDate = serializable.valueDateTimeDate,
        valueLocalTime = serializable.valueLocalTime,
        valueDateTime = serializable.valueDateTime,
        valueTimeSpan = serializable.valueTimeSpan,
        valueCompletableItemState = serializable.valueCompletableItemState,
        valueRating = serializable.valueRating,
        valueEntities = serializable.valueEntities,
        valueMonth = serializable.valueMonth,
        valueInt = serializable.valueInt,
        valueAttachments = serializable.valueAttachments,
        unit = serializable.unit,
        useHeartShape = serializable.useHeartShape,
        color = serializable.color
    )
}

/**
 * This value is written into every snapshot record built here. It is a private constant, separate
 * from the value in the other files.
 */
private const val CURRENT_SCHEMA = 1

package data.storingProperty

import entity.support.note.PropertyValue
import serializable.toSerializable

fun PropertyValue<*>.toStoringDataSerializable(): PropertyValueStoringDataSerializable {
    val serializable = this.toSerializable()

    // Only valueRichText is converted again. It goes back to RichContent and into its storing
    // form, and a null skips both calls. All other fields pass through unchanged.
    return PropertyValueStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = serializable.type,
        id = serializable.id,
        valueText = serializable.valueText,
        valueRichText = serializable.valueRichText?.toRichContent()?.toStoringDataSerializable(),
        valueDouble = serializable.valueDouble,
        valueId = serializable.valueId,
        valueBoolean = serializable.valueBoolean,
        valueIds = serializable.valueIds,
        valueStrings = serializable.valueStrings,
        valueItems = serializable.valueItems,
        valueDateTimeDate = serializable.valueDateTimeDate,
        valueLocalTime = serializable.valueLocalTime,
        valueDateTime = serializable.valueDateTime,
        valueTimeSpan = serializable.valueTimeSpan,
        valueCompletableItemState = serializable.valueCompletableItemState,
        valueRating = serializable.valueRating,
        valueMonth = serializable.valueMonth,
        valueInt = serializable.valueInt,
        valueAttachments = serializable.valueAttachments,
        otherCollection = serializable.otherCollection
    )
}

/**
 * This has the same number as the snapshot schema but is its own private constant, so either can
 * change alone.
 */
private const val CURRENT_SCHEMA = 1

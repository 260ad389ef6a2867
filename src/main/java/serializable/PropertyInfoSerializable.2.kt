package serializable

import entity.support.note.PropertyInfo
import kotlin.reflect.KClass

/**
 * Converts any property kind to the flat serializable form. Kinds share fields, so `type` is the
 * only thing that tells them apart: Tasks, Goals, Projects, Activities, Areas, People, Tags and
 * Places all fill only defaultStringListValue, differing just in type (19 to 26).
 */
fun PropertyInfo<*>.toSerializable(): PropertyInfoSerializable {
    // This `when` has no else branch, so the compiler makes it cover every kind. A newly added
    // kind also needs a number in KClass.getIntValue below, or that call throws at runtime.
    return when (this) {
        is PropertyInfo.Text -> {
            // Only Text passes its default through the plain defaultValue field; every other kind
            // uses a type-specific field.
            PropertyInfoSerializable(
                type = PropertyInfo.Text::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultValue = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.RichText -> {
            // RichText carries no default, so all default fields are left unset.
            PropertyInfoSerializable(
                type = PropertyInfo.RichText::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Quantity -> {
            // Quantity stores its default as defaultFloatValue, along with its unit and input
            // method.
            PropertyInfoSerializable(
                type = PropertyInfo.Quantity::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultFloatValue = defaultValue,
                unit = unit,
                quantityInputMethod = inputMethod.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Selection -> {
            // Selection and Checklist both carry options. Only Selection has an input method, and
            // its default is a single string rather than a list.
            PropertyInfoSerializable(
                type = PropertyInfo.Selection::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultStringValue = defaultValue,
                options = options.map { it.toSerializable() },
                selectionInputMethod = inputMethod.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Checkbox -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Checkbox::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultBoolValue = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Checklist -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Checklist::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultStringListValue = defaultValue,
                options = options.map { it.toSerializable() },
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Medias -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Medias::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Date -> {
            // Here and in the later nullable defaults, `?.` keeps an absent default as null rather
            // than converting it.
            PropertyInfoSerializable(
                type = PropertyInfo.Date::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultDate = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.LocalTime -> {
            PropertyInfoSerializable(
                type = PropertyInfo.LocalTime::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultLocalTime = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.DateTime -> {
            PropertyInfoSerializable(
                type = PropertyInfo.DateTime::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultDatetime = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Duration -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Duration::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultDuration = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.CompletableState -> {
            PropertyInfoSerializable(
                type = PropertyInfo.CompletableState::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultCompletableState = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Rating -> {
            // Rating adds display settings; color stays null when none is set.
            PropertyInfoSerializable(
                type = PropertyInfo.Rating::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultRatingValue = defaultValue?.toSerializable(),
                useHeartShape = useHeartShape,
                color = color?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Organizers -> {
            // defaultItemsValue is null when the default is null and an empty list when the
            // default list is empty, so those two cases stay distinct. Mentions below does the
            // same.
            PropertyInfoSerializable(
                type = PropertyInfo.Organizers::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultItemsValue = defaultValue?.map { it.toSerializable() },
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Mentions -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Mentions::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultItemsValue = defaultValue?.map { it.toSerializable() },
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Relation -> {
            // Relation has no default and stores both collection fields as they are.
            PropertyInfoSerializable(
                type = PropertyInfo.Relation::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                collection = collection,
                otherCollection = otherCollection,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.CreatedAt -> {
            // CreatedAt, ArchivedAt, URLs, Medias and Attachments carry no default value.
            PropertyInfoSerializable(
                type = PropertyInfo.CreatedAt::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.ArchivedAt -> {
            PropertyInfoSerializable(
                type = PropertyInfo.ArchivedAt::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.URLs -> {
            PropertyInfoSerializable(
                type = PropertyInfo.URLs::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Tasks -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Tasks::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultStringListValue = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Goals -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Goals::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultStringListValue = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Projects -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Projects::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultStringListValue = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Activities -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Activities::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultStringListValue = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Areas -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Areas::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultStringListValue = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.People -> {
            PropertyInfoSerializable(
                type = PropertyInfo.People::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultStringListValue = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Tags -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Tags::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultStringListValue = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Places -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Places::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultStringListValue = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Month -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Month::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultDateTimeMonth = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Year -> {
            // The Year default is an Int and is copied unchanged into defaultInt.
            PropertyInfoSerializable(
                type = PropertyInfo.Year::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultInt = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Attachments -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Attachments::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
    }
}

/**
 * Uses the runtime class of the instance, so the result is the same number the matching branch of
 * toSerializable writes.
 */
fun PropertyInfo<*>.getIntValue(): Int {
    return this::class.getIntValue()
}

/**
 * Maps each kind to the number stored in PropertyInfoSerializable.type, for example Tags to 25.
 * Each kind needs its own number. If two kinds shared one, their serialized forms could not be
 * told apart, and the number-only kinds above would collide completely.
 */
fun <T : PropertyInfo<*>> KClass<T>.getIntValue(): Int {
    // Matching compares class objects for equality, so only these exact classes match. Any class
    // not listed, including a subclass of a listed kind, falls to the else branch and throws
    // IllegalArgumentException without a message.
    return when (this) {
        // Numbers run 0 to 29 in this order with no gaps. A new kind should take the next free
        // number instead of shifting the existing ones, because shifting would change the meaning
        // of any type value already produced.
        PropertyInfo.Text::class -> 0
        PropertyInfo.RichText::class -> 1
        PropertyInfo.Quantity::class -> 2
        PropertyInfo.Selection::class -> 3
        PropertyInfo.Checkbox::class -> 4
        PropertyInfo.Checklist::class -> 5
        PropertyInfo.Medias::class -> 6
        PropertyInfo.Date::class -> 7
        PropertyInfo.LocalTime::class -> 8
        PropertyInfo.DateTime::class -> 9
        PropertyInfo.Duration::class -> 10
        PropertyInfo.CompletableState::class -> 11
        PropertyInfo.Rating::class -> 12
        PropertyInfo.Organizers::class -> 13
        PropertyInfo.Mentions::class -> 14
        PropertyInfo.Relation::class -> 15
        PropertyInfo.CreatedAt::class -> 16
        PropertyInfo.ArchivedAt::class -> 17
        PropertyInfo.URLs::class -> 18
        PropertyInfo.Tasks::class -> 19
        PropertyInfo.Goals::class -> 20
        PropertyInfo.Projects::class -> 21
        PropertyInfo.Activities::class -> 22
        PropertyInfo.Areas::class -> 23
        PropertyInfo.People::class -> 24
        PropertyInfo.Tags::class -> 25
        PropertyInfo.Places::class -> 26
        PropertyInfo.Month::class -> 27
        PropertyInfo.Year::class -> 28
        PropertyInfo.Attachments::class -> 29
        else  -> throw IllegalArgumentException()
    }
}

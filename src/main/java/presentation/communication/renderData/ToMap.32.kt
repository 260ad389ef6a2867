package presentation.communication.renderData

// This file holds part of the ToMap conversions for the render-data property value types.
// It turns each property value into a map of its class name, id, title, value and json.

fun RDUIPropertyValue.Checklist.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueChecklist",
    "id" to id,
    "title" to title,
    "allOptions" to allOptions.map { it.toMap() },
    "value" to value.map { it.toMap() },
    "json" to json,
)

/**
 * Each element is converted in order, so an empty value gives an empty list under "value" rather
 * than a missing key.
 */
fun RDUIPropertyValue.Medias.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueMedias",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Attachments.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueAttachments",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

/**
 * Here the value is a single object, so its toMap result is nested as one map, not a list.
 */
fun RDUIPropertyValue.Date.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueDate",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

fun RDUIPropertyValue.Month.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueMonth",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

/**
 * Unlike Date and Month, the value goes in as it is rather than through toMap, so its own type
 * reaches the map unchanged.
 */
fun RDUIPropertyValue.Year.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueYear",
    "id" to id,
    "title" to title,
    "value" to value,
    "json" to json,
)

/**
 * As with Year, the value is passed through unconverted.
 */
fun RDUIPropertyValue.URLs.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueURLs",
    "id" to id,
    "title" to title,
    "value" to value,
    "json" to json,
)

fun RDUIPropertyValue.LocalTime.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueLocalTime",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

fun RDUIPropertyValue.DateTime.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueDateTime",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

fun RDUIPropertyValue.Duration.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueDuration",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

fun RDUIPropertyValue.CompletableState.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueCompletableState",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

/**
 * A null color still writes the "color" key, with null as its value, so a Rating map has the same
 * keys whether or not a color is set.
 */
fun RDUIPropertyValue.Rating.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueRating",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "useHeartShape" to useHeartShape,
    "color" to color?.toMap(),
    "json" to json,
)

fun RDUIPropertyValue.Tasks.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueTasks",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Goals.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueGoals",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Organizers.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueOrganizers",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Projects.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueProjects",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Activities.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueActivities",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Areas.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueAreas",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.People.toMap() = mapOf(
    "class-name" to "RDUIPropertyValuePeople",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Tags.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueTags",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Places.toMap() = mapOf(
    "class-name" to "RDUIPropertyValuePlaces",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

fun RDUIPropertyValue.Mentions.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueMentions",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

/**
 * The "class-name" string must stay distinct from every other type's, since it is the only entry
 * that tells this map apart from Tags, People and the other list-valued types with the same keys.
 */
fun RDUIPropertyValue.Relation.toMap() = mapOf(
    "class-name" to "RDUIPropertyValueRelation",
    "id" to id,
    "title" to title,
    "value" to value.map { it.toMap() },
    "json" to json,
)

package presentation.communication.renderData

/**
 * Every map carries a "class-name" key naming its source type, because keys such as "entity" and
 * "displayingTitle" recur across types. Null fields like onTimelineInfo keep their key with a null
 * value rather than being dropped. mapOf keeps insertion order, so keys come out as written.
 */
fun RDUIHabitRecord.toMap() = mapOf(
    "class-name" to "RDUIHabitRecord",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "date" to date.toMap(),
    "daysFromStart" to daysFromStart,
    "habit" to habit.toMap(),
    "habitOrder" to habitOrder,
    "isSuccess" to isSuccess,
    "swatch" to swatch.toMap(),
    "completions" to completions,
    "completionsGoal" to completionsGoal,
    "todayStreaks" to todayStreaks,
    "todayProgress" to todayProgress?.toMap(),
)

fun RDUITodoSection.toMap() = mapOf(
    "class-name" to "RDUITodoSection",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "todo" to todo.toMap(),
    "organizers" to this.organizers.map { it.toMap() },
)

fun RDUIComment.toMap() = mapOf(
    "class-name" to "RDUIComment",
    "entity" to entity.toMap(),
    "text" to text,
    "timelineEntry" to timelineEntry,
    "dateTime" to dateTime.toMap(),
    "moodAndFeels" to moodAndFeels?.toMap(),
    "displayingTitle" to displayingTitle,
)

fun RDUIFeel.toMap() = mapOf(
    "class-name" to "RDUIFeel",
    "entity" to entity.toMap(),
    "title" to title,
    "displayingTitle" to displayingTitle,
)

fun RDUIReminder.toMap() = mapOf(
    "class-name" to "RDUIReminder",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "ofEntity" to ofEntity?.toMap(),
    "itemToOpen" to itemToOpen?.toMap(),
    "reminderTime" to reminderTime.toMap(),
    "organizers" to this.organizers.map { it.toMap() },
)

/**
 * A null entryBody maps to null and an empty one to an empty list, so the two stay distinct.
 */
fun RDUITemplate.toMap() = mapOf(
    "class-name" to "RDUITemplate",
    "entity" to entity.toMap(),
    "type" to type,
    "entriesCount" to entriesCount,
    "organizers" to this.organizers.map { it.toMap() },
    "title" to title,
    "displayingTitle" to displayingTitle,
    "entryTitle" to entryTitle,
    "entryBody" to entryBody?.map { it.toMap() },
    "entryBodyCoreJsonString" to entryBodyCoreJsonString,
    "entryBodyDisplayText" to entryBodyDisplayText,
    "elementsJson" to elementsJson,
    "elementCount" to elementCount,
)

/**
 * Every element of quickAccesses must be an RDUIEntity at runtime, or the cast throws
 * ClassCastException. A null list stays null rather than becoming empty.
 */
fun RDUIProject.toMap() = mapOf(
    "class-name" to "RDUIProject",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parents" to this.parents.map { it.toMap() },
    "areas" to this.areas.map { it.toMap() },
    "descriptors" to this.descriptors.map { it.toMap() },
    "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
    "cover" to cover?.toMap(),
    "description" to description,
    "archived" to archived,
    "swatch" to swatch?.toMap(),
    "swatches" to swatches?.toMap(),
    "attachments" to attachments?.map { it.toMap() },
    "viewConfigs" to viewConfigs.toMap(),
    "order" to order,
    "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
    "daysCount" to daysCount,
    "dateStart" to dateStart.toMap(),
    "dateEnd" to dateEnd?.toMap(),
    "kpis" to kpis.map { it.toMap() },
)

/**
 * quickAccesses follows the same rule as in RDUIProject.toMap: each element must be an RDUIEntity,
 * or the cast throws.
 */
fun RDUIActivity.toMap() = mapOf(
    "class-name" to "RDUIActivity",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "cover" to cover?.toMap(),
    "areas" to this.areas.map { it.toMap() },
    "parents" to this.parents.map { it.toMap() },
    "descriptors" to this.descriptors.map { it.toMap() },
    "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
    "description" to description,
    "archived" to archived,
    "swatch" to swatch?.toMap(),
    "swatches" to swatches?.toMap(),
    "attachments" to attachments?.map { it.toMap() },
    "viewConfigs" to viewConfigs.toMap(),
    "order" to order,
    "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
)

/**
 * Each quickAccesses element must be an RDUIEntity, or the cast throws. A null attachments list
 * maps to null, not to an empty list.
 */
fun RDUIPerson.toMap() = mapOf(
    "class-name" to "RDUIPerson",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "areas" to this.areas.map { it.toMap() },
    "tags" to this.tags.map { it.toMap() },
    "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
    "swatch" to swatch?.toMap(),
    "avatar" to avatar?.toMap(),
    "description" to description,
    "emails" to emails.map { it.toMap() },
    "archived" to archived,
    "isFavorite" to isFavorite,
    "attachments" to attachments?.map { it.toMap() },
    "viewConfigs" to viewConfigs.toMap(),
    "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
)

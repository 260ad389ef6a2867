/*
 * Shared extension helpers: exception-to-null wrappers, typed lookups on a DirectDI container,
 * model-based filters over organizer item lists, list replace, order and sort helpers, file-name
 * and number helpers, and conversions of ids into maps whose values are all true. Most list
 * helpers return new lists and leave the receiver unchanged. The order helpers treat a higher
 * order value as coming first: sortByOrder sorts descending, and newEndItemOrder and updateOrder
 * produce values below their neighbours.
 */
package utils

import common.getName_
import common.getPath_
import common.getStringStackTrace

import component.platform.OS

import entity.Descriptor
import entity.Entity
import entity.HasId
import entity.HasOrder
import entity.JIFile
import entity.Journey
import entity.MoodAndFeels
import entity.Objective
import entity.Orderable
import entity.Organizer
import entity.support.Item
import entity.support.toItem
import entity.support.dateScheduler.SchedulingDate
import entity.support.mood.Mood
import entity.support.ui.UIEntity
import entity.support.ui.UIScheduledItem

import generated.Strings

import java.io.File

import kotlin.math.pow
import kotlin.math.roundToInt

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.isObjective
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.AppViewState
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.welvitra.diary.core.presentation.screen.user.UserViewState
import org.welvitra.diary.core.utils.Path
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.instance

import serializable.ItemSerializable
import serializable.toSerializable

import support.LocalTime

/**
 * Only these six types count; Char, Byte, Short and other numeric types give false.
 */
fun Any.isPrimitive() = this is Boolean || this is String || this is Double || this is Float || this is Long || this is Int

/**
 * Catches every Throwable, logs the debug label and stack trace, and returns null, so a failure
 * looks the same as an operation that returned null.
 */
fun <T> tryOrNull(debug: String? = null, operation: () -> T): T?{
    return try {
        operation()
    }
    catch (e: Throwable) {
        loge { " tryOrNull, got null, debug: $debug, message: ${e.message}, exception: ${e.getStringStackTrace()}" }
        null
    }
}

/**
 * Same as tryOrNull for suspending code, but the log line has no debug label.
 */
suspend fun <T> tryOrNullSuspend(operation: suspend () -> T): T? {
    return try {
        operation()
    }
    catch (e: Throwable) {
        loge { " tryOrNull: exception: ${e.getStringStackTrace()}" }
        null
    }
}

/**
 * Each getter calls instance() on every access and resolves the binding by the property's declared
 * type; nothing is cached here.
 */
val DirectDI.repositories: Repositories get() = instance()
val DirectDI.preferences: Preferences get() = instance()
val DirectDI.strings: Strings get() = instance()

val DirectDI.appViewState: AppViewState get() = instance()
val DirectDI.appCoordinator: AppCoordinator get() = instance()
val DirectDI.userViewState: UserViewState get() = instance()
val DirectDI.userCoordinator: UserCoordinator get() = instance()
val DirectDI.os: OS get() = instance()
val DirectDI.environment: Environment get() = instance()

/**
 * Builds a new container that takes the receiver's bindings and then imports the module's; the
 * receiver itself is not changed.
 */
fun DirectDI.withModule(module: DI.Module): DirectDI {
    return DI.direct {
        extend(this@withModule)
        import(module)
    }
}

/**
 * Only swaps the receiver and argument of withModule.
 */
fun DI.Module.extend(injector: DirectDI): DirectDI {
    return injector.withModule(this)
}

/**
 * The receiver is joined to the day with no separator, and the date parts follow in day-month-year
 * order with hyphens.
 */
fun String.appendWithDate(date: DateTimeDate) = "${this}${date.day}-${date.month}-${date.year}"

/**
 * Zero and negative values become 1.
 */
fun Int.atLeastOne() = this.coerceAtLeast(1)

/**
 * Each of these keeps the items whose model equals one model and returns their ids as a new
 * mutable list, in the list's order.
 */
fun List<Item<out Organizer>>.getProjects() = filter { it.model == ProjectModel }.map { it.id }.toMutableList()
fun List<Item<out Organizer>>.getActivities() = filter { it.model == ActivityModel }.map { it.id }.toMutableList()
fun List<Item<out Organizer>>.getLabels() = filter { it.model == LabelModel }.map { it.id }.toMutableList()
fun List<Item<out Organizer>>.getAreas() = filter { it.model == AreaModel }.map { it.id }.toMutableList()
fun List<Item<out Organizer>>.getGoals() = filter { it.model == GoalModel }.map { it.id }.toMutableList()

/**
 * Generic type arguments are erased, so filterIsInstance only checks that each element is an Item;
 * the model comparison does the real selection.
 */
fun List<Item<out Organizer>>.getDescriptors() = filter { it.model == LabelModel || it.model == PersonModel || it.model == PlaceModel }.filterIsInstance<Item<Descriptor>>()
/**
 * The cast throws ClassCastException if any item's model is not an OrganizerModel.
 */
fun List<Item<out Organizer>>.getObjectives() =  filter { (it.model as OrganizerModel<*>).isObjective() }.filterIsInstance<Item<Objective>>()
fun List<Item<out Organizer>>.getJourneys() = filter { it.model == ProjectModel || it.model == ActivityModel }.filterIsInstance<Item<Journey>>()
fun List<Item<out Organizer>>.getAreasAndJourneys() = filter { it.model == AreaModel || it.model == ProjectModel || it.model == ActivityModel } as List<Item<Organizer>>

fun List<Item<out Organizer>>.getPeople() = filter { it.model == PersonModel }.map { it.id }.toMutableList()
/**
 * The model set is fetched once per call and then used to test each item.
 */
fun List<Item<out Organizer>>.getOtherOrganizers(): List<Item<Organizer>> {
    val otherOrganizerModels = EntityModel.otherOrganizersAsEntityModels()
    return filter { otherOrganizerModels.contains(it.model) }
}
/**
 * Returns the id of the first place item, or null if there is none.
 */
fun List<Item<out Organizer>>.getPlace(): String? = find { it.model == PlaceModel }?.id
fun List<Item<out Organizer>>.getPlaces() = filter { it.model == PlaceModel }.map { it.id }
fun List<Item<out Organizer>>.filterOutPlaces() = filter { it.model != PlaceModel } as List<Item<Organizer>>
/**
 * Minus drops every element equal to any removed item, then added items are appended and distinct
 * keeps first occurrences; an item that is in both toAdd and toRemove ends up present.
 */
fun List<Item<out Organizer>>.edit(toAdd: List<ItemSerializable>, toRemove: List<ItemSerializable>) : List<Item<Organizer>> {
    val removed = toRemove.map { it.toItem<Organizer>() }
    val added = toAdd.map { it.toItem<Organizer>() }
    return (((this - removed) + added).distinct())
}

/**
 * Exact, case-sensitive comparison of the view type string.
 */
fun ViewControllerInfo.isAppView() = id.viewType == "App"
fun ViewControllerInfo.isUserView() = id.viewType == "User"
fun ViewControllerInfo.isMainView() = id.viewType == "Main"

fun <T> List<T>.mapToStringJoinByComma(mapper: (T) -> String) = mapToStringJoin(", ", mapper)
fun <T> List<T>.mapToStringJoinByNewLine(mapper: (T) -> String) = mapToStringJoin("\n", mapper)
fun <T> List<T>.mapToStringJoinByCommaNewLine(mapper: (T) -> String) = mapToStringJoin(",\n", mapper)
/**
 * The default separator is "|".
 */
fun <T> List<T>.mapToStringJoin(separator: String = "|", mapper: (T) -> String) = map(mapper).joinElements(separator)

fun <T> concatLists(vararg lists: List<T>) = lists.flatMap { it }

/**
 * Every matching element is replaced, not just the first.
 */
fun <T> List<T>.replace(predicate: (T) -> Boolean, replace: (T) -> T) = map { if (predicate(it)) replace(it) else it }
fun <T> List<T>.takeUnlessEmpty(): List<T>? = if (isNotEmpty()) this else null
fun <T, R> List<T>.notEmptyLet(let: (List<T>) -> R): R? = takeUnlessEmpty()?.let(let)
/**
 * With no match, replaceOrAdd(null) is appended; otherwise each matching element is passed to it
 * and replaced, e.g. two matches give two calls.
 */
fun <T> List<T>.replaceOrAdd(predicate: (T) -> Boolean, replaceOrAdd: (T?) -> T) =
    if (count(predicate) == 0) {
        //add new
        this + replaceOrAdd(null)
    }
    else {
        //replace
        replace(predicate, replaceOrAdd)
    }

/**
 * Every element with this id is replaced, so duplicate ids are all changed.
 */
fun <T: HasId> List<T>.replaceForId(id: String, replace: (T) -> T): List<T> {
    return map { if (it.id == id) replace(it) else it }
}

fun <T: HasId> List<T>.replaceById(newItem: T): List<T> {
    return replaceForId(newItem.id) { newItem }
}

fun <T: HasId> List<T>.containId(id: String): Boolean {
    return count { it.id == id } > 0
}

fun <T: HasId> List<T>.replaceForIdWith(id: String, newItem: T): List<T> {
    return map { if (it.id == id) newItem else it }
}

fun <T: HasId> Iterable<T>.getOfIdOrNull(id: String): T? {
    return firstOrNull { it.id == id }
}

/**
 * Sorts by the wrapped entity's order, highest first.
 */
fun <T : Orderable, R : UIEntity<out T>> List<R>.sortByOrder1() = sortedByDescending { it.entity.order }

fun <T : Orderable> List<T>.sortByOrder() = sortedByDescending { it.order }

/**
 * Each call may change only the element right after startAtIndex, then recurses one step on, so
 * the orders from startAtIndex onward end up strictly decreasing. Each step maps the whole list,
 * so a call does one pass per element.
 */
fun <T> List<Pair<T, Double>>.updateOrder(startAtIndex: Int = 0): List<Pair<T, Double>> {
    val newList = mapIndexed { index, (item, order) ->
        if (index > startAtIndex) {
            if (index == startAtIndex + 1) {
                val theLargestOrder = this[startAtIndex].second
                // Example [5, 5, 3]: 5 is not below 5 and the next value 3 is, so the middle
                // becomes (5+3)/2 = 4.
                if (!(order < theLargestOrder)) {
                    val nextItemOnTop = this.getOrNull(index + 1)
                    // Example [5, 6, 6]: the next value 6 is not below 5, so the middle becomes 4;
                    // the following step changes the last element to 3.
                    if (nextItemOnTop != null && nextItemOnTop.second < theLargestOrder) {
                        item to (theLargestOrder + nextItemOnTop.second) / 2
                    } else {
                        item to theLargestOrder - 1.0
                    }
                } else {
                    item to order
                }
            } else {
                item to order
            }
        } else {
            item to order
        }
    }
    // Recursion stops once startAtIndex reaches the last index; an empty list is returned
    // unchanged.
    return if (startAtIndex < newList.size - 1) {
        newList.updateOrder(startAtIndex + 1)
    } else {
        newList
    }
}

/**
 * Lowest order minus one, so the new item sorts last under the descending sort; orders [3, 1.5]
 * give 0.5, and an empty list gives 0.0.
 */
fun <T : HasOrder> Iterable<T>.newEndItemOrder(): Double {
    return (this.minByOrNull {
        it.order
    }?.order  ?: 1.0) - 1
}

/**
 * Keys missing from order get a null index, which sortedBy places before all indexed elements.
 */
fun<T, C> List<T>.sortedAscendingAccordingTo(order: List<C>, getOrder: (T) -> C): List<T> {
    val map = order.mapToIndex()
    return sortedBy {
        map[getOrder(it)]
    }
}

/**
 * Unknown ids get the receiver's size as their index; the stable sort keeps their relative order.
 */
fun <T: HasId> List<T>.sortedAccordingToIds(order: List<String>): List<T> {
    val map = order.mapToIndex()
    return sortedBy { map[it.id] ?: size }
}

/**
 * If a value appears more than once, its last index is kept.
 */
fun <T> Iterable<T>.mapToIndex(): Map<T, Int> {
    return withIndex().associate { it.value to it.index }
}

/**
 * Items with no start time sort as if they began at 00:00.
 */
fun <T : UIScheduledItem> List<T>.sortByTimeOfDay(): List<T> {
    return sortedBy { it.timeOfDay.from ?: LocalTime(0,0) }
}

/**
 * Only size and containment are compared, so order is ignored and [a, a, b] against [a, b, b]
 * gives true.
 */
infix fun<T> List<T>.sameElements(other: List<T>) = count() == other.count() && containsAll(other)

/**
 * With no dot the whole string is returned; "a.tar.gz" gives "gz".
 */
fun String.getExtension() = substringAfterLast(".")
/**
 * Null when there is no dot (the result equals the input) or the name ends with a dot.
 */
fun String.getExtensionOrNull() = substringAfterLast(".").takeIf { it.isNotEmpty() && it != this }
fun String.removeExtension() = substringBeforeLast(".")

/**
 * Drops pairs with null values; for repeated keys the last pair wins.
 */
fun <K, V: Any> mapOfNotNull(vararg pairs: Pair<K, V?>): Map<K, V> = mapOf(*pairs).filterValues { it != null }.mapValues { it.value!! }

fun File.appendPath(path: String): File = File(this, path)

fun File.parent() = Path(getPath_()).parent().toFile()
/**
 * Decides from the name alone, without touching the file system: "notes" counts as a directory and
 * "a.txt" does not.
 */
fun File.isDirectoryUnsafe() = !getName_().contains(".")

/**
 * Rounds up: 2.3 goes to 2 and then 3, 2.7 stays 3, and -2.7 goes to -3 and then -2.
 */
fun Double.roundToIntForward() = roundToInt().let {
    if (this > it) it + 1 else it
}

/**
 * Example: 3.14159 with 2 digits gives 314.159, then 314, then 3.14. The scaled value must fit in
 * Int, because roundToInt clamps at its limits.
 */
fun Double.round(numFractionDigits: Int): Double {
    val times = 10.0.pow(numFractionDigits)
    return (this * times).roundToInt() / times
}

/**
 * A null mood gives null whatever the feels are; a mood value that Mood.fromIntValue cannot map
 * throws at the !! operator.
 */
fun getMoodAndFeels(mood: Int?, feels: String?): MoodAndFeels? {
    return if (mood != null) MoodAndFeels(Mood.fromIntValue(mood)!!, feels.splitToMutableElements()) else null
}

/**
 * A null receiver joins an empty list.
 */
fun MoodAndFeels?.feelsOB() = this?.feels.orEmpty().joinElements()
fun MoodAndFeels?.moodOB() = this?.mood?.intValue

/**
 * Each string maps to true and duplicates collapse into one key; an empty list gives null rather
 * than an empty map.
 */
fun List<String>.toFBMap() = associateWith { true }.takeIf { it.isNotEmpty() }
/**
 * The keys are the stringified serializable forms of the items.
 */
fun List<Item<out Organizer>>.toFBMapFromItems() = map { it.toSerializable().stringify() }.associateWith { true }.takeIf { it.isNotEmpty() }
fun <T: Entity> List<String>.toItems(model: EntityModel<T>) = map { it.toItem(model) }

/**
 * Unlike toFBMap, this returns an empty map, not null, when nothing matches.
 */
fun List<Item<*>>.filterOfModelToFBMap(model: EntityModel<*>) = filter { it.model == model }.map { it.id }.associate { it to true }

fun String?.toFBMap() = if (this != null) mapOf(this to true) else null


/**
 * Single-item form: a map with the item's id only when the item is present and its model matches.
 */
fun Item<JIFile>?.filterOfModelToFBMap(model: EntityModel<*>): Map<String, Boolean> {
    return when {
        this == null -> emptyMap()
        this.model == model -> mapOf(this.id to true)
        else -> emptyMap()
    }
}

fun CharSequence.containsIgnoreCase(other: CharSequence): Boolean {
    return contains(other, ignoreCase = true)
}

fun DateTimeDate.toSchedulingDate() = SchedulingDate.Date.Exact(this)
fun Throwable.stacktraceAndMessage() = "Message: ${this.message}\nStacktrace:\n${stackTraceToString()}"

/**
 * The cast is unchecked; only the filter removes the null values.
 */
fun Map<String, Any?>.notNull(): Map<String, Any> = filterValues { it != null } as Map<String, Any>

package app.ixbetro.ixbetro.communication

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.Item
import org.joda.time.DateTime

fun Map<String, Any?>.getStringNullable(key: String): String? = this[key] as String?
fun Map<String, Any?>.getString(key: String): String = this[key] as String
fun Map<String, Any?>.getStringList(key: String): List<String> = this[key] as List<String>

/**
 * Accepts Int, Double or Long. A Double is truncated, so 3.9 becomes 3. Any other type throws
 * IllegalArgumentException.
 */
fun Map<String, Any?>.getLongNullable(key: String): Long? = when (val obj = this[key]) {
    null -> null
    is Int -> obj.toLong()
    is Double -> obj.toLong()
    is Long -> obj
    else -> throw IllegalArgumentException("convert to long from $obj")
}
fun Map<String, Any?>.getLong(key: String): Long = getLongNullable(key)!!
fun Map<String, Any?>.getIntNullable(key: String): Int? = this[key] as Int?
fun Map<String, Any?>.getInt(key: String): Int = this[key] as Int
fun Map<String, Any?>.getBooleanNullable(key: String): Boolean? = this[key] as Boolean?
fun Map<String, Any?>.getBoolean(key: String): Boolean = this[key] as Boolean
fun Map<String, Any?>.getDouble(key: String): Double = this[key] as Double
/**
 * Floats are stored as Double and narrowed here, so a stored Int or Float fails the cast.
 */
fun Map<String, Any?>.getFloatNullable(key: String): Float? = (this[key] as Double?)?.toFloat()
fun Map<String, Any?>.getFloat(key: String): Float = (this[key] as Double).toFloat()
fun Map<String, Any?>.getMapNullable(key: String): Map<String, Any?>? = this[key] as Map<String, Any?>?
fun Map<String, Any?>.getMap(key: String): Map<String, Any?> = this[key] as Map<String, Any?>
/**
 * Expects a nested map whose "dateTime" field holds epoch milliseconds for Joda's DateTime(long).
 */
fun Map<String, Any?>.getDateTime(key: String): DateTime = DateTime(getMap(key).getLong("dateTime"))
fun Map<String, Any?>.getListNullable(key: String): List<Map<String, Any?>>? = this[key] as List<Map<String, Any?>>?
fun Map<String, Any?>.getList(key: String): List<Map<String, Any?>> = this[key] as List<Map<String, Any?>>
fun Map<String, Any?>.getEntity(key: String): Entity? {
    return getMapNullable(key)?.let {
        MapToObject.toEntity(it)
    }
}
fun Map<String, Any?>.getItem(key: String): Item<Entity>? {
    return getMapNullable(key)?.let {
        // The item map must hold a "model" map and an "id" string, or this throws.
        Item(MapToObject.toEntityModel(it.getMap("model")), it.getString("id"))
    }
}
fun Map<String, Any?>.getTodoSection(key: String): TodoSection {
    return MapToObject.toEntity(getMap(key)) as TodoSection
}

/**
 * Writes only modelType and id, not the model, so getItem cannot read this map back.
 */
fun Item<*>.toMap(): Map<String, Any?> = mapOf(
        Pair("modelType", modelType),
        Pair("id", id)
)

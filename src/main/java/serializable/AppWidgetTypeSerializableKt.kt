/*
 * Assigns each AppWidgetType subtype a fixed integer code and builds the serializable wrapper from
 * an instance. Both the instance form and the class form of getIntValue read the single table in
 * the KClass extension. AppWidgetTypeSerializable reads the same table when decoding, so changing
 * a number there changes how stored values are read back.
 */
@file:JvmName("AppWidgetTypeSerializableKt")

package serializable

import component.widget.AppWidgetType
import kotlin.reflect.KClass

/**
 * Has no else branch, so the compiler requires every subtype to be listed here and a new subtype
 * will not compile until it gets a branch; Habits, for instance, becomes a wrapper holding 4.
 */
fun AppWidgetType.toSerializable(): AppWidgetTypeSerializable = when (this) {
    is AppWidgetType.Note -> AppWidgetTypeSerializable(AppWidgetType.Note::class.getIntValue())
    is AppWidgetType.Notes -> AppWidgetTypeSerializable(AppWidgetType.Notes::class.getIntValue())
    is AppWidgetType.Tasks -> AppWidgetTypeSerializable(AppWidgetType.Tasks::class.getIntValue())
    is AppWidgetType.MyDay -> AppWidgetTypeSerializable(AppWidgetType.MyDay::class.getIntValue())
    is AppWidgetType.Habits -> AppWidgetTypeSerializable(AppWidgetType.Habits::class.getIntValue())
    is AppWidgetType.Goals -> AppWidgetTypeSerializable(AppWidgetType.Goals::class.getIntValue())
    is AppWidgetType.Dashboard -> AppWidgetTypeSerializable(AppWidgetType.Dashboard::class.getIntValue())
    is AppWidgetType.Today -> AppWidgetTypeSerializable(AppWidgetType.Today::class.getIntValue())
    is AppWidgetType.ThisWeek -> AppWidgetTypeSerializable(AppWidgetType.ThisWeek::class.getIntValue())
    is AppWidgetType.Organizer.Objective -> AppWidgetTypeSerializable(AppWidgetType.Organizer.Objective::class.getIntValue())
    is AppWidgetType.Organizer.Universal -> AppWidgetTypeSerializable(AppWidgetType.Organizer.Universal::class.getIntValue())
}

/**
 * Compares the class object by equality, so only these exact classes match; any other class throws
 * an exception with no message.
 */
fun <T : AppWidgetType> KClass<T>.getIntValue(): Int = when(this) {
    AppWidgetType.Note::class -> 0
    AppWidgetType.Notes::class -> 1
    AppWidgetType.Tasks::class -> 2
    AppWidgetType.MyDay::class -> 3
    AppWidgetType.Habits::class -> 4
    AppWidgetType.Goals::class -> 5
    AppWidgetType.Dashboard::class -> 6
    AppWidgetType.Today::class -> 7
    AppWidgetType.ThisWeek::class -> 8
    AppWidgetType.Organizer.Objective::class -> 9
    AppWidgetType.Organizer.Universal::class -> 10
    else -> throw IllegalArgumentException()
}

/**
 * Uses the runtime class of the instance, so Goals gives 5.
 */
fun AppWidgetType.getIntValue() : Int = this::class.getIntValue()

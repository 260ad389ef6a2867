package serializable

import value.KPICompletion
import kotlin.reflect.KClass

/**
 * Error variants carry only their tag. Percentage and a TimeSpan target are optional and are
 * passed through when present.
 */
fun KPICompletion.toSerializable() = when(this) {
    is KPICompletion.Valid.Count -> KPICompletionSerializable(KPICompletion.Valid.Count::class.intValue, integer = value, integerTarget = target, percentage = percentage?.toSerializable())
    is KPICompletion.Valid.Value -> KPICompletionSerializable(KPICompletion.Valid.Value::class.intValue, double = value, doubleTarget = target, percentage = percentage?.toSerializable(), unit = unit)
    is KPICompletion.Error.InvalidKPIInfo -> KPICompletionSerializable(KPICompletion.Error.InvalidKPIInfo::class.intValue)
    is KPICompletion.Valid.Checkbox -> KPICompletionSerializable(KPICompletion.Valid.Checkbox::class.intValue, boolean = value)
    is KPICompletion.Error.NeedStartingDate -> KPICompletionSerializable(KPICompletion.Error.NeedStartingDate::class.intValue)
    is KPICompletion.Valid.Selection -> KPICompletionSerializable(KPICompletion.Valid.Selection::class.intValue, percentage = percentage?.toSerializable(), valueIndex = valueIndex, targetIndex = targetIndex)
    is KPICompletion.Valid.TimeSpan -> KPICompletionSerializable(KPICompletion.Valid.TimeSpan::class.intValue, timeSpan = value.toSerializable(), timeSpanTarget = target?.toSerializable(), percentage = percentage?.toSerializable())
}

/**
 * This uses the runtime class, so a subclass missing from the map below throws.
 */
val KPICompletion.intValue: Int
    get() = this::class.intValue

/**
 * These are stored type tags, not declaration order: TimeSpan is 5 and Selection is 6, although
 * toSerializable lists Selection first. Keep existing numbers fixed when adding variants.
 */
val <T : KPICompletion> KClass<T>.intValue: Int
    get() = when(this) {
        KPICompletion.Valid.Count::class -> 0
        KPICompletion.Valid.Value::class -> 1
        KPICompletion.Error.InvalidKPIInfo::class -> 2
        KPICompletion.Valid.Checkbox::class -> 3
        KPICompletion.Error.NeedStartingDate::class -> 4
        KPICompletion.Valid.TimeSpan::class -> 5
        KPICompletion.Valid.Selection::class -> 6
        else -> throw IllegalArgumentException()
    }

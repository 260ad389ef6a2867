/*
 * Gives each InboxItemType subtype an integer code, matched by class so that the instance and
 * KClass overloads agree: Text is 0 and File is 1.
 */
package serializable

import kotlin.reflect.KClass
import value.InboxItemType

fun InboxItemType.toSerializable(): InboxItemTypeSerializable{
    return when(this){
        is InboxItemType.Text -> InboxItemTypeSerializable(getIntValue(InboxItemType.Text::class))
        is InboxItemType.File -> InboxItemTypeSerializable(getIntValue(InboxItemType.File::class))
    }
}

fun getIntValue(intValue: InboxItemType): Int{
    return getIntValue(intValue::class)
}

fun <T : InboxItemType>getIntValue(intValue: KClass<T>): Int{
    // Any other InboxItemType class throws IllegalArgumentException with no message.
    return when(intValue){
        InboxItemType.Text::class -> 0
        InboxItemType.File::class -> 1
        else -> throw IllegalArgumentException()
    }
}

/*
 * Maps each popup dialog config variant to the flat serializable record and defines the fixed int
 * tag per variant. PopupDialogConfigSerializable.toPopupDialogConfig matches on these same tags to
 * rebuild the config, so changing a tag number breaks records that were stored under the old
 * number.
 */
@file:JvmName("PopupDialogConfigSerializableKt")

package serializable

import kotlin.reflect.KClass
import presentation.support.PopupDialogConfig

fun PopupDialogConfig.toSerializable(): PopupDialogConfigSerializable {
    return when(this) {
        is PopupDialogConfig.CheckOffPlannerItem -> {
            PopupDialogConfigSerializable(PopupDialogConfig.CheckOffPlannerItem::class.getIntValue(), identifier.toSerializable())
        }
        is PopupDialogConfig.ShareToApp -> {
            PopupDialogConfigSerializable(PopupDialogConfig.ShareToApp::class.getIntValue(), text = text, files = files.map { it.toSerializable() })
        }
        is PopupDialogConfig.AddToInbox -> {
            PopupDialogConfigSerializable(PopupDialogConfig.AddToInbox::class.getIntValue())
        }
    }
}

/**
 * Looks up the tag from the instance's runtime class, so it uses the same table as the KClass
 * form.
 */
fun PopupDialogConfig.getIntValue() = this::class.getIntValue()

/**
 * Fixed tags: CheckOffPlannerItem is 0, ShareToApp is 1 and AddToInbox is 2; any other class
 * throws.
 */
fun <T: PopupDialogConfig> KClass<T>.getIntValue(): Int {
    return when (this) {
        PopupDialogConfig.CheckOffPlannerItem::class -> 0
        PopupDialogConfig.ShareToApp::class -> 1
        PopupDialogConfig.AddToInbox::class -> 2
        else -> throw IllegalArgumentException("Unknown PopupDialogConfig type: ${this}")
    }
}

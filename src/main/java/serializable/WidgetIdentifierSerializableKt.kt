/*
 * Maps each platform identifier to its tagged form, the inverse of toWidgetIdentifier: Android
 * keeps id, iOS keeps widgetType.
 */
package serializable

import component.widget.WidgetIdentifier

fun WidgetIdentifier.toSerializable(): WidgetIdentifierSerializable =
    when (this) {
        is WidgetIdentifier.Android -> WidgetIdentifierSerializable(
            0, this.id
        )
        is WidgetIdentifier.IOS -> WidgetIdentifierSerializable(
            1, null, this.widgetType.toSerializable()
        )
    }

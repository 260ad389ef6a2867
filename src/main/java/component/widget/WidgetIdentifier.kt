/*
 * Identifies a widget by either an integer id or a widget type.
 */
package component.widget

sealed class WidgetIdentifier {
    data class Android(val id: Int): WidgetIdentifier()
    data class IOS(val widgetType: AppWidgetType): WidgetIdentifier()
}

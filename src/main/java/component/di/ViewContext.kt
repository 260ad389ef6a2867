/*
 * View-side callback that ends configuration of a given AppWidget.
 */
package component.di

import org.welvitra.diary.screen.widgets.AppWidget

interface ViewContext {
    fun finishWidgetConfig(widget: AppWidget)
}

/*
 * Typed InjectorHolder that pairs the widget action helper coordinator with its Dagger injector.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper

import org.welvitra.diary.android.viewController.InjectorHolder

class WidgetActionHelperInjectorHolder : InjectorHolder<WidgetActionHelperCoordinator, WidgetActionHelperInjector>()

/*
 * Holder typed for the config screen's coordinator and its Dagger injector.
 */
package org.welvitra.diary.screen.widgets.detailItem.config

import org.welvitra.diary.android.viewController.InjectorHolder

class DetailItemAppWidgetConfigInjectorHolder: InjectorHolder<DetailItemAppWidgetConfigCoordinator, DetailItemAppWidgetConfigInjector>()

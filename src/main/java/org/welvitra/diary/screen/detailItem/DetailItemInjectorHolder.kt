/*
 * Ties InjectorHolder to DetailItemCoordinator and the DetailItemInjector component type.
 */
package org.welvitra.diary.screen.detailItem

import org.welvitra.diary.android.viewController.InjectorHolder

class DetailItemInjectorHolder: InjectorHolder<DetailItemCoordinator, DetailItemInjector>()

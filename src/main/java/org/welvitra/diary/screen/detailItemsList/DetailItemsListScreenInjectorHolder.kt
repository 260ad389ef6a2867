/*
 * Fixes the generic InjectorHolder to the list screen's coordinator and injector types, adding no
 * behavior.
 */
package org.welvitra.diary.screen.detailItemsList

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenCoordinator

class DetailItemsListScreenInjectorHolder : InjectorHolder<DetailItemsListScreenCoordinator, DetailItemsListScreenInjector>()

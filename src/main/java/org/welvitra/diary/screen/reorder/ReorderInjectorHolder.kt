/*
 * Holder specialised to the reorder coordinator and reorder injector types.
 */
package org.welvitra.diary.screen.reorder

import org.welvitra.diary.android.viewController.InjectorHolder

class ReorderInjectorHolder: InjectorHolder<ReorderCoordinator, ReorderInjector>() {
}

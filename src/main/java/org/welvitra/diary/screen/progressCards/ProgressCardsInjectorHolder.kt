/*
 * Fixes InjectorHolder's type arguments to this screen's coordinator and component; the view
 * controller names it as injectorHolderClass.
 */
package org.welvitra.diary.screen.progressCards

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator

class ProgressCardsInjectorHolder: InjectorHolder<ProgressCardsCoordinator, ProgressCardsInjector>()

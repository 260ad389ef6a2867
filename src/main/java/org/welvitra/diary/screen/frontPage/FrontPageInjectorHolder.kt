/*
 * Specializes the generic InjectorHolder for the front page coordinator and its Dagger component
 * type.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator

class FrontPageInjectorHolder: InjectorHolder<FrontPageCoordinator, FrontPageInjector>() {
}

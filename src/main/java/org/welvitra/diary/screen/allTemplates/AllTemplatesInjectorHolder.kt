/*
 * Concrete InjectorHolder type named by the view controller's injectorHolderClass; all behaviour
 * comes from the generic base.
 */
package org.welvitra.diary.screen.allTemplates

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesCoordinator

class AllTemplatesInjectorHolder: InjectorHolder<AllTemplatesCoordinator, AllTemplatesInjector>() {

}

/*
 * Typed holder that pairs the pick-template coordinator with its component, named by the view
 * controller's injectorHolderClass.
 */
package org.welvitra.diary.screen.pickTemplate

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator

class PickTemplateInjectorHolder : InjectorHolder<PickTemplateCoordinator, PickTemplateInjector>()

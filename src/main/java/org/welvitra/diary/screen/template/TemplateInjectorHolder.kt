/*
 * InjectorHolder specialised to TemplateCoordinator and TemplateInjector for the template screen.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.template.TemplateCoordinator

class TemplateInjectorHolder : InjectorHolder<TemplateCoordinator, TemplateInjector>()

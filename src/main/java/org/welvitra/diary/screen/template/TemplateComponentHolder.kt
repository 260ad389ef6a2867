/*
 * A holder typed for TemplateCoordinator and TemplateComponent, with all of its behaviour
 * inherited from ComponentHolder.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.base.architecture.ComponentHolder

class TemplateComponentHolder: ComponentHolder<TemplateCoordinator, TemplateComponent>()

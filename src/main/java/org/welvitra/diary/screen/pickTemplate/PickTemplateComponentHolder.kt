/*
 * Specializes the shared component holder to the pick template coordinator and component.
 */
package org.welvitra.diary.screen.pickTemplate

import org.welvitra.diary.base.architecture.ComponentHolder

class PickTemplateComponentHolder: ComponentHolder<PickTemplateCoordinator, PickTemplateComponent>()

/*
 * Specializes the generic component holder for the progress list's coordinator and component.
 */
package org.welvitra.diary.screen.progressesList

import org.welvitra.diary.base.architecture.ComponentHolder

class AllProgressesComponentHolder: ComponentHolder<AllProgressesCoordinator, AllProgressesComponent>()

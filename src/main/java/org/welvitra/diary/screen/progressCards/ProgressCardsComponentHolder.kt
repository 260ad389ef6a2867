/*
 * Specializes the shared component holder to the progress cards coordinator and component.
 */
package org.welvitra.diary.screen.progressCards

import org.welvitra.diary.base.architecture.ComponentHolder

class ProgressCardsComponentHolder: ComponentHolder<ProgressCardsCoordinator, ProgressCardsComponent>()

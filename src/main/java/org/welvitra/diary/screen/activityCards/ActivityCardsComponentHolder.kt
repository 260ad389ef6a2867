/*
 * Binds the generic ComponentHolder to this screen's coordinator and component types.
 */
package org.welvitra.diary.screen.activityCards

import org.welvitra.diary.base.architecture.ComponentHolder

class ActivityCardsComponentHolder: ComponentHolder<ActivityCardsCoordinator, ActivityCardsComponent>() {
}

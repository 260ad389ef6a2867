/*
 * Holds this screen's coordinator and component through the generic ComponentHolder, adding
 * nothing of its own.
 */
package org.welvitra.diary.screen.allActivities

import org.welvitra.diary.base.architecture.ComponentHolder

class AllActivitiesComponentHolder: ComponentHolder<AllActivitiesCoordinator, AllActivitiesComponent>() {
}

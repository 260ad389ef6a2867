/*
 * Holds the planning injector and coordinator, typed for the planning screen.
 */
package org.welvitra.diary.screen.planning

import org.welvitra.diary.android.viewController.InjectorHolder

class PlanningInjectorHolder: InjectorHolder<PlanningCoordinator, PlanningInjector>()

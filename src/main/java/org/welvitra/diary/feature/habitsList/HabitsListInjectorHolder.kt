/*
 * Holds the habit list injector, typed to its coordinator.
 */
package org.welvitra.diary.feature.habitsList

import org.welvitra.diary.android.viewController.InjectorHolder

class HabitsListInjectorHolder: InjectorHolder<HabitsListCoordinator, HabitsListInjector>()

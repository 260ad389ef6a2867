/*
 * InjectorHolder that pairs HabitCoordinator with HabitInjector for the habit screen.
 */
package org.welvitra.diary.feature.habit

import org.welvitra.diary.android.viewController.InjectorHolder

class HabitInjectorHolder: InjectorHolder<HabitCoordinator, HabitInjector>()

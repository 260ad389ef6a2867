package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.android.viewController.InjectorHolder

/**
 * Holds the injector and coordinator types together for the habit editor view.
 */
class EditHabitInjectorHolder: InjectorHolder<EditHabitCoordinator, EditHabitInjector>()

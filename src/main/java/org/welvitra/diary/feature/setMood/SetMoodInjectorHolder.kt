/*
 * Keeps a SetMoodInjector alongside its SetMoodCoordinator through the generic InjectorHolder.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.android.viewController.InjectorHolder

class SetMoodInjectorHolder: InjectorHolder<SetMoodCoordinator, SetMoodInjector>()

/*
 * Typed holder that pairs the statistics coordinator with its injector component.
 */
package org.welvitra.diary.screen.statistics

import org.welvitra.diary.android.viewController.InjectorHolder

class StatisticsInjectorHolder: InjectorHolder<StatisticsCoordinator, StatisticsInjector>()

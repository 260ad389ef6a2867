/*
 * Specialises InjectorHolder for the main coordinator and MainInjector and adds no behaviour of
 * its own.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.main.MainCoordinator

class MainInjectorHolder : InjectorHolder<MainCoordinator, MainInjector>()

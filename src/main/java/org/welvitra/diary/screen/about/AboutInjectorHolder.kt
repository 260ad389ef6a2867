/*
 * Typed holder that keeps the about screen's coordinator and injector together, with no extra
 * behaviour.
 */
package org.welvitra.diary.screen.about

import org.welvitra.diary.android.viewController.InjectorHolder

class AboutInjectorHolder : InjectorHolder<AboutCoordinator, AboutInjector>()

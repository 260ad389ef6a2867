/*
 * Concrete empty subclass of InjectorHolder, for holders that need no extra behavior.
 */
package org.welvitra.diary.android.viewController

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.Injector

class SimpleInjectorHolder<P: BaseCoordinator<*,*,*>, C: Injector<*, P>>: InjectorHolder<P,C>()

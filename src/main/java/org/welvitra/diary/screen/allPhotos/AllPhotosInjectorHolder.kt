/*
 * Binds the generic injector holder to this screen's coordinator and injector types.
 */
package org.welvitra.diary.screen.allPhotos

import org.welvitra.diary.android.viewController.InjectorHolder

class AllPhotosInjectorHolder: InjectorHolder<AllPhotosCoordinator, AllPhotosInjector>()

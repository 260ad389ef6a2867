/*
 * Binds the holder's generic slots to this screen's coordinator and component.
 */
package org.welvitra.diary.feature.detailItemPhotos

import org.welvitra.diary.android.viewController.InjectorHolder

class DetailItemPhotosInjectorHolder : InjectorHolder<DetailItemPhotosCoordinator, DetailItemPhotosInjector>()

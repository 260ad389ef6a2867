/*
 * Specializes the shared ComponentHolder for the picker coordinator and component.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.base.architecture.ComponentHolder

class PhotoPickerComponentHolder: ComponentHolder<PhotoPickerCoordinator, PhotoPickerComponent>()

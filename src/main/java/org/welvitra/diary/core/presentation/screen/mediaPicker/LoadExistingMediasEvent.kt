/*
 * Singleton picker event requesting a load of existing medias, marked Excluded.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadExistingMediasEvent: MediaPickerEvent()

/*
 * Logs the photos of each AddPhotosEvent through loge as a side effect. Events pass through
 * unchanged on their way to the add-photos use cases.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Consumer
import org.welvitra.diary.appcore.extensionFunction.loge

internal class AddPhotosLogger private constructor() : Consumer<AddPhotosEvent> {
    override fun accept(event: AddPhotosEvent) {
        loge { "EntryEventComposer toActionObservable: add photos: ${event.photos}" }
    }

    companion object {
        val INSTANCE = AddPhotosLogger()
    }
}

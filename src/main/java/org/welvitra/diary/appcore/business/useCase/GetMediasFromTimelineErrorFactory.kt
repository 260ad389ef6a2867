/*
 * Singleton function object that converts any Throwable into a GetMediasFromTimeline Error result
 * for the matching use case.
 */
package org.welvitra.diary.appcore.business.useCase

object GetMediasFromTimelineErrorFactory: (Throwable) -> JIFileUseCase.GetMediasFromTimeline.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.GetMediasFromTimeline.Error {
        return JIFileUseCase.GetMediasFromTimeline.Error(throwable)
    }

}

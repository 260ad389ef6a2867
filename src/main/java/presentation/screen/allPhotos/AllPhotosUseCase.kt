package presentation.screen.allPhotos

import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.observable.Observable
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.wifiUploadOnly
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

class AllPhotosUseCase {

    class ToggleAutoBackupOnWifiOnly(
        val preferences: Preferences
    ) : UseCase() {
        override fun execute(): Observable<Result> {
            // Success is built when execute() is called, before subscription runs the flip, so
            // negating the current value reports the new setting. If the write throws, the result
            // is Error instead.
            return completableFromFunction {
                preferences.wifiUploadOnly = !preferences.wifiUploadOnly
            }.toSuccessOrError(Success(!preferences.wifiUploadOnly), ::Error)
        }

        class Success(val wifiOnly: Boolean) : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

}

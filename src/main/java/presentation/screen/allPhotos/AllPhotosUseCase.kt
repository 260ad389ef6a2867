package presentation.screen.allPhotos

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.wifiUploadOnly

class AllPhotosUseCase {

    class ToggleAutoBackupOnWifiOnly(
        val preferences: Preferences
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // Success carries the value read back after the flip, so it reports the new setting.
            // If the write throws, the result is Error instead.
            preferences.wifiUploadOnly = !preferences.wifiUploadOnly
            Success(preferences.wifiUploadOnly)
        }

        class Success(val wifiOnly: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

}

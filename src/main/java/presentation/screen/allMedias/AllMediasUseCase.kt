/*
 * Holds the all-medias screen's use cases; ToggleAutoBackupOnWifiOnly flips the Wi-Fi-only upload
 * preference and reports the value read back after the write.
 */
package presentation.screen.allMedias

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.wifiUploadOnly

class AllMediasUseCase {

    class ToggleAutoBackupOnWifiOnly constructor(val preferences: Preferences): UseCase() {
          class Error(error: Throwable): ErrorResult(error)

          class Success(val wifiOnly: Boolean): SuccessResult

           /**
            * The Success result is built from the preference value read after the write, not from
            * a separately computed local.
            */
           override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
              // Reads the stored flag and writes its negation, so true becomes false and Success
              // carries false; each run flips it again.
              preferences.wifiUploadOnly = !preferences.wifiUploadOnly
               Success(preferences.wifiUploadOnly)
           }
    }

}

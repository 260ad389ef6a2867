/*
 * Fills in an asset's missing ratio and duration metadata from the values passed in, saves the
 * asset, and emits the outcome as a flow of use-case results.
 */
package business.useCase

import com.soywiz.klock.TimeSpan
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import kotlinx.coroutines.flow.Flow
import operation.SaveEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toDateTimeSpan

class AssetUseCase {

    class UpdateAssetMetadata(
        val asset: String,
        val ratio: Double?,
        val duration: TimeSpan?,
        val repositories: Repositories
    ): UseCase() {

        /**
         * The first lambda turns a Throwable into an Error result.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Yields null when the asset is not found, or when nothing is missing that a given
            // value could fill, for example a stored ratio with a null duration passed.
            val assetItem = repositories.assets.getItem(asset) ?: return@useCaseFlow null
            // Only save when a missing metadata value can be filled in
            if ((assetItem.assetMetadata.ratio != null || ratio == null) && (assetItem.assetMetadata.duration != null || duration == null)) return@useCaseFlow null
            // Stored values are kept over new ones, and the Double ratio is narrowed to Float
            // before saving.
            SaveEntity(assetItem.update(repositories) {
                val metaData = assetMetadata
                assetMetadata = metaData.copy(
                    ratio = metaData.ratio ?:ratio?.toFloat(),
                    duration = metaData.duration ?: duration?.toDateTimeSpan()
                )
            }, repositories).run().notifyDatabaseChanged()
            Success
        }

        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}

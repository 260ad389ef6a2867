/*
 * Serializable user event that becomes an asset metadata update use case, passing the asset, ratio
 * and converted duration along with repositories taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.AssetUseCase
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import serializable.TimeSpanSerializable
import utils.getRepositories

@Serializable
data class UpdateAssetMetadataEvent(val asset: String, val ratio: Double?, val duration: TimeSpanSerializable?): UserEvent() {
    override fun toUseCase(injector: DirectDI): UseCase {
        return AssetUseCase.UpdateAssetMetadata(
            asset = asset,
            ratio = ratio,
            duration = duration?.toTimeSpan(),
            repositories = injector.getRepositories()
        )
    }
}

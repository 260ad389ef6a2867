package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase

/**
 * Only percentage is transformed, through base100Int. The two flags are copied unchanged.
 */
fun EncryptionUseCase.EncryptionAccountInfo.toRD(): RDEncryptionAccountInfo {
    return RDEncryptionAccountInfo(
            percentage = this.percentage.base100Int,
            enabled = this.enabled,
            setupProperly = this.setupProperly
    )
}

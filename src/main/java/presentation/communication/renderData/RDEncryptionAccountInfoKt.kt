/*
 * Builds RDEncryptionAccountInfo from the use case's account info, passing percentage as its
 * base100Int value and copying both flags unchanged.
 */
package presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase

fun EncryptionUseCase.EncryptionAccountInfo.toRD(): RDEncryptionAccountInfo {
    return RDEncryptionAccountInfo(percentage.base100Int, enabled, setupProperly)
}

/*
 * Adds an Integration.update that reads the encryption flag from Repositories and hands the lambda
 * typed IntegrationData.
 */
package component.factory

import entity.Integration
import entity.entityData.IntegrationData

import org.welvitra.diary.core.data.Repositories

fun Integration.update(
        repositories: Repositories,
        update: (data: IntegrationData) -> Unit
): Integration {
    return IntegrationFactory.update(this, repositories.shouldEncrypt) { update(it as IntegrationData) }
}

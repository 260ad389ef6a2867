/*
 * Turns an Integration back into IntegrationData, keeping its creation time and info.
 */
package entity.entityData

import entity.Integration

fun Integration.toData(): IntegrationData {
    return IntegrationData(this.metaData.dateCreated, this.info)
}

/*
 * Editable fields of an Integration, its creation time and optional info, as EntityData that can
 * duplicate itself.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Integration
import entity.support.EntityData
import entity.support.integration.IntegrationInfo

import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class IntegrationData(override var dateCreated: DateTime = dateTimeNow(),
                           var info: IntegrationInfo? = null): EntityData<Integration> {
    /**
     * Shallow data-class copy, so info is shared and not cloned.
     */
    override fun copy_(): EntityData<Integration> {
        return copy()
    }
}

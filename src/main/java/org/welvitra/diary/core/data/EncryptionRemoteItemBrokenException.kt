/*
 * Exception that bundles a remote item, its decoded entity, the local stored data and an optional
 * cause into one multi-line message.
 */
package org.welvitra.diary.core.data

import common.getStringStackTrace
import entity.Entity
import entity.EntityFB
import entity.EntityStoringData

/**
 * A null error prints as the text null instead of a stack trace.
 */
data class EncryptionRemoteItemBrokenException(val remote: EntityFB<*>,
                                               val remoteEntity: Entity?,
                                               val local: EntityStoringData<*>,
                                               val error: Throwable?
): Throwable("remote: $remote " +
        "\nremoteEntity: $remoteEntity " +
        "\nlocal: $local" +
        "\nerror: ${error?.getStringStackTrace()}")

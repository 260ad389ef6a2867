package org.welvitra.diary.core.data.repository

interface EncryptionHolder {
    /**
     * Reassignable, so a new Encryption reaches everyone holding this object.
     */
    var encryption: Encryption
}

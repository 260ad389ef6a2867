package org.welvitra.diary.core.data.repository

interface EncryptionHolder {
    /**
     * Nullable and reassignable through this interface.
     */
    var encryption: Encryption?
}

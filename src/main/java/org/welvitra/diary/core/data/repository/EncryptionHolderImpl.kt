package org.welvitra.diary.core.data.repository

/**
 * Holds the current Encryption so that it can be swapped for everyone holding this object.
 */
class EncryptionHolderImpl(override var encryption: Encryption) : EncryptionHolder

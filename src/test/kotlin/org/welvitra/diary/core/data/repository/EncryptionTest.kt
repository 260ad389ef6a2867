package org.welvitra.diary.core.data.repository

import app.ixbetro.component.EnvironmentImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.welvitra.diary.core.component.EncryptException
import org.welvitra.diary.core.data.DecryptionException
import serializable.NotusInsertOperationSerializable

/** A user's encrypted text, as the repositories write and read it through Encryption with the program's CryptLib. */
class EncryptionTest {

    private val encryption = Encryption(null, "key-A", true, EnvironmentImpl)

    @Test
    fun encryptedTextReadsBackWithTheSameKeyOnly() {
        val first = encryption.encrypt("Dear diary", true, null)
        val second = encryption.encrypt("Dear diary", true, null)
        // Encrypting the same input twice gives different output, so two ciphertexts cannot be
        // compared to tell whether their plain texts are equal.
        assertNotEquals("a fresh IV each time", first, second)
        assertEquals("Dear diary", encryption.decrypt(first, true, null))
        assertEquals("Dear diary", Encryption(null, "key-A", false, EnvironmentImpl).decrypt(second, true, null))
        // Another key never gives the text back (it fails, giving null, or gives other bytes).
        assertNotEquals("Dear diary", Encryption(null, "key-B", true, EnvironmentImpl).decrypt(first, true, null))
    }

    @Test
    fun textThatIsNotCipherTextGivesNullExceptAnOldPlainNotusInsert() {
        // With no Notus insert to fall back on, input that does not decrypt gives null and not an
        // exception.
        assertNull(encryption.decrypt("not cipher text", true, null))
        // An old insert whose text equals the input lets that input come back unchanged.
        assertEquals("not cipher text", encryption.decrypt("not cipher text", true, NotusInsertOperationSerializable(0, "not cipher text")))
        // The same fallback fails for this input even though the insert matches it, so the
        // fallback depends on the text itself and not only on a matching insert.
        assertNull(encryption.decrypt("notciphertext", true, NotusInsertOperationSerializable(0, "notciphertext")))
    }

    @Test
    fun unflaggedTextPassesPlainAndFlaggedTextWithoutAKeyFails() {
        // With the flag clear, both directions return their input unchanged and need no key.
        assertEquals("plain", encryption.encrypt("plain", false, null))
        assertEquals("plain", encryption.decrypt("plain", false, null))
        val noKey = Encryption(null, null, true, EnvironmentImpl)
        // Without a key, a flagged call throws: EncryptException on encrypt and
        // DecryptionException on decrypt. Unlike bad cipher text, this does not give null.
        assertThrows(EncryptException::class.java) { noKey.encrypt("secret", true, null) }
        assertThrows(DecryptionException::class.java) { noKey.decrypt("c2VjcmV0", true, null) }
    }
}

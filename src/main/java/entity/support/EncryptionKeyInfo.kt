/*
 * Holds a key string with a creation timestamp, which defaults to the current local time in ISO
 * form, and serializes itself to JSON.
 */
package entity.support

import com.soywiz.klock.DateTimeTz
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.formatISO

@Serializable
data class EncryptionKeyInfo(val key:String, val date:String = DateTimeTz.nowLocal().formatISO()) {
    fun stringify():String = JSON.stringify(serializer(), this)
}

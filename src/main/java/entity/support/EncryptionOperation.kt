/*
 * Builds serializable log records for encryption actions: setting a passphrase, enabling,
 * disabling, encrypting all and decrypting all. Each companion factory pairs an operation name
 * with a State and turns the account info into a comment. It then calls newNoUserInfoOperation,
 * which assigns a fresh id and the current local ISO timestamp and leaves userInfo null. A
 * finished record is written out as JSON with stringify.
 */
package entity.support

import com.soywiz.klock.DateTimeTz
import common.getStringStackTrace
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.formatISO

@Serializable
data class EncryptionOperation(
        val id: String,
        val operation: String,
        val state: String,
        val date: String,
        val userInfo: UserInfoFB?,
        val comment: String? = null) {

    /**
     * A State only supplies its stringValue, which is what the state field stores, so serialized
     * records hold plain strings.
     */
    sealed class State(val stringValue: String) {
        object Start:State("start")
        object Success:State("success")
        object Error:State("error")
    }

    companion object {
        const val SET_PASSPHRASE = "setPassphrase"
        /**
         * These constants equal the stringValue of Start, Success and Error, so stored state
         * strings can be compared against them.
         */
        const val STATE_START = "start"
        const val STATE_SUCCESS = "success"
        const val STATE_ERROR = "error"
        const val ENABLE = "enable"

        /**
         * Passing an error only adds its stack trace to the comment; the state stays whatever the
         * caller passes.
         */
        fun setPassphrase(state: State, info: EncryptionUseCase.EncryptionAccountInfo, error: Throwable? = null): EncryptionOperation {
            return newNoUserInfoOperation(SET_PASSPHRASE, state, error, comment = info.toComment())
        }

        const val DISABLE = "disable"

        fun disable(state: State, info: EncryptionUseCase.EncryptionAccountInfo, error: Throwable? = null): EncryptionOperation {
            return newNoUserInfoOperation(DISABLE, state, error, comment = info.toComment())
        }

        const val ENCRYPT_ALL = "encryptAll"

        fun enable(state: State, info: EncryptionUseCase.EncryptionAccountInfo, error: Throwable? = null): EncryptionOperation {
            return newNoUserInfoOperation(ENABLE, state, error, comment = info.toComment())
        }

        fun encryptAll(state: State, info: EncryptionUseCase.EncryptionAccountInfo, error: Throwable? = null): EncryptionOperation {
            return newNoUserInfoOperation(ENCRYPT_ALL, state, error, comment = info.toComment())
        }

        const val DECRYPT_ALL_AND_CLEAR_SETTINGS = "decryptAllAndClearSettings"

        fun decryptAllAndClearSettings(state: State, info: EncryptionUseCase.EncryptionAccountInfo, error: Throwable? = null): EncryptionOperation {
            return newNoUserInfoOperation(DECRYPT_ALL_AND_CLEAR_SETTINGS, state, error, comment = info.toComment())
        }

        /**
         * Puts the info's toString output after an "info: " prefix, so the text depends on that
         * class's toString.
         */
        private fun EncryptionUseCase.EncryptionAccountInfo.toComment():String {
            val list = this.toString()
            return "info: $list"
        }

        private fun newNoUserInfoOperation(operation: String,
                                   state: State,
                                   error: Throwable? = null,
                                   comment: String? = null): EncryptionOperation {
            // The comment is built by string concatenation: with no error it ends in "error:
            // null", and a null comment becomes the text "null" before the error line.
            return EncryptionOperation(
                    id = IdGenerator.newId(),
                    operation = operation,
                    state = state.stringValue,
                    date = DateTimeTz.nowLocal().formatISO(),
                    userInfo = null,
                    comment = comment + "\nerror: " + (if (error != null) error.getStringStackTrace() else null)
            )
        }
    }

    fun stringify(): String = JSON.stringify(EncryptionOperation.serializer(), this)
}

package org.welvitra.diary.android

import android.content.Context
import io.reactivex.Maybe
import org.welvitra.diary.R
import org.welvitra.diary.appcore.business.operation.encryption.CheckPassphraseOperation
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction

/**
 * Asks the user for the encryption passphrase, as the screens that unlock encrypted data need it.
 */
object EncryptionUIHelper {
    /**
     * The function emits the passphrase once it checks out, or completes empty if the dialog is
     * cancelled.
     */
    fun getPassphraseFunc(context: Context): (userInfo: UserInfoFB) -> Maybe<String> = { userInfo ->
        Maybe.create<String> { emitter ->
            showPassphraseDialog(context, userInfo, { emitter.onSuccess(it) }, { emitter.onComplete() })
        }
    }

    // Asks for the passphrase again until it is correct or the dialog is cancelled
    private fun showPassphraseDialog(context: Context, userInfo: UserInfoFB, onPassphrase: (String) -> Unit, onCancel: () -> Unit) {
        Dialog.inputSimpleCustomView(context,
                context.getString(R.string.encryption_passphrase),
                context.getString(R.string.encryption_passphrase),
                null,
                { passphrase: String ->
                    if (CheckPassphraseOperation(passphrase, userInfo.passphraseEncryptedKey!!, userInfo.encryptedUid!!, userInfo.uid).run()) {
                        onPassphrase(passphrase)
                    } else {
                        Dialog.notify(context,
                                null,
                                context.getString(R.string.encryption_passphrase_incorrect),
                                DialogAction.ok { showPassphraseDialog(context, userInfo, onPassphrase, onCancel) }
                        )
                    }
                },
                { onCancel() })
    }
}

/*
 * Flattens RDEncryptionState into a string-keyed map, with nested render objects turned into maps
 * by their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import presentation.communication.renderData.toMap

/**
 * Each key matches the name of its property, and the map also holds the inherited RDState fields
 * alongside the constructor values.
 */
fun RDEncryptionState.toMap(): Map<String, Any?> {
    // A null value still leaves its key in the map, and mapOf keeps entries in the order they are
    // written here.
    return mapOf(
            "accountInfo" to accountInfo?.toMap(),
            "notifySetPassphraseSuccess" to notifySetPassphraseSuccess,
            "notifyEncryptAllSyncing" to notifyEncryptAllSyncing,
            "notifyEncryptAllProgressPercentage" to notifyEncryptAllProgressPercentage,
            "notifyDecryptAllSyncing" to notifyDecryptAllSyncing,
            "notifyDecryptAllProgressPercentage" to notifyDecryptAllProgressPercentage,
            "notifyEncryptAllSuccess" to notifyEncryptAllSuccess,
            "notifyDecryptAllSuccess" to notifyDecryptAllSuccess,
            "notifySyncAfterDone" to notifySyncAfterDone,
            "notifyCheckPassphraseCorrect" to notifyCheckPassphraseCorrect,
            "notifyEnablingErrorOther" to notifyEnablingErrorOther?.toMap(),
            "notifyErrorTryAgain" to notifyErrorTryAgain,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}

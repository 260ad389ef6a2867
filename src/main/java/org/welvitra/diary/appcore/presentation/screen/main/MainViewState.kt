/*
 * Holds the main screen's state as flags and payloads, each set by one chainable method that
 * changes this same instance and returns it. A caller sets one or more events and the view reads
 * them. Then reset clears the one-shot flags so the same event is not acted on twice. Sync
 * outcomes are reported through updateSyncState together with a SyncState value. Data migration
 * keeps onDataMigrating as a lasting status beside its two notify flags.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.operation.SyncDetail
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.extensionFunction.loge

/**
 * Fields are var so the builder methods can change them in place; as a data class, equals and copy
 * cover all twenty constructor fields.
 */
data class MainViewState(
  var updateSyncState: Boolean = false,
  var syncState: SyncState? = null,
  var welcomeNewUser: Boolean = false,
  var showWhatNew: Boolean = false,
  var showSyncDetail: Boolean = false,
  var startNewEntry: Boolean = false,
  var newItemInfo: NewItemInfo? = null,
  var sendFeedbackDone: Boolean = false,
  var showReviewRequestWhenExit: Boolean = false,
  var displayRemoveAdsChallenge: Boolean = false,
  var doneScheduleAfterSync: Boolean = false,
  var syncDetail: SyncDetail? = null,
  var scheduleTodosError: Throwable? = null,
  var notifyDataMigrating: Boolean = false,
  var notifyDataMigratingDone: Boolean = false,
  var onDataMigrating: Boolean = false,
  var promtFacebookGroup: Boolean = false,
  var promptDesktopApp: Boolean = false,
  var handleNotAPremiumUser: Boolean = false,
  var getPassphraseAndSetupEncryption: GetPassphraseAndSetupEncryption? = null
) : ViewState() {
  /**
   * Outcome of a sync run: the objects carry no data, while the data classes carry the Throwable
   * or SyncDetail behind the outcome.
   */
  sealed class SyncState {
    object OnSync : SyncState()
    object SyncOk : SyncState()
    object NoInternet : SyncState()
    object FailedToConnect : SyncState()
    object SyncAlreadyStarted : SyncState()
    data class SyncUnfinished(val error: Throwable) : SyncState()
    data class MinorSyncProblem(val detail: SyncDetail) : SyncState()
    data class BigSyncProblem(val detail: SyncDetail) : SyncState()
  }

  /**
   * Holds the three strings passed unchanged from needEncryptionKey; a non-null value in
   * getPassphraseAndSetupEncryption is the pending request, and reset sets it back to null.
   */
  data class GetPassphraseAndSetupEncryption(val uid: String, val passphraseEncryptedUid: String, val encryptedKey: String)

  /**
   * Every sync method sets updateSyncState along with syncState, so the flag marks that a new sync
   * outcome arrived since the last reset.
   */
  fun syncStarted(): MainViewState = apply {
    loge { "MainViewState SyncStarted" }
    updateSyncState = true
    syncState = SyncState.OnSync
  }

  fun showSyncInfo(syncDetail: SyncDetail): MainViewState = apply {
    showSyncDetail = true
    this.syncDetail = syncDetail
  }

  fun startNewEntry(info: NewItemInfo): MainViewState = apply {
    startNewEntry = true
    newItemInfo = info

  }

  fun sendFeedbackDone(): MainViewState = apply {
    sendFeedbackDone = true
  }

  fun showReviewRequest(): MainViewState = apply {
    showReviewRequestWhenExit = true
  }

  fun displayRemoveAdsChallenge(): MainViewState = apply {
    displayRemoveAdsChallenge = true
  }

  fun doneScheduleAfterSync(): MainViewState = apply {
    doneScheduleAfterSync = true
  }

  fun syncSuccess(): MainViewState = apply {
    syncState = SyncState.SyncOk
    updateSyncState = true
  }

  fun syncError(e: Throwable): MainViewState = apply {
    syncState = SyncState.SyncUnfinished(e)
    updateSyncState = true
  }

  fun syncAlreadyStarted(): MainViewState = apply {
    syncState = SyncState.SyncAlreadyStarted
    updateSyncState = true
  }

  fun noInternet(): MainViewState = apply {
    syncState = SyncState.NoInternet
    updateSyncState = true
  }

  fun failedToConnectToFirebase(): MainViewState = apply {
    syncState = SyncState.FailedToConnect
    updateSyncState = true
  }

  /**
   * Picks the level by hasFailedToSync: true gives BigSyncProblem and false gives
   * MinorSyncProblem, both holding the same SyncDetail.
   */
  fun problemWithPhotosSync(syncDetail: SyncDetail): MainViewState = apply {
    loge { "SyncDetail: $syncDetail" }
    updateSyncState = true
    syncState = if (syncDetail.hasFailedToSync)
      SyncState.BigSyncProblem(syncDetail)
    else
      SyncState.MinorSyncProblem(syncDetail)
  }

  fun scheduleTodosError(error: Throwable): MainViewState = apply {
    scheduleTodosError = error
  }

  /**
   * Unlike the apply-based methods above, the methods from here on set their flags and return this
   * explicitly, with the same effect.
   */
  fun showWhatNew(): MainViewState {
    showWhatNew = true
    return this
  }

  fun welcomeNewUser(): MainViewState {
    welcomeNewUser = true
    return this
  }

  /**
   * onDataMigrating marks migration as under way, while notifyDataMigrating is a one-shot event;
   * notifyDataMigratingDone clears the first and sets its own event.
   */
  fun notifyDataMigrating(): MainViewState {
    onDataMigrating = true
    notifyDataMigrating = true
    return this
  }

  fun notifyDataMigratingDone(): MainViewState {
    onDataMigrating = false
    notifyDataMigratingDone = true
    return this
  }

  fun promptFacebookGroup(): MainViewState {
    promtFacebookGroup = true
    return this
  }

  fun promptDesktopApp(): MainViewState {
    promptDesktopApp = true
    return this
  }

  fun notAPremiumUser(): MainViewState {
    handleNotAPremiumUser = true
    return this
  }

  fun needEncryptionKey(uid: String, passphraseEncryptedUid: String, encryptedKey: String): MainViewState {
    getPassphraseAndSetupEncryption = GetPassphraseAndSetupEncryption(uid, passphraseEncryptedUid, encryptedKey)
    return this
  }

  override fun reset() {
    super.reset()
    updateSyncState = false
    showWhatNew = false
    showSyncDetail = false
    startNewEntry = false
    sendFeedbackDone = false
    welcomeNewUser = false
    displayRemoveAdsChallenge = false
    scheduleTodosError = null
    notifyDataMigrating = false
    notifyDataMigratingDone = false
    promtFacebookGroup = false
    promptDesktopApp = false
    handleNotAPremiumUser = false
    getPassphraseAndSetupEncryption = null
  }
}

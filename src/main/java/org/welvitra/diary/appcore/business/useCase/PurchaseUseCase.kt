/*
 * Holds the purchase-screen use cases, each of which runs as a flow of results.
 * CheckAndUpdatePremiumStatus reads subscription info from the backend, stores the premium flag
 * through SetPremiumStatus and decides whether to show the Black Friday popup.
 * LoadSubscriptionState, MakePurchase and RestorePurchases emit Started before their store or
 * backend calls and then emit one outcome. RedeemPromoCode maps backend promo results one to one.
 * Preferences is shared state, holding the premium flag and the popup counter, and the lambda
 * given to catchToError turns a thrown exception into that class's own error result.
 */
package org.welvitra.diary.appcore.business.useCase

import com.soywiz.klock.DateTimeTz
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.backend.Backend
import component.backend.ProcessAppStoreTransactionException
import component.backend.RedeemPromoCodeResult
import component.subscription.Sku
import component.subscription.SubscriptionInfo
import component.subscription.isLifetime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.subscription.GetSubscriptionState
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.isTodayIncluded
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.component.subscription.BillingException
import org.welvitra.diary.core.component.subscription.PurchaseResult
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.operation.subscription.SetPremiumStatus
import org.welvitra.diary.core.operation.subscription.UploadActiveInvoices
import org.welvitra.diary.core.operation.subscription.UploadInvoicesResult
import org.welvitra.diary.core.presentation.screen.purchase.UserSubscriptionState

/**
 * Only nests the use-case classes and keeps no state of its own.
 */
class PurchaseUseCase {
    class CheckAndUpdatePremiumStatus(
        val preferences: Preferences,
        val userDAO: UserDAO,
        val backend: Backend,
        val environment: Environment
    ): UseCase() {
        class Success(val isPremium: Boolean, val blackFridayPopup: Boolean): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
        class NetworkingError(error: NetworkingException): ErrorResult(error)

        /**
         * Both flags come from the same list. Premium is true if any entry isValid, and lifetime
         * is true if any entry isLifetime. An empty list gives false for both and stores premium
         * as false. The status is stored before Success is emitted, so collectors see preferences
         * already updated.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            val list = backend.getSubscriptionInfo()
            val isLifetime = list.any { it.isLifetime() }
            val isPremium = list.any { it.isValid() }
            SetPremiumStatus(isPremium, preferences).run()
            emit(Success(isPremium, shouldShowBlackFridayPopup(isLifetime)))
        }.catchToError {
            // NetworkingException becomes NetworkingError and every other throwable becomes Error,
            // so callers can tell network failures apart.
            if (it is NetworkingException) NetworkingError(it) else Error(it)
        }

        /**
         * The popup shows at most twice per counter key. A count of 0 returns true and stores 1, a
         * count of 1 returns true and stores 2, and 2 or more returns false. Lifetime users return
         * before the counter is read, and outside the Black Friday range the counter is never
         * touched.
         */
        private fun shouldShowBlackFridayPopup(isLifetime: Boolean): Boolean {
            if (isLifetime) return false

            if (DateRange.blackFriday().isTodayIncluded()) {
                val numberOfTimeShowed = preferences.getInt(BLACK_FRIDAY_SHOWN_COUNT, 0)
                if (numberOfTimeShowed == 0 || numberOfTimeShowed == 1) {
                    preferences.setInt(BLACK_FRIDAY_SHOWN_COUNT, numberOfTimeShowed + 1)
                    return true
                }
                return false
            }
            return false
        }

        companion object {
            /**
             * The counter is stored under this key, so a different key starts again from the
             * default of 0.
             */
            const val BLACK_FRIDAY_SHOWN_COUNT = "black_friday_shown_count_2025"
        }
    }

    class LoadSubscriptionState(
        val appStore: AppStore,
        val preferences: Preferences,
        val userDAO: UserDAO,
        val backend: Backend
    ): UseCase() {
        object Started: UseCaseResult
        class Success(
            val subscriptionState: UserSubscriptionState,
            val canMakePaymentOnThisDevice: Boolean
        ): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        /**
         * Started comes before both calls. GetSubscriptionState runs before checkCanMakePayment,
         * and a throw from either yields Error after Started has already been emitted.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            val result = GetSubscriptionState(appStore, preferences, userDAO, backend).run()
            val canMakePayment = appStore.checkCanMakePayment()
            emit(Success(result, canMakePayment))
        }.catchToError { Error(it) }
    }

    class MakePurchase(
        val uid: String,
        val sku: Sku,
        val subscriptionInfo: List<SubscriptionInfo>,
        val appStore: AppStore,
        val preferences: Preferences,
        val userDAO: UserDAO,
        val backend: Backend
    ): UseCase() {
        object Started: UseCaseResult
        object Success: SuccessResult
        object Canceled: UseCaseResult
        class Error(val message: String, error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            /**
             * The result is one of Success, Canceled or Error, and each branch below becomes
             * exactly one emitted result.
             */
            val result = appStore.launchPurchaseFlow(sku, subscriptionInfo)
            val useCaseResult: UseCaseResult = when (result) {
                is PurchaseResult.Success -> {
                    // The steps run in order: premium is stored locally, the transaction is
                    // uploaded, then it is acknowledged. If the upload throws, acknowledge is
                    // skipped, but the premium flag stays set. A
                    // ProcessAppStoreTransactionException is logged and still reported as Success,
                    // while any other throwable gives Error with the message "Error".
                    try {
                        // Purchase was made successfully
                        SetPremiumStatus(true, preferences).run()
                        backend.uploadBillingTransactionInfo(result.transaction)
                        appStore.acknowledge(result.transaction)
                        Success
                    } catch (e: Throwable) {
                        if (e is ProcessAppStoreTransactionException) {
                            logException(e)
                            Success
                        } else Error("Error", e)
                    }
                }
                PurchaseResult.Canceled -> Canceled
                is PurchaseResult.Error -> {
                    // A null error is replaced by BillingException.Other, so ErrorResult always
                    // receives a throwable.
                    Error(result.message, result.error ?: BillingException.Other("Error"))
                }
            }
            emit(useCaseResult)
        }.catchToError { Error("Error", it) }
    }

    class RestorePurchases(
        val appStore: AppStore,
        val preferences: Preferences,
        val userDAO: UserDAO,
        val backend: Backend
    ): UseCase() {
        object Started: UseCaseResult
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        /**
         * Keeps the cause typed as ProcessAppStoreTransactionException, so collectors can read it
         * without a cast.
         */
        data class ErrorProcessing(val cause: ProcessAppStoreTransactionException): ErrorResult(cause)
        object AppStoreConnectionFailed: UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)

            // Each UploadInvoicesResult maps to a matching result here. Both error branches log
            // their cause before emitting, and a connection failure is emitted without logging.
            when (val result = UploadActiveInvoices(appStore, backend).run()) {
                is UploadInvoicesResult.Success -> emit(Success)
                UploadInvoicesResult.AppStoreConnectionFailed -> emit(AppStoreConnectionFailed)
                is UploadInvoicesResult.ErrorProcessing -> {
                    val e = ErrorProcessing(result.cause).also { logException(it.cause) }
                    emit(e)
                }
                is UploadInvoicesResult.OtherError -> emit(Error(result.cause).also { logException(it.error) })
            }
        }.catchToError {
            Error(it)
        }
    }

    /**
     * Started is emitted before the backend call, and then exactly one result follows.
     */
    class RedeemPromoCode(
        val code: String,
        val backend: Backend
    ): UseCase() {
        object Started : UseCaseResult
        data class Success(val promotion: SubscriptionInfo.Promotion) : SuccessResult
        data class PartnerSuccess(
            val promotion: SubscriptionInfo.Promotion?,
            val partnerName: String,
            val lifetimeDiscountPrice: String,
            val discountExpiresAt: DateTimeTz
        ) : SuccessResult
        data class AppSumoSuccess(val promotion: SubscriptionInfo.Promotion) : SuccessResult
        object CodeNotFound : UseCaseResult
        object CodeExpired : UseCaseResult
        object PartnerUnavailable : UseCaseResult
        object AlreadyRedeemed : UseCaseResult
        /**
         * Unlike the other classes' errors, this one is a plain UseCaseResult that carries only a
         * message and no throwable.
         */
        data class Error(val message: String) : UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            val result = backend.redeemPromoCode(code)
            when (result) {
                is RedeemPromoCodeResult.Success -> emit(Success(result.promotion))
                is RedeemPromoCodeResult.PartnerSuccess -> emit(PartnerSuccess(
                    result.promotion,
                    result.partnerName,
                    result.lifetimeDiscountPrice,
                    result.discountExpiresAt
                ))
                is RedeemPromoCodeResult.CodeNotFound -> emit(CodeNotFound)
                is RedeemPromoCodeResult.CodeExpired -> emit(CodeExpired)
                is RedeemPromoCodeResult.PartnerUnavailable -> emit(PartnerUnavailable)
                is RedeemPromoCodeResult.AlreadyRedeemed -> emit(AlreadyRedeemed)
                is RedeemPromoCodeResult.AppSumoSuccess -> emit(AppSumoSuccess(result.promotion))
                is RedeemPromoCodeResult.Error -> emit(Error(result.message))
            }
        }.catchToError {
            // A thrown exception with a null message is reported as "Unknown error".
            Error(it.message ?: "Unknown error")
        }
    }
}

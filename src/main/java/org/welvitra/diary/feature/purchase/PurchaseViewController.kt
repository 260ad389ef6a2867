/*
 * A full-screen purchase dialog offering monthly, yearly and lifetime options, with buy and manage
 * actions for each. Each PurchaseViewState passed to render redraws the three cards: their button
 * labels, highlight colours and special-offer labels. When the state carries a remaining offer
 * period, render also starts a once-per-second countdown. Button taps read the options from the
 * current viewState and either launch the billing flow or open the store's subscription page.
 * PremiumUserConfirmed app events become PurchaseSuccess events, billing errors are shown as a
 * toast, and any other error is logged and rethrown.
 */
package org.welvitra.diary.feature.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.CardView
import android.widget.Button

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.purchase_layout.*

import org.welvitra.diary.R
import org.welvitra.diary.android.AppEvent
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.PremiumUserConfirmed
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.android.purchase.SubscriptionHandlerImpl
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.appcore.component.BillingException
import org.welvitra.diary.appcore.component.subscription.PurchaseOptions
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler
import org.welvitra.diary.appcore.component.subscription.SubscriptionPurchaseOption
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toMillisFrom
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseEvent
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseSuccess
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseViewState
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.utils.extensionFunction.getColorCompat
import org.welvitra.diary.utils.extensionFunction.schedulers
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setViewsGone
import org.welvitra.diary.utils.extensionFunction.setViewsVisible
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.visible
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.chrono.ISOChronology

class PurchaseViewController: BaseDialogFragment<PurchaseCoordinator, PurchaseViewState, PurchaseEvent, PurchaseInjector, PurchaseInjectorHolder>() {

    override val layoutRes: Int = R.layout.purchase_layout
    /**
     * Read on every access, so the theme follows PreferenceImpl.darkMode at the moment the dialog
     * asks for it.
     */
    override val dialogTheme: Int get() {
        return if (PreferenceImpl.darkMode) R.style.DarkTheme else R.style.LightTheme
    }
    override val fullScreen: Boolean = true

    @Inject lateinit var subscriptionHandler: SubscriptionHandler
    /**
     * A shared relay of app-wide events; this dialog only listens for PremiumUserConfirmed.
     */
    @Inject lateinit var appEventRL: PublishRelay<AppEvent>

    override val injectorHolderClass: Class<PurchaseInjectorHolder> = PurchaseInjectorHolder::class.java

    /**
     * Holds the countdown subscription. It stays null until the first renderOptions call, which
     * replaces it each time so only the latest timer runs.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Both colours are getters, so they are re-read on each highlightCard call; colorHighlighted
     * needs activityHost to be available.
     */
    val colorHighlighted: Int get() = activityHost.getColorCompat(R.color.background_highlighted)
    val colorNormal: Int get() = PreferenceImpl.backgroundCardColor

    override fun setupViews() {
        back.onClick {
            dismiss()
        }
        monthlyButton.onClick {
            // A tap does nothing until the state holds purchaseOptions.
            viewState.purchaseOptions?.let {
                purchaseOption(it.monthly)
            }
        }
        yearlyButton.onClick {
            viewState.purchaseOptions?.let {
                purchaseOption(it.yearly)
            }
        }
        lifetimeButton.onClick {
            viewState.purchaseOptions?.let {
                purchaseOption(it.lifeTime)
            }
        }
    }

    /**
     * canBuy is checked first, and canCancel and canResubscribe both lead to the same page. When
     * all three flags are false, the tap does nothing. renderButton tests these flags in the
     * reverse order.
     */
    private fun purchaseOption(option: SubscriptionPurchaseOption) {
        if (option.canBuy) {
            (subscriptionHandler as SubscriptionHandlerImpl).launchPurchaseFlow(activityHost as Activity, option.sku)
            // Logged only after the billing flow has been launched on the host activity.
            loge { "PurchaseViewController handleActionOnSubscriptionItem: launch flow for: ${option.sku}"}
        } else if (option.canCancel) {
            openSubscriptionManagement()
        } else if (option.canResubscribe) {
            openSubscriptionManagement()
        }
    }

    companion object {
        /**
         * Opened through an ACTION_VIEW intent so the user can cancel or resubscribe outside the
         * app.
         */
        const val MANAGE_SUBSCRIPTION_PAGE = "http://play.google.com/store/account/subscriptions"
        fun start(activity: FragmentActivity) {
            // Shown through the activity's support fragment manager under the tag "upgrade".
            PurchaseViewController().show(activity.supportFragmentManager, "upgrade")

        }
    }

    private fun openSubscriptionManagement() {
        val uri = Uri.parse(MANAGE_SUBSCRIPTION_PAGE)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out PurchaseEvent>> {
        // Every other AppEvent type is filtered out, and each confirmation maps to the single
        // PurchaseSuccess event.
        val observable = appEventRL.ofType(PremiumUserConfirmed::class.java).map { PurchaseSuccess }
        return arrayListOf(observable)
    }

    override fun render(state: PurchaseViewState) {
        // When both renderContent and gotPurchaseInfo are set, the options are drawn twice and the
        // countdown is restarted twice.
        if (state.renderContent) {
            state.purchaseOptions?.let {
                renderOptions(it, state.specialOfferTimeLeft)
            }
        }
        if (state.gotPurchaseInfo) {
            // Unlike the branch above, this one asserts that purchaseOptions is non-null, so a
            // state with gotPurchaseInfo but no options throws.
            renderOptions(state.purchaseOptions!!, state.specialOfferTimeLeft)
        }
        // The thanks dialog closes this purchase dialog from its callback.
        if (state.thanksForPurchased) {
            Dialog.notify(
                    activityHost as Context,
                    getString(R.string.thanks_for_your_subscription),
                    getString(R.string.thanks_for_your_subscription_content)
            ) { dismiss() }
        }
    }

    private fun renderOptions(options: PurchaseOptions, period: Period?) {
        // Disposing the previous countdown first stops repeated renders from stacking timers that
        // all write to the same labels.
        disposables?.dispose()
        disposables = CompositeDisposable()

        // With no period, no timer starts and the labels keep whatever text they already had.
        period?.let {
            // Counts the special offer's remaining time down once per second
            addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(schedulers.main)
                    .subscribe { count ->
                        val timeLeft = Period(period.toMillisFrom(DateTime()) - 1000 * count, PeriodType.dayTime(), ISOChronology.getInstanceUTC())
                        // Each tick recomputes the remaining time from toMillisFrom with the
                        // current DateTime, less 1000 ms per elapsed tick, as a day-time period in
                        // UTC. For example, 90,061,000 ms renders as "1 days, 01:01:01".
                        val text = "%d days, %02d:%02d:%02d".format(
                                timeLeft.days,
                                timeLeft.hours,
                                timeLeft.minutes,
                                timeLeft.seconds
                        )
                        // Both offer labels share one timer; the timer writes to them even when
                        // they are hidden.
                        yearlySpecialOfferTimeLeft.text = text
                        lifetimeSpecialOfferTimeLeft.text = text

                    })
        }

        // The highlight and the "activated" text both follow alreadyBought.
        options.monthly.let {
            renderButton(monthlyButton, it)
            highlightCard(monthlyCard, it.alreadyBought)
            monthlyDescription.text = getString(if (it.alreadyBought) R.string.activated else R.string.subscription_trial_days)
        }
        // A special offer shows its title, description and timer and hides the sale badge. Without
        // one, the badge appears only for a positive percentage; for example, 30 shows the
        // first-year 30 sale text.
        options.yearly.let {
            val specialOffer = it.sku.specialOffer
            if (specialOffer) {
                setViewsVisible(yearlySpecialOfferTitle, yearlySpecialOfferDescription, yearlySpecialOfferTimeLeft)
            }  else {
                setViewsGone(yearlySpecialOfferTitle, yearlySpecialOfferDescription, yearlySpecialOfferTimeLeft)
            }
            // The badge text below is set even when the badge is hidden.
            yearlySale.visible(!specialOffer && it.sku.offPercentages > 0)
            yearlySale.text = getString(R.string.xx_sale_first_year, it.sku.offPercentages)
            yearlySpecialOfferDescription.text = getString(R.string.subscription_xx_off_the_first_year, it.sku.offPercentages)
            renderButton(yearlyButton, options.yearly)
            highlightCard(yearlyCard, options.yearly.alreadyBought)
            yearlyDescription.text = getString(if (it.alreadyBought) R.string.activated else R.string.subscription_trial_days)
        }
        options.lifeTime.let {
            val specialOffer = it.sku.specialOffer
            if (specialOffer) {
                setViewsVisible(lifetimeSpecialOfferTitle, lifetimeSpecialOfferDescription, lifetimeSpecialOfferTimeLeft)
            }  else {
                setViewsGone(lifetimeSpecialOfferTitle, lifetimeSpecialOfferDescription, lifetimeSpecialOfferTimeLeft)
            }
            // Same rule as the yearly card, but using the strings without the first-year wording.
            lifetimeSale.visible(!specialOffer && it.sku.offPercentages > 0)
            lifetimeSale.text = getString(R.string.xx_sale, it.sku.offPercentages)
            lifetimeSpecialOfferDescription.text = getString(R.string.subscription_xx_off, it.sku.offPercentages)
            renderButton(lifetimeButton, options.lifeTime)
            highlightCard(lifetimeCard, options.lifeTime.alreadyBought)
            // The condition is written inverted compared with the other cards; an unbought
            // lifetime option shows its own description instead of trial days.
            lifetimeDescription.text = getString(if (!it.alreadyBought) R.string.manage_subscription_lifetime_description else R.string.activated)
        }
    }

    /**
     * Does nothing while disposables is null. renderOptions assigns it just before calling this.
     */
    private fun addDisposable(disposable: Disposable) {
        disposables?.add(disposable)
    }

    private fun renderButton(button: Button, option: SubscriptionPurchaseOption) {
        // The first matching flag wins. For example, an option that can both be resubscribed and
        // bought shows the resubscribe text, and an option with no flag set shows "...".
        button.text = when {
            option.canResubscribe -> getString(R.string.resubscribe)
            option.canCancel -> getString(R.string.cancel)
            option.canBuy -> option.price
            else -> "..."
        }
    }

    private fun highlightCard(view: CardView, highlight: Boolean) {
        view.setCardBackgroundColor(if (highlight) colorHighlighted else colorNormal)
    }

    /**
     * A BillingException is shown as its message, or "Error" when that is null, then logged and
     * swallowed. Every other error is logged and then rethrown to the caller.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is BillingException -> {
                toast(error.message?:"Error")
                CrashReporter.logException(error)
                return
            }
        }
        CrashReporter.logException(error)
        throw error
    }

    override fun unbindView() {
        // clear disposes the running countdown but keeps the container usable, and it runs before
        // the base class unbinds the view.
        disposables?.clear()
        super.unbindView()
    }

    /**
     * The purchase component is built only from the user-scope component.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): PurchaseInjector {
        return DaggerPurchaseInjector
                .builder()
                .userScopeInjector(userScopeInjector)
                .build()
    }

    override fun inject(injector: PurchaseInjector) {
        injector.inject(this)
    }
}

/*
 * Turns one stream of actions into three Result streams. Continue-from-entry and entry-query
 * actions go through transformers from Box, and ad-load actions go through a private transformer.
 * Each branch filters the shared action stream by type, so actions of any other type produce no
 * Result here. An ad load fetches a Facebook NativeAd and wraps it in LoadAdSuccess, or emits
 * LoadAdError when the fetch completes without an ad.
 */
package org.welvitra.diary.feature.entriesList

import com.facebook.ads.NativeAd
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com
import org.welvitra.diary.data.AdNotFoundException
import org.welvitra.diary.data.ad.AdProvider

class EntriesListActionComposer : BaseActionComposer() {

    /**
     * Held as a property so the ad branch always uses the single shared, stateless transformer
     * instance.
     */
    val loadAdComposer: (Observable<LoadAdAction>) -> Observable<Result> = LoadAdTransformer.instance

    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {

        val continueFromThisEntryTransformer = actions.ofType(Com.ContinueFromThisEntry::class.java).compose(Box.continueFromThisEntryTrans)
        val queryEntriesTransformer = actions.ofType(Com.QueryEntries::class.java).compose(Box.queryEntriesTrans)
        val loadAdTransformer = actions.ofType(LoadAdAction::class.java).compose(loadAdComposer)

        return arrayListOf(
                continueFromThisEntryTransformer,
                queryEntriesTransformer,
                loadAdTransformer
        )
    }

    private class LoadAdTransformer: (Observable<LoadAdAction>) -> Observable<Result> {

        override fun invoke(obs: Observable<LoadAdAction>): Observable<Result> {
            // After observeOn, flatMap's mapper runs on the Android main thread, so
            // AdProvider.getFacebookAd is called there. Because flatMap subscribes to each fetch
            // as its action arrives, several fetches can run at once and their results may arrive
            // out of order.
            return obs.observeOn(AndroidSchedulers.mainThread())
                    .flatMap { action: LoadAdAction ->
                        FacebookAdFetcher.instance.apply(action)
                                .map(LoadAdSuccessMapper.instance)
                                .toObservable()
                                .switchIfEmpty(AdNotFoundEmitter.instance)
                    }
        }

        companion object {
            /**
             * Stateless, so one shared instance serves every subscription.
             */
            val instance: (Observable<LoadAdAction>) -> Observable<Result> = LoadAdTransformer()
        }

        private class FacebookAdFetcher: Function<LoadAdAction, Maybe<NativeAd>> {
            /**
             * The action is ignored; every action gets a new AdProvider.getFacebookAd().
             */
            override fun apply(action: LoadAdAction): Maybe<NativeAd> {
                return AdProvider.getFacebookAd()
            }

            companion object {
                val instance = FacebookAdFetcher()
            }
        }

        private class LoadAdSuccessMapper: Function<NativeAd, Result> {
            override fun apply(ad: NativeAd): Result {
                return LoadAdSuccess(ad)
            }

            companion object {
                val instance = LoadAdSuccessMapper()
            }
        }

        private class AdNotFoundEmitter: ObservableSource<Result> {
            override fun subscribe(observer: Observer<in Result>) {
                // The Observer contract needs onSubscribe before onNext; the empty disposable
                // means there is nothing to cancel.
                observer.onSubscribe(Disposables.empty())
                observer.onNext(LoadAdError(AdNotFoundException()))
                observer.onComplete()
            }

            companion object {
                val instance = AdNotFoundEmitter()
            }

        }
    }
}

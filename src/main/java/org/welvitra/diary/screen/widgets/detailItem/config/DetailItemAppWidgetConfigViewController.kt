/*
 * A dialog-styled activity configures a detail-item home screen widget. For premium users,
 * setupViews first asks which kind of entity to use, then opens the single-item picker for that
 * kind. The chosen item is stored against the widget id from the view state, the widget is
 * updated, and an OK config result is sent. Dismissing either step ends as canceled. A non-premium
 * user gets an upgrade dialog whose cancel action and trailing callback also end as canceled.
 */
package org.welvitra.diary.screen.widgets.detailItem.config

import android.os.Bundle
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import io.reactivex.Maybe
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.android.widget.WidgetHelper
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.itemPicker.ItemsPickerViewController
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.screen.widgets.detailItem.DetailItemAppWidgetUpdater
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction

class DetailItemAppWidgetConfigViewController: BaseActivity<DetailItemAppWidgetConfigViewState, DetailItemAppWidgetConfigCoordinator, DetailItemAppWidgetConfigEvent, DetailItemAppWidgetConfigInjector, DetailItemAppWidgetConfigInjectorHolder>() {

    override val layoutRes = R.layout.activity_empty
    override val injectorHolderClass = DetailItemAppWidgetConfigInjectorHolder::class.java
    override val isDialog = true

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun render(state: DetailItemAppWidgetConfigViewState) {

    }

    override fun setupViews() {
        if (PreferenceImpl.isPremium) {
            // The Some and None branches show the pick arriving as an optional: an empty pick,
            // such as a dismissed dialog or no item chosen, goes to None and cancels.
            pickDetailItem().toOptionalSingle().subscribe {
                when (it) {
                    is Some -> {
                        // The widget is stored before update is called with the same id, and only
                        // then is the OK result sent and the activity finished.
                        WidgetHelper.storeWidget(AppWidget.DetailItem(viewState.widgetId, it.value.toItem()))
                        DetailItemAppWidgetUpdater.update(viewState.widgetId)
                        WidgetHelper.notifyWidgetConfigResultOkAndFinish(this, viewState.widgetId)
                    }
                    is None -> finishCanceled()
                }
            }
        } else {
            val title = getString(R.string.this_widget_is_premium_only)
            Dialog.upgradeToPremium(this, title, DialogAction(R.string.cancel) {
                finishCanceled()
            }) {
                finishCanceled()
            }
        }
    }


    private fun finishCanceled() {
        WidgetHelper.notifyWidgetConfigResultCanceledAndFinish(this, viewState.widgetId)
    }

    private fun pickDetailItem(): Maybe<out DetailItem> {
        // The item picker only opens after an entity model is emitted, so a dismissed kind dialog
        // completes the whole chain empty.
        return pickEntityModel().flatMap { entityModel ->
            ItemsPickerViewController.startForSingleItem(this, entityModel).filter(List<DetailItem>::isNotEmpty).map {
                it.first()
            }
        }
    }

    private fun pickEntityModel(): Maybe<EntityModel<out DetailItem>> {
        // Each action emits its model object as the single success value, and the trailing
        // callback completes the Maybe without a value.
        return Maybe.create { emitter ->
            Dialog.actionOnItemDialog(this, null, listOf(
                    DialogAction(R.string.journey) {
                        emitter.onSuccess(ProgressModel)
                    },
                    DialogAction(R.string.activity) {
                        emitter.onSuccess(ActivityModel)
                    },
                    DialogAction(R.string.tag) {
                        emitter.onSuccess(TagModel)
                    },
                    DialogAction(R.string.category) {
                        emitter.onSuccess(CategoryModel)
                    },
                    DialogAction(R.string.person) {
                        emitter.onSuccess(PersonModel)
                    },
                    DialogAction(R.string.place) {
                        emitter.onSuccess(PlaceModel)
                    }
            )) {
                emitter.onComplete()
            }
        }
    }

    override fun handleError(error: Throwable) {
        // Errors are rethrown rather than shown to the user.
        throw error
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): DetailItemAppWidgetConfigInjector {
        // The widget id is read from the launch bundle and passed into the module together with
        // the user scope injector.
        return DaggerDetailItemAppWidgetConfigInjector.builder()
                .userScopeInjector(userScopeInjector)
                .detailItemAppWidgetConfigModule(DetailItemAppWidgetConfigModule(userScopeInjector, WidgetHelper.getWidgetIdFromBundle(bundle)))
                .build()
    }

    override fun inject(injector: DetailItemAppWidgetConfigInjector) {
        injector.inject(this)
    }


}

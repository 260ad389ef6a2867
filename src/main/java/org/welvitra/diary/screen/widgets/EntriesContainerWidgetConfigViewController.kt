/*
 * An activity that configures an entries-container app widget. Six buttons each stand for one item
 * kind. A click opens a single-item picker, and the chosen item is emitted as a
 * MakeWidgetForItemEvent. The view state holds the widget id and the current item, and render uses
 * it to show the item title and enable the create button. The widget id is read from the launching
 * bundle when the Dagger injector is built. Pressing create refreshes the widget through the
 * provider and reports an OK result for that id.
 */
package org.welvitra.diary.screen.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.widget.Toast
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import kotlinx.android.synthetic.main.widget_entries_container_configure.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.android.widget.WidgetHelper
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigCoordinator
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigEvent
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigViewState
import org.welvitra.diary.screen.itemPicker.ItemsPickerViewController
import org.welvitra.diary.utils.extensionFunction.onClick

class EntriesContainerWidgetConfigViewController : BaseActivity<EntriesContainerWidgetConfigViewState,
        EntriesContainerWidgetConfigCoordinator,
        EntriesContainerWidgetConfigEvent,
        EntriesContainerWidgetConfigInjector,
        EntriesContainerWidgetConfigInjectorHolder
        >() {

    override val layoutRes: Int = R.layout.widget_entries_container_configure
    override val injectorHolderClass: Class<EntriesContainerWidgetConfigInjectorHolder> = EntriesContainerWidgetConfigInjectorHolder::class.java

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        create_widget.onClick {
            // Update the widget before reporting the configuration result
            val appWidgetManager = AppWidgetManager.getInstance(this@EntriesContainerWidgetConfigViewController)
            EntriesContainerAppWidgetProvider.update(this@EntriesContainerWidgetConfigViewController, appWidgetManager, viewState.widgetId)

            WidgetHelper.notifyWidgetConfigResultOkAndFinish(this@EntriesContainerWidgetConfigViewController, viewState.widgetId)
        }
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out EntriesContainerWidgetConfigEvent>> {
        val mapperOutputs: List<Observable<EntityModel<*>>> = listOf(
            RxView.clicks(progress).map(VoidToUnit).map(ProgressClickMapper),
            RxView.clicks(tag).map(VoidToUnit).map(TagClickMapper),
            RxView.clicks(activity).map(VoidToUnit).map(ActivityClickMapper),
            RxView.clicks(category).map(VoidToUnit).map(CategoryClickMapper),
            RxView.clicks(place).map(VoidToUnit).map(PlaceClickMapper),
            RxView.clicks(person).map(VoidToUnit).map(PersonClickMapper)
        )
        // The six click streams are merged into one. Each click opens the picker for a single item
        // of its kind, empty results are dropped, and the first picked item becomes the event.
        // Because flatMap subscribes to every picker result, more than one pick can be pending at
        // once.
        return arrayListOf<Observable<out EntriesContainerWidgetConfigEvent>>(Observable.merge(mapperOutputs)
                .flatMap { model: EntityModel<*> -> ItemsPickerViewController.startForSingleItem(this, model).toObservable() }
                .filter(NonEmptyItemsPredicate)
                .map(MakeWidgetForItemMapper)
        )
    }

    override fun render(state: EntriesContainerWidgetConfigViewState) {
        // The create button is enabled here only when a current item exists. With no item, it
        // stays in whatever state the layout gives it.
        if ( state.renderContent ) {
            state.currentItem?.let {
                itemTitle.text = it.title
                create_widget.isEnabled = true
            }
            // While content is rendered, the result is set to cancelled, so leaving without
            // creating reports a cancelled configuration unless a later call sets another result.
            setResult(Activity.RESULT_CANCELED)
        }
        if (state.updateCurrentItem) {
            // A null current item clears the title to empty text instead of leaving the previous
            // title showing.
            itemTitle.text = state.currentItem?.title ?: ""
        }
        if ( state.createAppWidgetSuccess ) {
            create_widget.isEnabled = true
        }
    }

    override fun handleError(error: Throwable) {
        // Falls back to toString when the localized message is null, so the toast still gets text.
        Toast.makeText(this, error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): EntriesContainerWidgetConfigInjector {
        // The widget id from the launch bundle is passed into the module here, so it is fixed for
        // this injector's lifetime.
        return DaggerEntriesContainerWidgetConfigInjector.builder()
                .userScopeInjector(userScopeInjector)
                .entriesContainerWidgetConfigModule(EntriesContainerWidgetConfigModule(WidgetHelper.getWidgetIdFromBundle(bundle)))
                .build()
    }

    override fun inject(injector: EntriesContainerWidgetConfigInjector) {
        injector.inject(this)
    }
}

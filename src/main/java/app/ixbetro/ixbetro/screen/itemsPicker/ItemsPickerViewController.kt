/*
 * Hosts the items picker screen. It builds its own screen-scoped component from the given entity
 * model and current item list, injects itself, turns UI events into picker events, and flattens
 * the view state into a map for rendering.
 */
package app.ixbetro.ixbetro.screen.itemsPicker

import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.feature.itemsPicker.ItemsPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.itemsPicker.ItemsPickerEvent
import org.welvitra.diary.appcore.presentation.feature.itemsPicker.ItemsPickerStringsHelper
import org.welvitra.diary.appcore.presentation.feature.itemsPicker.ItemsPickerViewState
import org.welvitra.diary.utils.extensionFunction.injector as appUserScopeInjector

class ItemsPickerViewController(override val screenId: String,
                                val model: EntityModel<out DetailItem>,
                                val currentItems: List<String>,
                                communication: Communication): BaseViewController<ItemsPickerViewState, ItemsPickerCoordinator, ItemsPickerEvent, ItemsPickerInjector>(communication) {

    /**
     * Runs after the constructor properties model and currentItems are assigned, so anything
     * setupInjection triggers in this class can already read them.
     */
    init {
        setupInjection()
    }

    /**
     * Identifier for this kind of screen, available without an instance.
     */
    companion object {
        const val screenType = "ItemsPicker"
    }


    // Built from the app-wide user scope injector rather than the passed-in one
    override fun buildInjector(injector: UserScopeInjector): ItemsPickerInjector = DaggerItemsPickerInjector.builder()
            .userScopeInjector(appUserScopeInjector)
            .itemsPickerModule(ItemsPickerModule(appUserScopeInjector, ItemsPickerCoordinator.Info(model, currentItems)))
            .build()

    /**
     * All mapping rules live in ItemsPickerStringsHelper; this controller adds none of its own.
     */
    override fun convertToEvent(uiEvent: UIEvent): ItemsPickerEvent = ItemsPickerStringsHelper.toEvent(uiEvent)

    /**
     * Passes this controller to the component built in buildInjector, so it receives its
     * screen-scoped dependencies.
     */
    override fun inject(injector: ItemsPickerInjector) {
        injector.inject(this)
    }

    /**
     * Converts in two steps: toRD() produces render data from the view state, then the generated
     * toMap() on that render data produces the map.
     */
    override fun ItemsPickerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}

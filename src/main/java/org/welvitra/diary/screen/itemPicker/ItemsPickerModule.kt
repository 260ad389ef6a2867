/*
 * Provides the items picker coordinator and its view state. The module is constructed with an
 * ItemsPickerCoordinator.Info that both the coordinator and the event composer read.
 */
package org.welvitra.diary.screen.itemPicker

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerEventComposer
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerResultComposer
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerViewState
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class ItemsPickerModule(val info: ItemsPickerCoordinator.Info) {

    @ActivityScope
    @Provides
    fun coordinator(
            viewState: ItemsPickerViewState,
            repositories: Repositories
    ): ItemsPickerCoordinator {
        // The one activity-scoped view state goes to the coordinator and to both composers, so
        // they all read and write the same state. The event composer also receives info.model.
        return ItemsPickerCoordinator(
                info = info,
                repositories = repositories,
                viewState = viewState,
                eventComposer = ItemsPickerEventComposer(info.model, viewState, repositories),
                resultComposer = ItemsPickerResultComposer(viewState, repositories)
        )
    }

    @ActivityScope
    @Provides
    fun viewState(): ItemsPickerViewState = ItemsPickerViewState()

}

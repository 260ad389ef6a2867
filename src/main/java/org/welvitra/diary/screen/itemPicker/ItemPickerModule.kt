/*
 * Dagger module for one picker activity scope. It builds the picker info once from the current
 * items, the single-mode flag and the data model. The view state and the coordinator, with its
 * action, event and result composers, are then built from that same info object. The repository is
 * chosen by the data model out of the given repositories.
 */
package org.welvitra.diary.screen.itemPicker

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.data.sync.ProgressDataModel
import org.welvitra.diary.screen.base.EntriesContainer

@Module
class ItemPickerModule(internal var view: ItemPickerViewController,
                       currentItems: List<ItemId>,
                       val dataModel: DataModel,
                       val repositories: Repositories,
                       singleMode: Boolean) {
    /**
     * The third argument is true for every data model except ProgressDataModel.
     */
    val info = BaseEntriesContainerPickerInfo(currentItems, singleMode, dataModel != ProgressDataModel)

    @Provides
    @ActivityScope
    internal fun presenter(viewState: ItemPickerViewState, realm: Realm, schedulers: Schedulers): ItemPickerCoordinator {
        // The data model's repository is treated as a repository of entries containers. The one
        // instance is shared by the coordinator and its event composer.
        val repository = dataModel.getRepository(repositories) as Repository<EntriesContainer>
        // The coordinator gets the same info and view state instances that the event and result
        // composers use.
        return ItemPickerCoordinator(info, repository, viewState, ItemPickerActionComposer(), ItemPickerEventComposer(info, viewState, repository, realm), ItemPickerResultComposer(viewState), realm, schedulers)
    }

    @Provides
    @ActivityScope
    fun viewState(): ItemPickerViewState {
        // The view state learns from singleMode whether only one item may be chosen.
        return ItemPickerViewState(dataModel, info.singleMode)
    }

}

/*
 * Supplies the list screen's objects to Dagger from values passed to the module's constructor. The
 * view state is built from the query spec. The coordinator combines that view state with a new
 * event composer, a new result composer and the coordinator held by the feature-level
 * DetailItemsListModule. Each provider is @ActivityScope, so one component returns a single view
 * state, and the coordinator and both composers share it.
 */
package org.welvitra.diary.screen.detailItemsList

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.EntryDetailItemRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.detailItemsList.DetailItemsListModule
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController

@Module
class DetailItemsListScreenModule(
		val injector: UserScopeInjector,
		val querySpec: QuerySpec,
		val model: EntityModel<out DetailItem>,
		val detailItemsListScreenModule: DetailItemsListModule<out DetailItem>) {

	@Provides
	@ActivityScope
	fun coordinator(viewState: DetailItemsListScreenViewState, repositories: Repositories): DetailItemsListScreenCoordinator
			= DetailItemsListScreenCoordinator(detailItemsListScreenModule.coordinator, model, querySpec, viewState,
			DetailItemsListScreenEventComposer(
					viewState, repositories.forModel(model) as EntryDetailItemRepository<*>,
					repositories, model, injector.photoStorage(),
					injector.processkeeper(), injector.swatchExtractor(),
					injector.photosUploader(), injector.connectivity()),
			DetailItemsListScreenResultComposer(viewState))

	@ActivityScope
	@Provides
	fun viewState(): DetailItemsListScreenViewState {
		return DetailItemsListScreenViewState(querySpec)
	}

	/**
	 * Returns the view controller already held by the feature module instead of creating a new
	 * one.
	 */
	@Provides
	@ActivityScope
	fun entitiesListViewController(): DetailItemsListViewController<out DetailItem> {
		return detailItemsListScreenModule.viewController
	}
}

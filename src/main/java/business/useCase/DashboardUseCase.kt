/*
 * Groups three dashboard use cases, each running its work inside useCaseFlow with ::Error as its
 * onError handler. The two panel loaders get chart or KPI panel configs, either inline or from a
 * stored Embedding.Panel looked up by id in repositories.embeddings. They pass those configs to
 * GetChartPanelData or GetKPIsPanelData and wrap the destructured run() result in a Success. The
 * third use case builds default panels for an organizer through EmbeddingFactory, saves them, then
 * posts EventBus notifications.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import entity.Embedding
import entity.Organizer
import entity.support.Item
import entity.support.chart.LoadChartResult
import entity.support.embedding.PanelConfigs
import entity.support.ui.UIPanelConfigs

import kotlinx.coroutines.flow.Flow

import operation.dashboard.GetChartPanelData
import operation.dashboard.GetKPIsPanelData

import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

import ui.UICompletableItemKPISnapshot

class DashboardUseCase {

    /**
     * At least one of embedding or inlineConfigs must be non-null; when both are given,
     * inlineConfigs wins and embedding is never looked up.
     */
    class GetChartPanel(
            val embedding: String?,
            val inlineConfigs: PanelConfigs.Chart?,
            val repositories: Repositories
    ): UseCase() {

        class Success(val uiConfigs: UIPanelConfigs.Chart, val chartResults: List<LoadChartResult>): SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(onError = ::Error) {
            val chartConfigs =
                    if (inlineConfigs != null) {
                        inlineConfigs
                    } else {
                        // With both inputs null, require throws IllegalArgumentException inside
                        // the useCaseFlow block.
                        require(embedding != null) { "Either inlineConfigs or embedding must be provided" }
                        // An id with no stored panel makes the block yield null instead of a
                        // Success.
                        val panel = repositories.embeddings.getItemCast<Embedding.Panel>(embedding) ?: return@useCaseFlow null
                        // A stored panel whose configs are not the Chart kind makes this cast
                        // throw ClassCastException.
                        panel.configs as PanelConfigs.Chart
                    }

            val getData = GetChartPanelData(chartConfigs, repositories)
            /**
             * run() returns a two-part value, destructured here into the UI configs and the list
             * of chart results.
             */
            val (uiConfigs, results) = getData.run()
            return@useCaseFlow Success(uiConfigs, results)
        }
    }

    class GetKPIsPanel(
            val embedding: String,
            val repositories: Repositories
    ): UseCase() {

        class Success(val uiConfigs: UIPanelConfigs.KPIs, val snapshots: List<UICompletableItemKPISnapshot>): SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(onError = ::Error) {
            /**
             * Unlike the chart case, there is no inline alternative, so the panel must exist in
             * storage; a missing one yields null.
             */
            val panel = repositories.embeddings.getItemCast<Embedding.Panel>(embedding) ?: return@useCaseFlow null
            /**
             * Throws ClassCastException if the stored panel holds non-KPI configs.
             */
            val kpisConfigs = panel.configs as PanelConfigs.KPIs
            val getData = GetKPIsPanelData(kpisConfigs, repositories)
            val (uiConfigs, snapshots) = getData.run()
            return@useCaseFlow Success(uiConfigs, snapshots)
        }
    }

    /**
     * Add default (configured and saved) panels for a Organizer
     */
     class AddDefaultPanelsForOrganizer(
             val organizer: Item<Organizer>,
             val repositories: Repositories
     ) : UseCase() {

         object Success: SuccessResult
         class Error(error: Throwable) : ErrorResult(error)

         override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(onError = ::Error) {
             /**
              * The organizer's model type picks the factory method; any model not matched below
              * throws IllegalArgumentException with no message, and nothing is saved.
              */
             val embeddings: List<Embedding.Panel> =
                     when (organizer.model) {
                         is ProjectModel, ActivityModel -> EmbeddingFactory.defaultJourneyPanels(organizer, repositories)
                         is AreaModel -> EmbeddingFactory.defaultAreaPanels(organizer, repositories)
                         is LabelModel -> EmbeddingFactory.defaultTagPanels(organizer, repositories)
                         is PersonModel, is PlaceModel -> EmbeddingFactory.defaultPersonOrPlacePanels(organizer, repositories)
                         else -> throw IllegalArgumentException()
                     }
             /**
              * Saving comes before the notifications so listeners that reload on these events can
              * find the new panels.
              */
             repositories.embeddings.save(embeddings)
             EventBus.notifyItemsChanged(organizer)
             /**
              * Listeners are told about the organizer item and the embedding data as two separate
              * events.
              */
             EventBus.notifyDatabaseChanged(EmbeddingModel)
             return@useCaseFlow Success
         }

     }


}

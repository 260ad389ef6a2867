package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.support.ui.UIAsset
import entity.support.ui.UITimelineRecord
import entity.support.ui.displayingMedias
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.timeline.GetTimelineFromConfigs
import org.welvitra.diary.appcore.entity.support.photo.UIMediaWithInfo
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import presentation.TimelineItem
import presentation.screen.newTimeline.TimelineConfigs

class JIFileUseCase {

  data class FileDropSession(
    val sessionId: String,
    val fileName: String,
    val fileSize: Long,
    val tempFile: File,
    var totalChunks: Int = 0,
    var receivedChunks: Int = 0,
  )

  class GetMediasFromTimeline(
    val configs: TimelineConfigs,
    val repositories: Repositories,
    val limit: Long,
    val minimumMediaCount: Int = 20,
  ) : UseCase() {
    override fun executeAsFlow(): Flow<UseCaseResult> = flow {
      emit(Started)
      emit(query(limit = limit))
    }.catchToError { Error(it) }

    // Widens the timeline window until enough medias are found or the window hits its cap
    private suspend fun query(limit: Long): Success {
      // This `limit` is the parameter, not the property, so each retry queries the widened window.
      val (timelineItems, nextLimit, hasMore) = GetTimelineFromConfigs(
        configs,
        limit,
        null,
        repositories
      ).run()
      val medias = timelineItems
        .mapNotNull { item ->
          if (item is TimelineItem.Day) {
            // Only Day items carry records; each record yields a list of medias, hence the double
            // flatten.
            item.timelineRecords.map { record ->
              record.displayingMedias.map { media ->
                UIMediaWithInfo(
                  media,
                  record.onTimelineInfo.dateTime,
                  when (record) {
                    is UITimelineRecord.Entry -> record
                    is UITimelineRecord.TimelineItem.Valid -> record.timelineItem
                    else -> throw IllegalArgumentException()
                  },
                  null,
                )
              }
            }
          } else emptyList()
        }.flatten().flatten()

      // Stops once enough medias are found, the timeline has nothing more, or the window reached
      // the 1000 cap; otherwise it retries 200 wider, capped, so a nextLimit of 900 retries with
      // 1000 rather than 1100.
      return (if (medias.size >= minimumMediaCount || !hasMore || nextLimit >= 1000L) {
        Success(
          medias = medias,
          configs = configs,
          limit = nextLimit,
          hasMore = hasMore,
        )
      } else query((nextLimit + 200).coerceAtMost(1000L)))
    }

    object Started : UseCaseResult

    class Success(
      val medias: List<UIMediaWithInfo>,
      val configs: TimelineConfigs,
      val limit: Long,
      val hasMore: Boolean,
    ) : SuccessResult

    class Error(error: Throwable) : ErrorResult(error)
  }

  data class GetNotSyncedOriginalAssets(
    val repositories: Repositories,
    val environment: Environment,
  ) : UseCase() {
    override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
      val assets = repositories.assets.query(QuerySpec.assetsNeedToSync())
      val uiAssets = coroutineScope { assets.toUiAssets(environment) }
      // Newest first, using updatedAt when there is no origin or it has no lastDateTime.
      Success(uiAssets.sortedByDescending { it.origin?.lastDateTime ?: it.updatedAt })
    }

    class Success(val result: List<UIAsset>) : SuccessResult

    class Error(error: Throwable) : ErrorResult(error)
  }
}

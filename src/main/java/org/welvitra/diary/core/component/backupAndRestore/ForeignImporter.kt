/*
 * Imports decoded foreign entries into the repositories and reports progress as a flow. Each entry
 * with a non-blank ID is either counted as already present or turned into a timeline record: its
 * tags and place are looked up by exact title, or created with title-derived IDs, its media files
 * are stored concurrently, and the record is then saved. The source tag is resolved once before
 * any status is emitted, and it is shared by every new record. A failure while storing an entry's
 * media or saving its record only marks that entry as skipped, while failures in tag or place
 * lookup end the whole flow.
 */
package org.welvitra.diary.core.component.backupAndRestore

import common.extension_
import common.name_
import common.path_
import component.backupAndRestore.ImportProgress
import component.backupAndRestore.SkippedEntryInfo
import component.platform.OS
import entity.JIFile
import entity.Label
import entity.LatLgn
import entity.Organizer
import entity.Place
import entity.entityData.LabelData
import entity.entityData.PlaceData
import entity.support.Item
import entity.toItem
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import operation.jiFile.NewJIFileAndStoreLocally
import org.welvitra.diary.appcore.component.factory.LabelFactory
import org.welvitra.diary.appcore.component.factory.PlaceFactory
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.toFileProvider
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.data.getEntry
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.FileStorage
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.photo.NewJIFileResult

/**
 * Imports entries from a foreign source into the database, creating the
 * tags and places they refer to by title when they don't exist yet.
 * Entries whose ID already exists are not written again.
 */
class ForeignImporter(
    val repositories: Repositories,
    val storage: FileStorage,
    val environment: Environment,
    val os: OS,
    val photoFileHelper: PhotoFileHelper,
    val isAnonymous: Boolean,
) {
    /**
     * Streams import progress for [entries].
     * First emission is [ImportStatus.Preparing]; subsequent emissions are
     * [ImportStatus.Processing] with the accumulated counts, throttled to
     * at most one every 50 ms. The last emission carries the final counts.
     *
     * @param entries Decoded foreign entries; entries with a blank ID are ignored.
     * @param sourceName Source label; every imported entry gets the tag
     *   "<sourceName> import".
     */
    fun import(
        entries: List<ForeignEntry>,
        sourceName: String,
    ): Flow<ImportStatus> = flow {
        // The source tag is resolved once and shared by every entry. If this throws, the trailing
        // catch logs the error and rethrows it before any status is emitted.
        val sourceTags = findOrCreateNewTagsByTitles(listOf("$sourceName import"))

        // Emitted only after the source tag exists, so collectors never see Preparing for an
        // import whose tag setup failed.
        emit(ImportStatus.Preparing)

        var progress = ImportProgress(0, 0, 0)
        // Gives collectors zero counts before the first entry is processed.
        emit(ImportStatus.Processing(progress))

        // The mark is taken right after the initial emission, so the first emission inside the
        // loop waits a full interval.
        var lastEmitted: TimeSource.Monotonic.ValueTimeMark? = TimeSource.Monotonic.markNow()
        val emitInterval = 50.milliseconds

        // Entries with blank IDs are removed before the loop, so they add nothing to any count,
        // including entriesCount.
        for (entry in entries.filter { it.id.isNotBlank() }) {
            val existing = repositories.getEntry(entry.id)
            // An entry whose ID is already stored is not written again and is not counted as
            // skipped. Its media count is still added to photosCount.
            val (skippedInfo, mediaCountOfEntry, skipped) = if (existing != null) {
                Triple<SkippedEntryInfo?, Int, Boolean>(null, entry.allMedias.size, false)
            } else {
                val tags = findOrCreateNewTagsByTitles(entry.tags)
                val place = findOrCreatePlaceByTitle(
                    entry.placeName,
                    LatLgn(entry.latitude, entry.longitude),
                    entry.address ?: "",
                )
                // This line drops repeated organizers that compare equal. For example, an entry
                // tag titled "Foo import" during a "Foo" import resolves to the same label as the
                // source tag.
                val organizers = (tags + listOfNotNull(place) + sourceTags).distinct()
                val entryData = entry.toEntryData(organizers.map { it.toItem() })
                // The record reuses the foreign entry's ID, which is what lets getEntry detect the
                // entry on a later import of the same source.
                val newRecord = TimelineRecordFactory.fromData(entryData, entry.id, false)

                // Any failure while importing the medias or saving the record skips only this entry.
                val isSkipped = try {
                    // The coroutineScope waits for every media task. If one throws, its siblings
                    // are cancelled and the exception reaches the catch below. A missing file
                    // makes findOrCreateNewMedia return null rather than throw, so it does not
                    // skip the entry.
                    coroutineScope {
                        entry.allMedias
                            .map { media -> async { findOrCreateNewMedia(media, entry.id) } }
                            .awaitAll()
                    }
                    // The record is saved only after all media tasks have finished.
                    repositories.timelineRecords.save(newRecord, null)
                    false
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    true
                }

                // A SkippedEntryInfo is built only for skipped entries. Non-skipped entries yield
                // null and add nothing to skippedEntries.
                val info = isSkipped.takeIf { it }?.let {
                    SkippedEntryInfo(
                        entry.id,
                        entry.dateCreated,
                        entry.title.ifEmpty {
                            // For an untitled entry, the text runs of all text items are joined,
                            // trimmed and cut to 50 characters. For example, a body of " Hello
                            // world " becomes "Hello world".
                            entry.body.filterIsInstance<ForeignEntryBodyItem.Text>()
                                .flatMap { it.text }
                                .joinToString("") { it.text }
                                .trim()
                                .take(50)
                        },
                    )
                }
                Triple(info, entry.allMedias.size, isSkipped)
            }

            // For example, a skipped entry with 3 medias adds 1 to entriesCount, 0 to photosCount
            // and 1 to skippedCount.
            progress = progress.copy(
                entriesCount = progress.entriesCount + 1,
                photosCount = progress.photosCount + if (skipped) 0 else mediaCountOfEntry,
                skippedCount = progress.skippedCount + if (skipped) 1 else 0,
                skippedEntries = skippedInfo?.let { progress.skippedEntries + it } ?: progress.skippedEntries,
            )
            // The throttle emits only when at least 50 ms have passed since the last emission.
            // Updates in between are folded into the next one.
            if (lastEmitted == null || lastEmitted.elapsedNow() >= emitInterval) {
                emit(ImportStatus.Processing(progress))
                lastEmitted = TimeSource.Monotonic.markNow()
            }
        }

        // This unconditional emission guarantees that the final counts are delivered, even if it
        // repeats the last throttled emission.
        emit(ImportStatus.Processing(progress))
    }.catch { e ->
        loge { "import: failed with $e" }
        // The error is rethrown after logging, so the collector still receives the failure.
        throw e
    }

    /**
     * Stable ID for an organizer derived from its title.
     */
    private fun idFromForeignOrganizer(title: String, model: EntityModel<out Organizer>): String =
        "foreign_${model.modelType}_${title.trim().filter { it.isLetterOrDigit() }}"

    private suspend fun findOrCreateNewTagsByTitles(tags: List<String>): List<Label> {
        val result = mutableListOf<Label>()
        // Titles are trimmed before querying. A title repeated in the list is saved once and then
        // found by the later query, so it appears twice in the result.
        for (tag in tags.map { it.trim() }) {
            val tagFromStorage = repositories.labels.queryDeprecated(QueryBuilder.titleEquals(tag))
            val label = if (tagFromStorage.isNotEmpty()) {
                // When several labels share the title, the first one returned is used.
                tagFromStorage.first()
            } else {
                // The ID keeps only letters and digits of the trimmed title. For example, " My
                // Tag! " becomes "foreign_<modelType>_MyTag".
                val newTag = LabelFactory.fromData(
                    LabelData.globalLabel(tag),
                    idFromForeignOrganizer(tag, LabelModel),
                    false,
                )
                repositories.labels.save(newTag)
                newTag
            }
            result.add(label)
        }
        return result
    }

    private suspend fun findOrCreatePlaceByTitle(placeTitle: String?, latLgn: LatLgn, address: String): Place? {
        // A null title yields no place. The coordinates and address are used only when a new place
        // is created.
        return placeTitle?.let { title ->
            val placeFromStorage = repositories.places.queryDeprecated(QueryBuilder.titleEquals(title))
            if (placeFromStorage.isNotEmpty()) {
                // An existing place with the same title is reused, and its stored coordinates are
                // left unchanged.
                placeFromStorage.first()
            } else {
                val newPlace = PlaceFactory.fromData(
                    PlaceData(
                        title = title,
                        favorite = false,
                        address = address,
                        latLgn = latLgn,
                        placeId = "None",
                        source = "",
                        archived = false,
                        areas = emptyList(),
                        labels = emptyList(),
                        swatches = null,
                        attachments = emptyList(),
                        autoAddExclusions = emptyList(),
                        viewConfigs = null,
                    ),
                    idFromForeignOrganizer(title, PlaceModel),
                    false,
                )
                repositories.places.save(newPlace)
                newPlace
            }
        }
    }

    /**
     * Returns the JIFile for [media], storing the file locally when no JIFile
     * with the media's ID exists yet. Returns null when the source file is
     * missing or storing it fails.
     */
    internal suspend fun findOrCreateNewMedia(media: ForeignEntryMedia, entry: String): JIFile? {
        // The existence check happens before any lookup, so a missing source file returns null
        // even if a JIFile with that ID is already stored.
        if (!repositories.fileHelper.exist(media.file)) {
            loge { "findOrCreateNewMedia: skipping missing file ${media.file.path_}" }
            return null
        }
        // An existing JIFile with the media's entityId is reused. Otherwise the file is stored
        // under that same ID, and any result other than Success gives null.
        return repositories.getItem(Item(JIFileModel, media.entityId)) ?: run {
            val newJIFileResult = NewJIFileAndStoreLocally(
                DeviceFileInfo(
                    media.file.name_,
                    media.file.toFileProvider(),
                    null,
                    media.file.extension_,
                ),
                repositories,
                withId = media.entityId,
            ).run()
            (newJIFileResult as? NewJIFileResult.Success)?.jiFile
        }
    }
}

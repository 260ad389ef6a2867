/*
 * Imports a whiteboard into one note from either a zip bundle or a raw JSON string, turning
 * template elements and mindmap nodes into embeddings with fresh IDs. The zip path extracts into a
 * temporary cache folder and finds the folder that holds data.json. It then creates files for
 * referenced media, either from manifest URLs or from extracted files, and saves inside one
 * transaction block using an old-to-new media ID map. The JSON path skips media and passes an
 * empty map. Both paths return Success with the saved embedding count or Error with the cause, and
 * both rethrow coroutine cancellation.
 */
package operation.guidance

import component.textBody.superEditor.Mention
import component.textBody.superEditor.SEAttribute
import component.textBody.superEditor.SEAttributedSpan
import component.textBody.superEditor.SEAttributedText
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.SENode
import component.textBody.superEditor.copyWithText
import entity.entityData.BodyItem
import entity.support.Item
import entity.support.RichContent
import common.name_
import common.path_
import component.platform.OS
import component.platform.deleteAllFileInFolder
import component.platform.listFilesIfExist
import data.repository.QuerySpec
import entity.Embedding
import entity.Note
import entity.TimelineItem
import entity.entityData.AidingData
import entity.entityData.EmbeddingData
import entity.entityData.JIFileData
import entity.entityData.NoteData
import entity.support.FileData
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.whiteboard.WhiteboardBackground
import entity.support.whiteboard.WhiteboardTemplateElement
import entity.support.toItem
import entity.toItem
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import operation.jiFile.CreateCloudJIFile
import operation.jiFile.NewJIFileAndStoreLocally
import operation.jiFile.SaveJIFile
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.relationship.UpdateRelationshipsOfContainer
import org.welvitra.diary.appcore.component.factory.NoteFactory
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.doInTransaction
import org.welvitra.diary.core.data.getNewJIFileOrder
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import org.welvitra.diary.core.utils.Path
import serializable.MediaManifestEntry
import serializable.MindmapNodeEntrySerializable
import serializable.WhiteboardBundleSerializable
import serializable.WhiteboardTemplateElementSerializable
import serializable.intValue
import utils.appendPath
import utils.isDirectoryUnsafe
import value.NoteViewConfig

const val GUIDANCE_VIEW_ZOOM = 0.4

const val WHITEBOARD_GUIDANCE_URL_PREFIX =
    "https://storage.googleapis.com/sample-bucket.example/whiteboard-guidance/"

/**
 * Accepts a manifest URL only if it begins with the guidance prefix and contains no "..", whether
 * written literally or with one or both dots percent-encoded in any case. A referenced media ID
 * whose entry fails this check is looked up among the extracted files instead.
 */
internal fun isValidManifestUrl(url: String): Boolean =
    url.startsWith(WHITEBOARD_GUIDANCE_URL_PREFIX) &&
    !url.contains("..") && !url.contains("%2e%2e", ignoreCase = true) &&
    !url.contains(".%2e", ignoreCase = true) && !url.contains("%2e.", ignoreCase = true)

/**
 * Replace mention IDs using [idMap] in all superEditor text items.
 * Mention attributes store item IDs in `item.id`.
 */
internal fun RichContent.remapMentionsInRichContent(idMap: Map<String, String>): RichContent =
    copy(body = body.map { item ->
        when (item) {
            is BodyItem.Text.SuperEditor -> item.copy(
                document = item.document.remapMentionsInDocument(idMap),
            )
            else -> item
        }
    })

/**
 * Only text nodes carry attributed text, so every other node type passes through untouched.
 */
private fun SEDocument.remapMentionsInDocument(idMap: Map<String, String>): SEDocument =
    SEDocument(nodes.map { node ->
        when (node) {
            is SENode.Text -> node.copyWithText(node.text.remapMentionsInAttributedText(idMap))
            else -> node
        }
    })

private fun SEAttributedText.remapMentionsInAttributedText(idMap: Map<String, String>): SEAttributedText =
    copy(attributes = attributes.map { span ->
        when (val attr = span.attribute) {
            is SEAttribute.Mention -> when (val data = attr.data) {
                is Mention.Entity -> {
                    // IDs missing from the map keep their value, so mentions of items outside the
                    // imported set stay as they were. Example: with {t1→e9}, a mention of t1
                    // becomes e9 and a mention of x5 stays x5.
                    val newId = idMap[data.item.id]
                    if (newId != null) {
                        // Builds a fresh mention holding only the item copied with its new ID; the
                        // span's other fields are kept by copy.
                        span.copy(
                            attribute = SEAttribute.Mention(
                                data = Mention.Entity(
                                    item = data.item.copy(id = newId),
                                ),
                            ),
                        )
                    } else span
                }
                else -> span
            }
            else -> span
        }
    })

/**
 * Imports a whiteboard bundle (zip) or a plain JSON string into the whiteboard note [noteId].
 *
 * For zip bundles:
 * - referenced media come from manifest entries with a valid URL ([CreateCloudJIFile]) or from the
 *   extracted files ([NewJIFileAndStoreLocally] for raster images, [SaveJIFile] for SVG)
 * - element mediaId / fillMediaId are remapped from the old IDs to the new JIFile IDs
 *
 * For JSON strings no media is imported.
 *
 * The note is created if it doesn't exist yet; otherwise its embeddings are replaced.
 */
data class ImportWhiteboardBundle(
    val bundleFile: File?,
    val noteId: String,
    val noteTitle: String,
    val shouldPin: Boolean,
    val repositories: Repositories,
    val os: OS,
) {

    // Outcome of either import path, so callers receive failures as a value instead of an
    // exception, except for cancellation.
    sealed class Result {
        /**
         * elementCount is the number of embeddings saved. It includes mindmap node embeddings and
         * leaves out skipped elements.
         */
        data class Success(val elementCount: Int) : Result()
        data class Error(val cause: Throwable) : Result()
    }

    /** Import from a zip bundle (extracts images, builds entities in one transaction). */
    suspend fun run(): Result {
        // Zip import cannot proceed without a file; this returns before any cache folder is
        // created.
        val file = bundleFile
            ?: return Result.Error(IllegalStateException("bundleFile is required for zip import."))

        // Temporary extraction folder; always deleted once the import finishes.
        val cacheFolder = os.fileHelper.getCacheFile(
            Path("wb-import-${IdGenerator.newId()}"),
            isDirectory = true
        )

        return try {
            // The folder name carries a fresh ID, so each run extracts into its own folder.
            val extracted = os.fileHelper.extractZipFile(file, cacheFolder)
            // A zip may wrap its content in a top folder, so this picks the folder that actually
            // holds data.json.
            val bundleContentRoot = resolveBundleContentRoot(extracted)
            val jsonString = os.fileHelper.readText(bundleContentRoot.appendPath("data.json"))
            if (jsonString.isBlank()) {
                throw IllegalStateException("Empty data.json in bundle.")
            }
            val (elements, mindmapNodes, mediaManifest) = parseElementsAndNodes(jsonString)
            // JSON that is neither an array nor an object parses to all-empty lists and also fails
            // here.
            if (elements.isEmpty() && mindmapNodes.isEmpty()) {
                throw IllegalStateException("Bundle parsed but contains 0 elements.")
            }
            Result.Success(importMediaAndSave(elements, mindmapNodes, bundleContentRoot, mediaManifest))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Error(e)
        } finally {
            // NonCancellable lets the cleanup call still run when the import was cancelled.
            // runCatching keeps a cleanup failure from replacing the import's result or exception.
            withContext(NonCancellable) {
                runCatching { os.fileHelper.deleteAllFileInFolder(cacheFolder) }
            }
        }
    }

    /** Import from a plain JSON string (no media). */
    suspend fun runFromJson(jsonString: String): Result {
        // Blank input returns before parsing or any transaction starts.
        if (jsonString.isBlank()) {
            return Result.Error(IllegalStateException("Empty JSON."))
        }
        return try {
            val (elements, mindmapNodes, _) = parseElementsAndNodes(jsonString)
            if (elements.isEmpty() && mindmapNodes.isEmpty()) {
                // No transaction has started yet, so returning from inside the try only yields the
                // Error.
                return Result.Error(IllegalStateException("JSON parsed but contains 0 elements."))
            }
            // Set from inside the transaction lambda, because the count is produced there.
            var elementCount = 0
            repositories.doInTransaction("wb-import-legacy") {
                // No media to remap
                elementCount = saveNoteAndEmbeddings(elements, mindmapNodes, emptyMap())
            }
            Result.Success(elementCount)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }

    // Decodes a top-level array of serialized elements, ignoring unknown keys and dropping
    // elements whose conversion returns null.
    private fun parseElements(jsonString: String): List<WhiteboardTemplateElement> {
        val json = Json { ignoreUnknownKeys = true }
        return json.decodeFromString(
            ListSerializer(WhiteboardTemplateElementSerializable.serializer()),
            jsonString
        ).mapNotNull { it.toWhiteboardTemplateElement() }
    }

    // Decodes a bundle object and returns its converted elements together with its mindmap nodes
    // and media manifest as decoded.
    private fun parseBundle(jsonString: String): Triple<List<WhiteboardTemplateElement>, List<MindmapNodeEntrySerializable>, List<MediaManifestEntry>> {
        val json = Json { ignoreUnknownKeys = true }
        val bundle = json.decodeFromString(
            WhiteboardBundleSerializable.serializer(),
            jsonString
        )
        val elements = bundle.elements.mapNotNull { it.toWhiteboardTemplateElement() }
        return Triple(elements, bundle.mindmapNodes, bundle.mediaManifest)
    }

    /** Parses a plain array or a bundle object, chosen by the first character. Returns elements + mindmap nodes + manifest. */
    private fun parseElementsAndNodes(jsonString: String): Triple<List<WhiteboardTemplateElement>, List<MindmapNodeEntrySerializable>, List<MediaManifestEntry>> {
        // Leading whitespace is skipped so the first real character decides the format. Example: "
        // [{...}]" goes to parseElements and "{...}" goes to parseBundle. Anything else, such as
        // "null", gives three empty lists, which both callers report as 0 elements.
        val trimmed = jsonString.trimStart()
        return if (trimmed.startsWith("[")) {
            Triple(parseElements(jsonString), emptyList(), emptyList())
        } else if (trimmed.startsWith("{")) {
            parseBundle(jsonString)
        } else {
            Triple(emptyList(), emptyList(), emptyList())
        }
    }

    // Returns the extraction folder itself if data.json sits there. Otherwise it returns the first
    // candidate subfolder that has data.json, and falls back to the extraction folder when none
    // does, so the later read targets that folder.
    private suspend fun resolveBundleContentRoot(extractedFolder: File): File {
        // Standard bundle layout: extractedFolder/data.json.
        if (os.fileHelper.exist(extractedFolder.appendPath("data.json"))) return extractedFolder

        // Otherwise look for data.json in a subfolder.
        val descendants = os.fileHelper.listFilesIfExist(extractedFolder)
        // Segment count of the root, used to tell how deep each listed path lies beneath it.
        val baseSegments = Path(extractedFolder.path_).segments.size
        val nestedDirNames = descendants.mapNotNull { file ->
            val segments = Path(file.path_).segments
            // A path more than one level below the root reveals its top-level folder name.
            // Example: with a 2-segment root, a 4-segment path yields segments[2], which is the
            // folder directly under the root. A 3-segment path is a direct child and yields
            // nothing.
            if (segments.size > baseSegments + 1) {
                val name = segments[baseSegments]
                if (name.isNotBlank()) name else null
            } else {
                null
            }
        }.distinct()
        val nestedFolders = nestedDirNames.map { dirName ->
            extractedFolder.appendPath(dirName)
        }
        // Listed entries that are directories, excluding __MACOSX and names starting with a dot.
        val directSubDirectories = descendants.filter { file ->
            file.name_ != "__MACOSX" &&
                !file.name_.startsWith(".") &&
                file.isDirectoryUnsafe()
        }
        // Folders inferred from deeper paths get the same name exclusions but no directory check,
        // because they are built from path segments rather than listed.
        val directContentFolders = nestedFolders.filter { file ->
            file.name_ != "__MACOSX" &&
                !file.name_.startsWith(".")
        }
        // Listed directories come first and duplicates are removed by path, so this order decides
        // which folder wins when several hold data.json.
        val nestedCandidates = (directSubDirectories + directContentFolders)
            .distinctBy { it.path_ }
        return firstSubfolderWithDataJson(nestedCandidates, extractedFolder)
    }

    // Checks the candidates in order and returns fallback when none has data.json or the list is
    // empty.
    private suspend fun firstSubfolderWithDataJson(candidates: List<File>, fallback: File): File {
        for (candidate in candidates) {
            if (os.fileHelper.exist(candidate.appendPath("data.json"))) {
                return candidate
            }
        }
        return fallback
    }

    /**
     * Import media files and save the note + embeddings.
     */
    private suspend fun importMediaAndSave(
        elements: List<WhiteboardTemplateElement>,
        mindmapNodes: List<MindmapNodeEntrySerializable>,
        extractedFolder: File,
        mediaManifest: List<MediaManifestEntry>
    ): Int {
        // 1. Collect unique referenced media IDs
        val referencedMediaIds = mutableSetOf<String>()
        // An element's media and its shape fill media both count, and the set drops repeats.
        for (element in elements) {
            val d = element.elementData
            d.mediaId?.let { referencedMediaIds.add(it) }
            d.fillMediaId?.let { referencedMediaIds.add(it) }
        }

        var resultCount = 0
        // With no referenced media there is nothing to import, so the save runs in its own
        // transaction with an empty ID map.
        if (referencedMediaIds.isEmpty()) {
            repositories.doInTransaction("wb-import") {
                resultCount = saveNoteAndEmbeddings(elements, mindmapNodes, emptyMap())
            }
            return resultCount
        }

        // 2. Manifest entries of referenced media with a valid URL are imported from the cloud.
        val validManifestEntries = mediaManifest
            .filter { it.id in referencedMediaIds && isValidManifestUrl(it.url) }
        // IDs served from the cloud are excluded from the local lookup in step 4, so no media ID
        // is taken from both sources.
        val manifestIds = validManifestEntries.map { it.id }.toSet()

        // File creation and the note save run inside the same transaction block.
        repositories.doInTransaction("wb-import") { _ ->
            // 3. Build oldId → file map from the top-level extracted files
            val topLevelFiles = os.fileHelper.listFilesIfExist(extractedFolder)
            val baseSegments = Path(extractedFolder.path_).segments.size
            // Only direct children of the content root, other than data.json, are treated as
            // media, keyed by the name before the last dot. Example: "a1b2.png" becomes "a1b2". A
            // name like ".png" gives a blank key and is dropped. If two files share a stem, toMap
            // keeps the later one.
            val allFilesMap = topLevelFiles.filter { file ->
                val segments = Path(file.path_).segments
                segments.size == baseSegments + 1 && file.name_ != "data.json"
            }.mapNotNull { file ->
                val nameWithoutExt = file.name_.substringBeforeLast('.')
                if (nameWithoutExt.isBlank()) null else nameWithoutExt to file
            }.toMap()

            // 4. Referenced media without a valid manifest entry come from the extracted files.
            val localMediaPairs = referencedMediaIds
                .filter { mediaId -> mediaId !in manifestIds }
                .mapNotNull { mediaId ->
                    allFilesMap[mediaId]?.let { file -> mediaId to file }
                }
            // Each valid manifest entry becomes a cloud-backed file, paired as old ID to new file
            // ID.
            val cloudManifestPairs = validManifestEntries.map { entry ->
                createJIFileFromManifest(entry)
            }
            // A referenced ID with no matching extracted file gets no pair. Its element is then
            // skipped, or loses its media reference, in saveNoteAndEmbeddings.
            val localPairs = localMediaPairs.map { (oldId, file) ->
                createJIFileFromExtracted(oldId, file)
            }
            // Keys cannot collide between the two lists, because the local IDs exclude the
            // manifest IDs.
            val idMap: Map<String, String> = (cloudManifestPairs + localPairs).toMap()

            // 5. Save note + embeddings with remapped media IDs
            resultCount = saveNoteAndEmbeddings(elements, mindmapNodes, idMap)
        }
        return resultCount
    }

    /**
     * Create JIFile for a manifest entry backed by its cloud URL.
     */
    private suspend fun createJIFileFromManifest(entry: MediaManifestEntry): Pair<String, String> {
        // The file name is the old ID with a fixed .jpg extension; the cloud data carries the URL
        // and the manifest's file length.
        val jiFileId = CreateCloudJIFile(
            fileName = "${entry.id}.jpg",
            cloud = FileData.Cloud(entry.url, entry.fileLength),
            repositories = repositories
        ).run()
        return entry.id to jiFileId
    }

    /**
     * Create JIFile for an extracted image file. Handles both raster and SVG files.
     */
    private suspend fun createJIFileFromExtracted(oldId: String, file: File): Pair<String, String> {
        // Takes the text after the last dot, lowercased. A name without a dot yields "" and is
        // treated as raster. Example: "Logo.SVG" gives "svg".
        val extension = file.name_.substringAfterLast('.', "").lowercase()
        val isSvg = extension == "svg"

        if (isSvg) {
            // SVG: read content and create managed SVG JIFile
            val svgContent = os.fileHelper.readText(file)
            // SVG text is stored inline as managed data under a fresh ID and the next file order,
            // titled with the old ID.
            val order = repositories.getNewJIFileOrder()
            val jiFileId = IdGenerator.newId()
            val jiFile = JIFileData(
                order = order,
                title = "${oldId}.svg",
                archived = false,
                data = FileData.Managed.SVG(svgContent),
                thumbnail = null,
                organizers = listOf(),
                fileManagerInfo = null
            ).toEntity(jiFileId, repositories)
            SaveJIFile(jiFile, repositories).run()
            return oldId to jiFileId
        } else {
            // Raster: use NewJIFileAndStoreLocally
            val result = NewJIFileAndStoreLocally(
                deviceFileInfo = DeviceFileInfo.fromFileProvider(FileProvider.TempFile(file, file.name_)),
                repositories = repositories,
            ).run()
            // A failed raster import throws out of the transaction block, and run reports it as
            // Result.Error.
            return when (result) {
                is NewJIFileResult.Success -> {
                    oldId to result.jiFile.id
                }
                is NewJIFileResult.Error -> throw IllegalStateException("Failed to create raster JIFile for $oldId: $result")
            }
        }
    }

    // Builds and saves everything for the note and returns how many embeddings were saved; the
    // import paths in this class call it inside a transaction block. It creates the note when none
    // exists, and otherwise keeps the note and replaces its embeddings. The view settings it saves
    // centre on the canvas, with zoom 0.4 for one fixed note ID and 0.05 for every other.
    internal suspend fun saveNoteAndEmbeddings(
        elements: List<WhiteboardTemplateElement>,
        mindmapNodes: List<MindmapNodeEntrySerializable>,
        mediaIdMap: Map<String, String>
    ): Int {
        // Compute canvas size from element bounds
        val maxRight = elements.mapNotNull { e ->
            val x = e.elementData.x ?: return@mapNotNull null
            // Elements without an x are ignored, and a missing width counts as 0. Example:
            // x=100,w=300 and x=900 with no width give maxRight 900 and contentWidth 1400. With no
            // positioned element, the 4000 default gives 4500.
            val w = e.elementData.width ?: 0.0
            x + w
        }.maxOrNull() ?: 4000.0
        val maxBottom = elements.mapNotNull { e ->
            val y = e.elementData.y ?: return@mapNotNull null
            val h = e.elementData.height ?: 0.0
            y + h
        }.maxOrNull() ?: 4000.0
        val contentWidth = maxRight + 500
        val contentHeight = maxBottom + 500

        // 1. Build the Note unless one with noteId already exists
        val existingNote = repositories.notes.getItem(noteId)
        // note stays null for an existing note, and later steps use that null to replace
        // embeddings and skip the timeline record.
        val note: Note? = if (existingNote != null) {
            null // existing note is kept; its embeddings are replaced below
        } else {
            val whiteboardConfig = NoteViewConfig.Whiteboard(
                canvasWidth = contentWidth,
                canvasHeight = contentHeight,
                background = WhiteboardBackground.Dots()
            )
            // Canvas size is applied only when the note is created; an existing note's view config
            // is not touched here.
            NoteFactory.fromData(
                NoteData(
                    title = noteTitle,
                    type = NoteType.Whiteboard,
                    viewConfig = whiteboardConfig
                ),
                noteId,
                false
            ).let { note ->
                if (note is Note.Whiteboard) note.copy(pinned = shouldPin) else note
            }
        }

        // 2. Build templateId → new embedding ID map
        val newEmbeddingIdByTemplateId = mutableMapOf<String, String>()
        // Every element gets a new ID before any embedding is built, so references to elements
        // later in the list already resolve. If two elements share a template ID, the later one's
        // ID wins.
        for (element in elements) {
            val newId = IdGenerator.newId()
            newEmbeddingIdByTemplateId[element.templateElementId] = newId
        }

        val nodeIdMap = mutableMapOf<String, String>()
        // Mindmap node IDs are remapped the same way, for element node endpoints and for node
        // parents.
        for (entry in mindmapNodes) {
            nodeIdMap[entry.embeddingId] = IdGenerator.newId()
        }

        // 3. Build Embedding entities with remapped references
        val embeddings = mutableListOf<Embedding>()
        for (element in elements) {
            val data = element.elementData
            val embType = EmbeddingType.fromIntValue(data.elementType)
            // Element types outside the whiteboard element family are dropped and not counted.
            if (embType !is EmbeddingType.WhiteboardElement) continue

            // Skip media elements whose media could not be remapped.
            val mappedMediaId = data.mediaId?.let { mediaIdMap[it] }
            val mappedFillMediaId = data.fillMediaId?.let { mediaIdMap[it] }
            // Only images require mediaId and only shapes require fillMediaId. For any other
            // element, an unmapped ID becomes null because the lookup result is stored as is.
            val imageNeedsMedia = embType is EmbeddingType.WhiteboardElement.Image && data.mediaId != null
            val shapeNeedsFill = embType is EmbeddingType.WhiteboardElement.Shape && data.fillMediaId != null
            // Example: an image with mediaId m1 is skipped when the map lacks m1, while a text
            // element with mediaId m1 is kept with mediaId null.
            if (imageNeedsMedia && mappedMediaId == null) continue
            if (shapeNeedsFill && mappedFillMediaId == null) continue

            // Remap internal cross-references
            val remappedAsset = data.cardContent?.let { it.remapMentionsInRichContent(newEmbeddingIdByTemplateId) }
            val remappedFreeTextContent = data.freeTextContent?.let { it.remapMentionsInRichContent(newEmbeddingIdByTemplateId) }
            // References not found in the new-ID map keep their old value, so IDs pointing outside
            // the imported set pass through unchanged.
            val remappedFromId = data.fromId?.let { newEmbeddingIdByTemplateId[it] ?: it }
            val remappedToId = data.toId?.let { newEmbeddingIdByTemplateId[it] ?: it }
            val remappedFromNodeId = data.fromNodeId?.let { nodeIdMap[it] ?: it }
            val remappedToNodeId = data.toNodeId?.let { nodeIdMap[it] ?: it }
            val remappedGroupId = data.groupId?.let { newEmbeddingIdByTemplateId[it] ?: it }
            val remappedTargetId = data.targetId?.let { newEmbeddingIdByTemplateId[it] ?: it }

            val baseEmbData = data.copy(
                groupId = remappedGroupId,
                fromId = remappedFromId,
                toId = remappedToId,
                fromNodeId = remappedFromNodeId,
                toNodeId = remappedToNodeId,
                fillMediaId = mappedFillMediaId,
                freeTextContent = remappedFreeTextContent,
                mediaId = mappedMediaId,
                targetId = remappedTargetId,
                cardContent = remappedAsset,
            )
            val newEmbeddingId = newEmbeddingIdByTemplateId[element.templateElementId] ?: continue
            var finalEmbData: EmbeddingData = EmbeddingData.whiteboardElement(
                type = embType,
                noteId = noteId,
                whiteboardElementData = baseEmbData
            )

            // For mindmap root elements, use the element title as the embedding name
            val title = element.title
            // Only a mindmap element with a non-null title has it copied as the embedding title.
            if (embType is EmbeddingType.WhiteboardElement.Mindmap && title != null) {
                finalEmbData = finalEmbData.copy(title = title)
            }

            embeddings.add(finalEmbData.toEntity(newEmbeddingId, repositories))
        }

        // 3b. Build mindmap node embeddings from bundle's mindmapNodes
        for (node in mindmapNodes) {
            // A node is kept only if its parent is an entity whose ID matches an imported
            // element's template ID; any missing link skips the node without error.
            val parent = node.embeddingData.parent
            if (parent.type != EmbeddingParent.Entity::class.intValue) continue
            val entityRef = parent.entity ?: continue
            val entityId = entityRef.id ?: continue
            val newParentId = newEmbeddingIdByTemplateId[entityId] ?: continue
            // The parent node is remapped when it is another imported node, and kept as is
            // otherwise.
            val newParentNodeId = node.embeddingData.parentNode?.let { nodeIdMap[it] ?: it }
            val targetId = nodeIdMap[node.embeddingId] ?: continue
            val baseData = node.embeddingData.toEmbeddingData()

            // The parent is rewritten to the new element embedding, and missing rich content
            // becomes empty content.
            val overridedData = baseData.copy(
                parent = newParentId.toItem(EmbeddingModel).toEmbeddingParent(),
                richContent = node.embeddingData.richContent?.toRichContent() ?: RichContent.empty(),
                parentNode = newParentNodeId,
            )
            embeddings.add(overridedData.toEntity(targetId, repositories))
        }

        // 4. Build whiteboard view settings aiding
        val wbAiding = AidingData.whiteboardViewSettings(
            whiteboard = noteId.toItem(NoteModel),
            zoom = if (noteId == "whiteboard_guidance_main_onboarding") 0.4 else 0.05,
            focusX = contentWidth / 2,
            focusY = contentHeight / 2
        ).toEntity(null, repositories)

        // 5. Save everything
        val total = embeddings.size

        // A new note is saved before its embeddings. For an existing note, each old embedding's
        // relationships are removed and then the old embeddings are deleted by ID, so only the
        // imported set remains.
        if (note != null) {
            // New note
            repositories.notes.save(note)
        } else {
            // Existing note: delete its old embeddings first
            val oldEmbeddings = repositories.embeddings.query(
                QuerySpec.embeddingsOfEntity(noteId.toItem(NoteModel))
            )
            for (oldEmb in oldEmbeddings) {
                DeleteRelationshipsOfDeletingEntity(oldEmb.toItem(), repositories).run()
            }
            repositories.embeddings.deleteByIds(oldEmbeddings.map { it.id })
        }

        // All embeddings are saved in one call before relationships are rebuilt, so each container
        // update runs after every new embedding exists.
        repositories.embeddings.save(embeddings)

        // Rebuild the container relationships of every saved embedding.
        for (emb in embeddings) {
            UpdateRelationshipsOfContainer(emb, repositories).run()
        }

        repositories.aidings.save(wbAiding)

        // Notify listeners after all writes.
        if (note == null) {
            EventBus.notifyDatabaseChanged(NoteModel, EmbeddingModel, JIFileModel, AssetModel)
        } else {
            // A newly created note also gets a timeline record.
            repositories.timelineRecords.save(
                TimelineRecordFactory.timelineItem(
                    item = note as TimelineItem,
                    dateTime = note.metaData.dateCreated,
                    organizers = note.organizers,
                    swatch = note.swatch,
                    encryption = false,
                )
            )
            EventBus.notifyDatabaseChanged(NoteModel, EmbeddingModel, JIFileModel, AssetModel, TimelineRecordModel)
        }
        // Number of embeddings built from elements and mindmap nodes, not the input element count.
        return total
    }
}

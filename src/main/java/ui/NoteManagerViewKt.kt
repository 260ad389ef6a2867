/*
 * Builds repository query specs for a NoteManagerView, one for items at its root and one for a
 * child folder's subtree. Each ANDs a block-path condition with the shared filters from
 * baseConditions and adds the view's sort and the caller's limit.
 */
package ui

import business.data.search.toEntityIndexQueryCondition

import data.repository.QueryCondition
import data.repository.QuerySpec

import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.extensionFunction.addNotNull

import utils.extractToNormalizedWordsAndPhrases
import utils.normalized

import value.FolderPath
import value.append

/**
 * True only with no organizer filter and null or empty types.
 */
val NoteManagerView.isStandardView: Boolean
    get() = organizerFilter == null && types.isNullOrEmpty()

/**
 * listOfNotNull drops absent filters; a blank textSearch adds none, otherwise every normalized
 * word or phrase extracted from it must be contained in allText.
 */
private fun NoteManagerView.baseConditions(textSearch: String): List<QueryCondition> = listOfNotNull(
    QueryCondition.equal("entityModel", NoteModel.modelType),
    organizerFilter?.toEntityIndexQueryCondition(),
    types?.map { type -> QueryCondition.equal("subType", type.intValue) }?.let { QueryCondition.orList(it) },
    archiveFilter.toQueryCondition(),
    textSearch.ifBlank { null }
        ?.normalized()
        ?.extractToNormalizedWordsAndPhrases()
        ?.map { QueryCondition.contain("allText", it) }?.let { QueryCondition.andList(it) },
)

/**
 * Query for the items directly under [NoteManagerView.root], or for the notes without a folder.
 */
fun NoteManagerView.toRootItemsQuerySpec(textSearch: String, limit: Long): QuerySpec {
    return QuerySpec(
        QueryCondition.andList(
            buildList<QueryCondition> {
                // addNotNull skips the null case, so a view with no root and noFolder set has no
                // block condition; with no root otherwise, the block must be null.
                addNotNull(
                    when {
                        root == null -> {
                            if (noFolder) null else QueryCondition.isNull("block")
                        }

                        // Here root is non-null; the bound is its path string minus the last two
                        // characters.
                        noFolder -> {
                            QueryCondition.greaterThan(
                                "block",
                                root.stringValue.substring(0, root.stringValue.length - 2)
                            )
                        }

                        else -> {
                            QueryCondition.equal("block", root.stringValue)
                        }
                    }
                )
                addAll(baseConditions(textSearch))
            }
        ),
        sort.toEntityIndexSort(),
        limit = limit
    )
}

/**
 * Query for the notes in [childFolder] of [NoteManagerView.root] and in its subfolders,
 * matched by the range of their block paths.
 */
fun NoteManagerView.toChildFoldersNotesQuerySpec(
    childFolder: String,
    textSearch: String,
    limit: Long
): QuerySpec {
    val path: FolderPath = root?.append(childFolder) ?: FolderPath.single(childFolder)
    return QuerySpec(
        QueryCondition.andList(
            buildList<QueryCondition> {
                // Range bounds: above the path with its last two characters cut, and below the
                // path followed by twenty 'z' characters.
                add(QueryCondition.greaterThan("block", path.stringValue.substring(0, path.stringValue.length - 2)))
                add(QueryCondition.lessThan("block", path.stringValue + "zzzzzzzzzzzzzzzzzzzz"))
                addAll(baseConditions(textSearch))
            }
        ),
        sort.toEntityIndexSort(),
        limit = limit
    )
}

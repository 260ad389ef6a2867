/*
 * Builds repository query specs for what a FileManagerView lists, either directly under its root
 * or under a named child folder. Both builders join a folder condition on the block field with
 * shared base conditions into one AND, then apply the view's sort from offset zero up to the given
 * limit.
 */
package ui

import business.data.search.toEntityIndexQueryCondition
import business.data.search.toQueryCondition
import data.repository.QueryCondition
import data.repository.QuerySpec
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.extensionFunction.addNotNull
import serializable.getIntValue
import utils.extractToNormalizedWordsAndPhrases
import utils.normalized
import value.FolderPath
import value.JIFileType
import value.append

/**
 * True only when the view has no organizer filter and no extension list.
 */
val FileManagerView.isStandardView: Boolean
    get() = (filter == null) && (extensions.isEmpty())


fun FileManagerView.toRootItemsQuerySpec(textSearch: String, limit: Long): QuerySpec {
    // Four cases: with no root, noFolder adds no folder condition and otherwise only null blocks
    // match; with a root, noFolder matches blocks above the shortened root path and otherwise only
    // that exact block.
    val block = root.let {
        if (root == null) {
            if (noFolder) null
            else QueryCondition.isNull("block")
        } else {
            if (noFolder) {
                // Path without its two-character terminator, so the root and everything below it match
                val string = root.stringValue.substring(0, root.stringValue.length - 2)
                QueryCondition.greaterThan("block", string)
            } else QueryCondition.equal("block", root.stringValue)
        }
    }

    val conditions = mutableListOf<QueryCondition>().apply {
        addNotNull(block)
        addAll(baseConditions(textSearch))
    }
    val condition = QueryCondition.andList(conditions)
    val sortOption = sort.toEntityIndexSort()
    return QuerySpec(condition, sortOption, 0, limit)
}

/**
 * listOfNotNull drops absent parts, so a null filter or range, an empty extension list or blank
 * search text adds nothing.
 */
private fun FileManagerView.baseConditions(textSearch: String): List<QueryCondition> {
    return listOfNotNull(
            QueryCondition.equal("entityModel", JIFileModel.modelType),
            QueryCondition.equal("subType", JIFileType.InFileManager.getIntValue()),
            filter?.toEntityIndexQueryCondition(),
            archiveFilter.toQueryCondition(),
            extensions.let {
                if (it.isEmpty()) null
                else {
                    // One matching extension in subType2 is enough.
                    QueryCondition.orList(it.map { ext ->
                        QueryCondition.equal("subType2", ext)
                    })
                }
            },
            range?.toQueryCondition("createdOn"),
            textSearch.let {
                // Every normalized word or phrase must appear in allText; a null normalization
                // adds no text condition.
                if (it.isBlank()) null
                else it.normalized()?.extractToNormalizedWordsAndPhrases()?.let {
                    QueryCondition.andList(it.map { word ->
                        QueryCondition.contain("allText", word)
                    })
                }
            }
    )
}

fun FileManagerView.toChildFoldersFilesQuerySpec(childFolder: String, textSearch: String, limit: Long): QuerySpec {
    val folder = root.let {
        root?.append(childFolder)
    } ?: FolderPath.single(childFolder)

    val conditions = mutableListOf<QueryCondition>().apply {
        // Range covering the folder itself and all paths nested below it
        val string = folder.stringValue.substring(0, folder.stringValue.length - 2)
        add(QueryCondition.greaterThan("block", string))
        // The upper bound is the folder path followed by a run of z characters, so nested paths
        // sort below it.
        add(QueryCondition.lessThan("block", folder.stringValue + "zzzzzzzzzzzzzzzzzzzz"))
        addAll(baseConditions(textSearch))
    }
    val condition = QueryCondition.andList(conditions)
    val sortOption = sort.toEntityIndexSort()
    return QuerySpec(condition, sortOption, 0, limit)
}

/*
 * Records an index schema number with a klock timestamp of its last indexing.
 */
package business.data.search

import com.soywiz.klock.DateTime

data class IndexStageInfo(
    val schema: Int,
    val lastIndex: DateTime
)

/*
 * Identifies a single entry to query by its string id.
 */
package org.welvitra.diary.data.repository.entry.spec

class QueryEntrySpec(val id: String)

/*
 * Lets app-core code use the shared location interface from its own package.
 */
package org.welvitra.diary.appcore.entity

typealias HasLatLgn = org.welvitra.diary.core.entity.HasLatLgn

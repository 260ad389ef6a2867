/*
 * Open, empty base for local photo storage specifications.
 */
package org.welvitra.diary.appcore.data.photo

open class PhotoLocalStorageSpec

/*
 * Combines a swatches string with Realm photo storage for models that show a cover.
 */
package org.welvitra.diary.screen.base

interface HasCover: HasSwatches, RealmPhotosContainer {
}

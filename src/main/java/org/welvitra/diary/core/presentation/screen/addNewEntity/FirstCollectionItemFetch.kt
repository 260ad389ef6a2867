/*
 * Plain value pairing a fetch id and collection id with a nullable UIEmbedding.CollectionItem.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import entity.support.ui.UIEmbedding

data class FirstCollectionItemFetch(val fetchId: String, val collectionId: String, val item: UIEmbedding.CollectionItem?)

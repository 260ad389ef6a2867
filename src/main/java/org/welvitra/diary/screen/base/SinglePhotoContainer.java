package org.welvitra.diary.screen.base;

/**
 * Container which could have only one photo
 */
public interface SinglePhotoContainer extends PhotosContainer {}

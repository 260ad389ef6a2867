/*
 * Module that keeps the given PhotoUploadJobService but declares no @Provides methods, so it
 * supplies nothing.
 */
package org.welvitra.diary.dagger2;

import org.welvitra.diary.database.PhotoUploadJobService;

@dagger.Module
public class PhotoUploadJobServiceModule {
    PhotoUploadJobService service;

    public PhotoUploadJobServiceModule(PhotoUploadJobService service) {
        this.service = service;
    }
}

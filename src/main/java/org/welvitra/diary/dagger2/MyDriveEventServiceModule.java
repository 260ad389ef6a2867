/*
 * Dagger module that only holds the MyDriveEventService passed to its constructor; it declares no
 * provider methods.
 */
package org.welvitra.diary.dagger2;

import dagger.Module;

import javax.inject.Singleton;

import org.welvitra.diary.drive.MyDriveEventService;

@Module
@Singleton
public class MyDriveEventServiceModule {
    MyDriveEventService service;

    public MyDriveEventServiceModule(MyDriveEventService service) {
        this.service = service;
    }
}

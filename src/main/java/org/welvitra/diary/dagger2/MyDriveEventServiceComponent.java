/*
 * Declares a singleton-scoped Dagger component, assembled from three modules, that injects members
 * into a MyDriveEventService instance.
 */
package org.welvitra.diary.dagger2;

import dagger.Component;

import javax.inject.Singleton;

import org.welvitra.diary.dagger2.app.AppModule;
import org.welvitra.diary.dagger2.user.FirebaseModule;
import org.welvitra.diary.drive.MyDriveEventService;

@Singleton
@Component(modules = {MyDriveEventServiceModule.class, FirebaseModule.class, AppModule.class})
public interface MyDriveEventServiceComponent {
    void inject(MyDriveEventService target);
}

/*
 * Service-scoped component that injects a PhotoUploadJobService using only bindings from its
 * UserScopeInjector dependency, since it lists no modules of its own.
 */
package org.welvitra.diary.dagger2;

import dagger.Component;

import org.welvitra.diary.dagger2.scope.ServiceScope;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.database.PhotoUploadJobService;

@Component(dependencies = UserScopeInjector.class)
@ServiceScope
public interface PhotoUploadJobServiceComponent {
    void inject (PhotoUploadJobService service);
}

/*
 * Runtime-retained scope marking bindings that live as long as one activity.
 */
package org.welvitra.diary.dagger2.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}

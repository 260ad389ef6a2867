/*
 * Derives Firebase database references for the stored user. userReference reads the "current_user"
 * id from SharedPreferences and points at users/<id>, and the three named providers append tags,
 * categories or progresses to that reference. Every method may return null, and a null user
 * reference becomes null for all three children.
 */
package org.welvitra.diary.dagger2.user;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class FirebaseModule {
    @Provides
    @Singleton
    @Nullable
    DatabaseReference userReference(SharedPreferences shared) {
        // A missing key yields null, so with no stored user no Firebase reference is created.
        String userId = shared.getString("current_user", null);
        if (userId == null) {
            return null;
        }
        return FirebaseDatabase.getInstance().getReference().child("users").child(userId);
    }

    @Named("tags")
    @Provides
    @Singleton
    @Nullable
    DatabaseReference tagsReference(@Nullable DatabaseReference user) {
        return user == null ? null : user.child("tags");
    }

    @Named("categories")
    @Provides
    @Singleton
    @Nullable
    DatabaseReference categoriesReference(@Nullable DatabaseReference user) {
        return user == null ? null : user.child("categories");
    }

    @Named("progresses")
    @Provides
    @Singleton
    @Nullable
    DatabaseReference progressesReference(@Nullable DatabaseReference user) {
        return user == null ? null : user.child("progresses");
    }
}

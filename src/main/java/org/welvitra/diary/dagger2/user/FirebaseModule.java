package org.welvitra.diary.dagger2.user;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class FirebaseModule {
    /**
     * Reads the user id from the "current_user" preference and returns null when none is stored.
     * Otherwise the reference points to users/<id> in the default database.
     */
    @Provides
    @Singleton
    DatabaseReference userReference(SharedPreferences shared) {
        String userId = shared.getString("current_user", null);
        if (userId == null) {
            return null;
        }
        return FirebaseDatabase.getInstance().getReference().child("users").child(userId);
    }

    @Named("tags")
    @Provides
    @Singleton
    DatabaseReference tagsReference(DatabaseReference user) {
        return user.child("tags");
    }

    @Named("categories")
    @Provides
    @Singleton
    DatabaseReference categoriesReference(DatabaseReference user) {
        return user.child("categories");
    }

    @Named("progresses")
    @Provides
    @Singleton
    DatabaseReference progressesReference(DatabaseReference user) {
        return user.child("progresses");
    }
}

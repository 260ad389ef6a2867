// Stand-in for Realm Java's io.realm.RealmModel: the marker interface of a Realm model class.
package io.realm

interface RealmModel

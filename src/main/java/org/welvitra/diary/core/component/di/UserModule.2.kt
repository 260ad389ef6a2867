package org.welvitra.diary.core.component.di

import component.di.UserContextInfo
import data.LocalRepositoriesTransactionHelper
import entity.Entity
import entity.UserInfo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.isDemo
import org.welvitra.diary.core.component.isLocalOnly
import org.welvitra.diary.core.component.user.UserMode
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.LocalRepositoryHelper
import org.welvitra.diary.core.data.RepositoryHelperCommon
import org.welvitra.diary.core.data.firebase.FBRepositoryHelper
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.data.repository.RepositoryImpl
import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.di.DI
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Helpers for the user's dependency bindings: they read the user preferences and user info
 * and build the repositories.
 */
class UserModule{

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Only this
     * class can assign it.
     */
    lateinit var module: DI.Module
        private set

    /**
     * Looks up Preferences from the binding's DI context on every call.
     */
    private fun NoArgBindingDI<UserContextInfo>.isDemo(): Boolean {
        return instance<Preferences>().isDemo()
    }

    private fun NoArgBindingDI<UserContextInfo>.isLocalOnly(): Boolean {
        return instance<Preferences>().isLocalOnly()
    }

    private fun NoArgBindingDI<UserContextInfo>.userMode(): UserMode {
        return UserMode.from(instance<Preferences>())
    }

    private fun NoArgBindingDI<UserContextInfo>.getUserInfo(): UserInfo {
        // This blocks the calling thread until the local user info is read.
        return instance<UserDAO>().getLocalUserInfoBlocking()
    }

    /**
     * The same transactionHelper goes to both the local helper and the common helper, so this
     * model's local writes share the caller's transactions.
     */
    private fun <T: Entity> NoArgBindingDI<UserContextInfo>.getRepository(model: EntityModel<out T>, transactionHelper: LocalRepositoriesTransactionHelper): RepositoryImpl<T> {
        val localDB = instance<LocalDatabase>()
        val encryptionHolder = instance<EncryptionHolder>()
        val localRepositoryHelper = LocalRepositoryHelper(localDB, transactionHelper, model,
            encryptionHolder)
        // FBRepositoryHelper is used as a single object, not looked up through DI.
        val fbRepositoryHelper = FBRepositoryHelper
        val repositoryHelper = RepositoryHelperCommon(localRepositoryHelper, fbRepositoryHelper, transactionHelper, instance<EncryptionHolder>())
        return  RepositoryImpl(model, repositoryHelper)
    }

}

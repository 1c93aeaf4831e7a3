/*
 * Wires the settings, menu-ordering and debug-screen feature into Koin. Each definition registers
 * an implementation under its own class and, through bind, under the interface that consumers
 * request. Definitions declared with single are created once and shared by every consumer. Those
 * declared with factory are built anew on each resolution, so they must not be relied on to hold
 * state between callers. The view models are created through Koin's Android viewModel DSL, which
 * ties each instance to the ViewModelStoreOwner that asks for it. Every bare get() is resolved
 * lazily, when the definition that holds it is first built, from all modules loaded at startup.
 */
package eu.inmite.prj.ct.ct24.android.features.my.di

import eu.inmite.prj.ct.ct24.android.features.my.data.DebugSettingsPrefsDataSource
import eu.inmite.prj.ct.ct24.android.features.my.data.SettingsLocalDataSource
import eu.inmite.prj.ct.ct24.android.features.my.data.SettingsPrefsDataSource
import eu.inmite.prj.ct.ct24.android.features.my.data.SettingsRepositoryImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.DebugSettingsRepository
import eu.inmite.prj.ct.ct24.android.features.my.domain.SettingsRepository
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ChangeMenuItemsOrderUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ChangeMenuItemsOrderUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetDebugSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetDebugSettingsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ResetMenuItemsOrderUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ResetMenuItemsOrderUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveDebugSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveDebugSettingsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ToggleMenuItemVisibilityUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ToggleMenuItemVisibilityUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.presentation.debugscreen.DebugScreenViewModel
import eu.inmite.prj.ct.ct24.android.features.my.presentation.menuordering.MenuOrderingViewModel
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.SettingsViewModel
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllHydratedArticlesByIdsUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllHydratedArticlesByIdsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.ChangeNotificationsGrantUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.ChangeNotificationsGrantUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.notifications.NotificationsProvider
import eu.inmite.prj.ct.ct24.android.shared.notifications.NotificationsProviderImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * My module
 *
 */
public val myModule: Module = module {
    /**
     * [SettingsLocalDataSource]
     */
    single { SettingsPrefsDataSource(get()) }.bind(SettingsLocalDataSource::class)

    /**
     * [SettingsRepository]
     */
    single { SettingsRepositoryImpl(get()) }.bind(SettingsRepository::class)

    /**
     * [NotificationsProvider]
     */
    single { NotificationsProviderImpl(get()) }.bind(NotificationsProvider::class)

    /**
     * [DebugSettingsRepository]
     */
    single { DebugSettingsPrefsDataSource(get()) }.bind(DebugSettingsRepository::class)

    // region Use cases
    /**
     * [ChangeMenuItemsOrderUseCase]
     */
    single { ChangeMenuItemsOrderUseCaseImpl(get()) }.bind(ChangeMenuItemsOrderUseCase::class)

    /**
     * [ToggleMenuItemVisibilityUseCase]
     */
    single { ToggleMenuItemVisibilityUseCaseImpl(get()) }.bind(ToggleMenuItemVisibilityUseCase::class)

    /**
     * [GetSettingsStreamsUseCase]
     */
    factory { GetSettingsStreamsUseCaseImpl(get()) }.bind(GetSettingsStreamsUseCase::class)

    /**
     * [SaveSettingsUseCase]
     */
    factory { SaveSettingsUseCaseImpl(get()) }.bind(SaveSettingsUseCase::class)

    /**
     * [ResetMenuItemsOrderUseCase]
     */
    single { ResetMenuItemsOrderUseCaseImpl(get()) }.bind(ResetMenuItemsOrderUseCase::class)

    /**
     * [GetAllHydratedArticlesByIdsUseCase]
     */
    factory { GetAllHydratedArticlesByIdsUseCaseImpl(get()) }.bind(GetAllHydratedArticlesByIdsUseCase::class)

    /**
     * [ChangeNotificationsGrantUseCase]
     */
    factory { ChangeNotificationsGrantUseCaseImpl(get()) }.bind(ChangeNotificationsGrantUseCase::class)

    /**
     * [GetDebugSettingsUseCase]
     */
    factory { GetDebugSettingsUseCaseImpl(get()) }.bind(GetDebugSettingsUseCase::class)

    /**
     * [SaveDebugSettingsUseCase]
     */
    factory { SaveDebugSettingsUseCaseImpl(get()) }.bind(SaveDebugSettingsUseCase::class)
    // endregion

    /* View models */
    /**
     * [MenuOrderingViewModel]
     */
    viewModel {
        // Each of the four get() calls takes its type from the constructor parameter it fills, so
        // the arguments need no explicit types. If a parameter is added to the constructor, it
        // needs its own get() here and a definition for its type in some loaded module. Without
        // that definition, creating this view model throws when a screen requests it, not when the
        // module loads.
        MenuOrderingViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }

    /**
     * [SettingsViewModel]
     */
    viewModel {
        // The nine get() calls are positional and are inferred from the constructor's parameter
        // types. They can receive both single and factory definitions from above. Any
        // factory-backed use case passed here is a fresh instance for this view model alone. A
        // single-backed one is the same object that other view models hold, so state kept inside
        // it is shared across screens. Reordering constructor parameters needs no change here as
        // long as their types stay distinct.
        SettingsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    /**
     * [DebugScreenViewModel]
     */
    viewModel {
        // Both dependencies are resolved by type. A DebugSettingsRepository request is served by
        // the same shared DebugSettingsPrefsDataSource instance registered above, because single
        // plus bind exposes one object under both types.
        DebugScreenViewModel(
            get(),
            get()
        )
    }
}

/*
 * Registers with Koin the video grid's dependencies: a named Moshi built from the shared Moshi,
 * two paging use cases created fresh on each request, and the grid view model, whose constructor
 * arguments Koin resolves by type.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.VideoGridRequest
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.usecase.GetVideosBySidpsWithPageUseCase
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.usecase.GetVideosBySidpsWithPageUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.viewmodel.VideoGridViewModel
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetVideosByTagsOrSectionWithPagingUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetVideosByTagsOrSectionWithPagingUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val videoGridModule = module {
    // Moshi that picks the VideoGridRequest subtype from its "type" field
    single(named("VideoGridMoshi")) {
        // newBuilder keeps the shared Moshi's adapters and adds this factory, while the named
        // qualifier stops this variant from replacing the unqualified Moshi.
        get<Moshi>().newBuilder()
            .add(
                PolymorphicJsonAdapterFactory.of(VideoGridRequest::class.java, "type")
                    .withSubtype(VideoGridRequest.Automatic::class.java, "automatic")
                    .withSubtype(VideoGridRequest.Sidp::class.java, "sidp")
                    .withSubtype(VideoGridRequest.Manual::class.java, "manual")
            )
            .build()
    }

    // factory creates a new instance on every get, and bind lets callers request it by its
    // interface type.
    factory {
        GetVideosBySidpsWithPageUseCaseImpl(get(), get())
    } bind GetVideosBySidpsWithPageUseCase::class

    factory {
        GetVideosByTagsOrSectionWithPagingUseCaseImpl(get())
    } bind GetVideosByTagsOrSectionWithPagingUseCase::class

    // viewModel ties the instance to the Android ViewModel lifecycle instead of creating one per
    // get.
    viewModel { VideoGridViewModel(get(), get(), get()) }
}

/*
 * Registers the article detail feature with Koin. Data sources, the repository and a separate
 * stats Retrofit are singletons, use cases are rebuilt on each injection, and the view model is
 * scoped by Android. Each implementation is bound to its interface, so consumers ask for the
 * interface type. Constructor parameters are resolved through get(), so every dependency must be
 * declared in some loaded module.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.di

import eu.inmite.prj.ct.ct24.android.features.articledetail.data.ArticleDetailRepositoryImpl
import eu.inmite.prj.ct.ct24.android.features.articledetail.data.ArticlesDataSource
import eu.inmite.prj.ct.ct24.android.features.articledetail.data.api.ArticlesApiDataSource
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.data.ArticleDetailRepository
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.GetArticleDetailUseCase
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.GetArticleDetailUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.GetArticlesFromSectionUseCase
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.GetArticlesFromSectionUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.GetArticlesFromTagUseCase
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.GetArticlesFromTagUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.SendArticleReadStatsUseCase
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.SendArticleReadStatsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.ArticleDetailViewModel
import eu.inmite.prj.ct.ct24.android.shared.analytics.data.StatsRepository
import eu.inmite.prj.ct.ct24.android.shared.analytics.data.api.StatsApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.analytics.data.api.StatsApiDescription
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val articleDetailModule = module {
    singleOf(::ArticlesApiDataSource) bind ArticlesDataSource::class
    // The qualifier keeps this Retrofit apart from any unqualified Retrofit. The base URL is read
    // once, when the singleton is first created.
    single(named("statsRetrofit")) {
        Retrofit.Builder()
            .baseUrl(Environment.current.statsAnalyticsHost)
            .addConverterFactory(GsonConverterFactory.create())
            .client(get())
            .build()
    }
    single {
        // The named qualifier is required here. A plain get<Retrofit>() would resolve a different
        // definition or fail.
        get<Retrofit>(named("statsRetrofit")).create(StatsApiDescription::class.java)
    }
    singleOf(::ArticleDetailRepositoryImpl) bind ArticleDetailRepository::class
    // StatsApiDataSource is what callers receive when they request StatsRepository.
    singleOf(::StatsApiDataSource) bind StatsRepository::class

    // factoryOf yields a new use case instance for every request, so no state is shared between
    // consumers.
    factoryOf(::GetArticleDetailUseCaseImpl) bind GetArticleDetailUseCase::class
    factoryOf(::GetArticlesFromTagUseCaseImpl) bind GetArticlesFromTagUseCase::class
    factoryOf(::GetArticlesFromSectionUseCaseImpl) bind GetArticlesFromSectionUseCase::class
    factoryOf(::SendArticleReadStatsUseCaseImpl) bind SendArticleReadStatsUseCase::class

    // Constructor arguments come from the definitions above.
    viewModelOf(::ArticleDetailViewModel)
}

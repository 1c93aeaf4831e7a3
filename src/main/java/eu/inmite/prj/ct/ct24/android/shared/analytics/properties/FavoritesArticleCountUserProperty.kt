package eu.inmite.prj.ct.ct24.android.shared.analytics.properties

/**
 * How many articles the user has saved.
 */
class FavoritesArticleCountUserProperty(count: Int) : AnalyticsUserProperty(name = "favorites_article_count", value = count.toString())

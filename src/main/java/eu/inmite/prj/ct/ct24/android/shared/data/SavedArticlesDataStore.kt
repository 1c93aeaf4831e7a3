/*
 * Defines the proto DataStore that holds saved articles on disk.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import eu.inmite.prj.ct.ct24.android.SavedArticlesProto
import eu.inmite.prj.ct.ct24.android.shared.domain.SavedArticlesSerializer

/**
 * The dataStore delegate creates a single instance for this file name; a file that cannot be
 * parsed is replaced by an empty default proto rather than making reads fail.
 */
val Context.savedArticlesDataStore: DataStore<SavedArticlesProto.SavedArticles> by dataStore(
    fileName = "saved_articles.pb",
    serializer = SavedArticlesSerializer,
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { SavedArticlesProto.SavedArticles.getDefaultInstance() }
    )
)

/*
 * Converts JSON to and from the NestedContentQueue fragment model, with one adapter object for
 * each nesting level. Reading goes top-down: the queue adapter reads an optional component, the
 * component reads an optional list of Content, and each Content reads a Data. Data takes its own
 * __typename and the ArticleDetailComponents fragment from one and the same JSON object. Each
 * fromJson loops over selectName and stops as soon as it returns anything but a known index. Each
 * toJson writes the same fields back in a fixed order.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NestedContentQueueImpl_ResponseAdapter {

    object NestedContentQueue : Adapter<cz.valnovia.ct24.zetko.fragment.NestedContentQueue> {

        /**
         * The position of each name here is the index the when branches in fromJson match on, so
         * the list and the branches must change together.
         */
        val RESPONSE_NAMES: List<String> = listOf("nestedContentComponent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.NestedContentQueue {
            var nestedContentComponent: cz.valnovia.ct24.zetko.fragment.NestedContentQueue.NestedContentComponent? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The value stays null if the key is absent or the JSON value is null; obj()
                    // makes the component adapter read a nested JSON object.
                    0 -> nestedContentComponent = NestedContentComponent.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return cz.valnovia.ct24.zetko.fragment.NestedContentQueue(
                nestedContentComponent = nestedContentComponent
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.NestedContentQueue) {
            writer.name("nestedContentComponent")
            // nullable() writes a JSON null when the queue has no component.
            NestedContentComponent.obj().nullable().toJson(writer, customScalarAdapters, value.nestedContentComponent)
        }
    }

    object NestedContentComponent : Adapter<cz.valnovia.ct24.zetko.fragment.NestedContentQueue.NestedContentComponent> {

        /**
         * Indices are 0 for id, 1 for title and 2 for content. Reordering this list without the
         * branches below would store values in the wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "content")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.NestedContentQueue.NestedContentComponent {
            var id: Int? = null
            var title: String? = null
            var content: List<cz.valnovia.ct24.zetko.fragment.NestedContentQueue.Content>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The list itself may be null, but each element goes through a non-null object
                    // adapter.
                    2 -> content = Content.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return cz.valnovia.ct24.zetko.fragment.NestedContentQueue.NestedContentComponent(
                id = id,
                title = title!!,
                content = content
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.NestedContentQueue.NestedContentComponent) {
            writer.name("id")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("content")
            Content.obj().list().nullable().toJson(writer, customScalarAdapters, value.content)
        }
    }

    object Content : Adapter<cz.valnovia.ct24.zetko.fragment.NestedContentQueue.Content> {

        val RESPONSE_NAMES: List<String> = listOf("data")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.NestedContentQueue.Content {
            var data: cz.valnovia.ct24.zetko.fragment.NestedContentQueue.Data? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object, which is what lets Data.fromJson rewind
                    // the reader and read the object a second time.
                    0 -> data = Data.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return cz.valnovia.ct24.zetko.fragment.NestedContentQueue.Content(
                data = data
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.NestedContentQueue.Content) {
            writer.name("data")
            Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
        }
    }

    object Data : Adapter<cz.valnovia.ct24.zetko.fragment.NestedContentQueue.Data> {

        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.NestedContentQueue.Data {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment fields live in the same object, so read it again from the start
            reader.rewind()
            // After the rewind, the fragment adapter reads the whole object again and picks out
            // the fields it knows.
            val articleDetailComponents = cz.valnovia.ct24.zetko.fragment.ArticleDetailComponentsImpl_ResponseAdapter.ArticleDetailComponents.fromJson(reader, customScalarAdapters)
            return cz.valnovia.ct24.zetko.fragment.NestedContentQueue.Data(
                __typename = __typename!!,
                articleDetailComponents = articleDetailComponents
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.NestedContentQueue.Data) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same JSON object right after __typename, not under
            // a key of their own, which matches how fromJson reads them.
            cz.valnovia.ct24.zetko.fragment.ArticleDetailComponentsImpl_ResponseAdapter.ArticleDetailComponents.toJson(writer, customScalarAdapters, value.articleDetailComponents)
        }
    }
}

/*
 * Parses and writes ColumData, a polymorphic fragment whose concrete shape is chosen by
 * __typename. fromJson first reads __typename. Then, for each known queue type, it tests the
 * typename with possibleTypes and, on a match, rewinds the reader and hands the whole object to
 * that queue's adapter. At most one queue field ends up set, because each test names a single
 * type, and an unrecognised type leaves them all null. toJson writes __typename and then the
 * fields of whichever queue is non-null into the same object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ColumDataImpl_ResponseAdapter {
  public object ColumData : Adapter<cz.valnovia.ct24.zetko.fragment.ColumData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ColumData {
      var ___typename: String? = null

      // Only __typename is taken in this loop. The other keys are read later by the matching queue
      // adapter after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no queue type can be chosen, so parsing fails with
      // IllegalStateException.
      check(___typename != null) {
        "__typename was not found"
      }

      var _simpleOpenerQueue: SimpleOpenerQueue? = null
      // possibleTypes builds a condition that holds when the typename is one of the listed types,
      // and evaluate checks it against the actual typename using the operation's variables and
      // adapter context. For example, __typename "SimpleOpener_Out" passes here and fails every
      // test below.
      if (possibleTypes("SimpleOpener_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding returns to the start of the object so the queue adapter reads every key. The
        // reader must support rewinding, as the buffered reader from obj(true) does.
        reader.rewind()
        _simpleOpenerQueue = SimpleOpenerQueueImpl_ResponseAdapter.SimpleOpenerQueue.fromJson(reader, customScalarAdapters)
      }

      var _headingQueue: HeadingQueue? = null
      // Each following block repeats the test, rewind and parse steps for one more type. A
      // typename that matches none of them leaves every queue field null.
      if (possibleTypes("Heading_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _headingQueue = HeadingQueueImpl_ResponseAdapter.HeadingQueue.fromJson(reader, customScalarAdapters)
      }

      var _articleListQueue: ArticleListQueue? = null
      if (possibleTypes("ArticleList_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _articleListQueue = ArticleListQueueImpl_ResponseAdapter.ArticleListQueue.fromJson(reader, customScalarAdapters)
      }

      var _articleStripQueue: ArticleStripQueue? = null
      if (possibleTypes("ArticleStrip_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _articleStripQueue = ArticleStripQueueImpl_ResponseAdapter.ArticleStripQueue.fromJson(reader, customScalarAdapters)
      }

      var _multiLinkQueue: MultiLinkQueue? = null
      if (possibleTypes("MultiLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _multiLinkQueue = MultiLinkQueueImpl_ResponseAdapter.MultiLinkQueue.fromJson(reader, customScalarAdapters)
      }

      var _nestedContentQueue: NestedContentQueue? = null
      // The type tested here is NestedContentComponent_Out, while the field it fills is
      // nestedContentQueue.
      if (possibleTypes("NestedContentComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _nestedContentQueue = NestedContentQueueImpl_ResponseAdapter.NestedContentQueue.fromJson(reader, customScalarAdapters)
      }

      var _subSectionListQueue: SubSectionListQueue? = null
      if (possibleTypes("SubSectionList_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _subSectionListQueue = SubSectionListQueueImpl_ResponseAdapter.SubSectionListQueue.fromJson(reader, customScalarAdapters)
      }

      // __typename is known to be non-null from the check above, and the queue fields carry only
      // the single match, or none.
      return cz.valnovia.ct24.zetko.fragment.ColumData(
        __typename = ___typename!!,
        simpleOpenerQueue = _simpleOpenerQueue,
        headingQueue = _headingQueue,
        articleListQueue = _articleListQueue,
        articleStripQueue = _articleStripQueue,
        multiLinkQueue = _multiLinkQueue,
        nestedContentQueue = _nestedContentQueue,
        subSectionListQueue = _subSectionListQueue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ColumData,
    ) {
      // __typename is written first and the chosen queue's fields follow in the same object,
      // matching the flat shape that fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Null queues are skipped entirely, so for a ColumData read by fromJson at most one queue's
      // fields are written.
      if (value.simpleOpenerQueue != null) {
        SimpleOpenerQueueImpl_ResponseAdapter.SimpleOpenerQueue.toJson(writer, customScalarAdapters, value.simpleOpenerQueue)
      }

      if (value.headingQueue != null) {
        HeadingQueueImpl_ResponseAdapter.HeadingQueue.toJson(writer, customScalarAdapters, value.headingQueue)
      }

      if (value.articleListQueue != null) {
        ArticleListQueueImpl_ResponseAdapter.ArticleListQueue.toJson(writer, customScalarAdapters, value.articleListQueue)
      }

      if (value.articleStripQueue != null) {
        ArticleStripQueueImpl_ResponseAdapter.ArticleStripQueue.toJson(writer, customScalarAdapters, value.articleStripQueue)
      }

      if (value.multiLinkQueue != null) {
        MultiLinkQueueImpl_ResponseAdapter.MultiLinkQueue.toJson(writer, customScalarAdapters, value.multiLinkQueue)
      }

      if (value.nestedContentQueue != null) {
        NestedContentQueueImpl_ResponseAdapter.NestedContentQueue.toJson(writer, customScalarAdapters, value.nestedContentQueue)
      }

      if (value.subSectionListQueue != null) {
        SubSectionListQueueImpl_ResponseAdapter.SubSectionListQueue.toJson(writer, customScalarAdapters, value.subSectionListQueue)
      }
    }
  }
}

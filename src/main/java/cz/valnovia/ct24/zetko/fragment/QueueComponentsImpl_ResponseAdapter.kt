/*
 * Converts one GraphQL object between JSON and the QueueComponents model, using Apollo's
 * JsonReader and JsonWriter. fromJson reads __typename first. It then tests that value against
 * fifteen type conditions, each with its own possibleTypes set. For each condition that matches,
 * it rewinds the reader and hands the same object to the matching fragment adapter. toJson does
 * the reverse: it writes __typename and then lets each non-null fragment write its own fields into
 * the same open object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Groups the adapter under the fragment's name, so callers reach it as
 * QueueComponentsImpl_ResponseAdapter.QueueComponents.
 */
object QueueComponentsImpl_ResponseAdapter {
  /**
   * Stateless adapter object: the reader, the writer and the scalar adapters all come in as
   * parameters, so one instance serves every call.
   */
  object QueueComponents : Adapter<cz.valnovia.ct24.zetko.fragment.QueueComponents> {
    /**
     * The only name fromJson selects directly; selectName returns its index 0 when the current
     * field is __typename.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Builds the model in two passes over one JSON object: a scan that captures __typename, then
     * one fresh read per fragment whose type condition matches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.QueueComponents {
      var __typename: String? = null
      // Declared here but assigned only in the last type branch; it stays null unless the
      // VideoStripComponent_Out condition passes.
      var videoStripComponentQueue: VideoStripComponentQueue? = null
      // Reads values only while selectName reports index 0. The first other result ends the loop,
      // so __typename must be reached before then or the check below fails. A repeated __typename
      // simply overwrites the earlier value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      val __typename_ = __typename
      // Without a type name no condition can be evaluated, so a missing __typename ends parsing
      // with an IllegalStateException instead of returning a model with every fragment null.
      check (__typename_ != null) { "__typename was not found" }
                  var simpleOpenerQueue: SimpleOpenerQueue? = null
      // Evaluates the possibleTypes condition against the current variables and the adapter
      // context. For example, __typename "Heading_Out" fails this test and passes only the
      // Heading_Out test below, so the result gets headingQueue and the other fourteen fragment
      // fields stay null. An unrecognised type name passes no test and yields only __typename.
      if ((possibleTypes("SimpleOpener_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        // The typename scan and any earlier fragment adapter have already moved the reader
        // forward. Rewinding returns it to the start of the object so this adapter sees every
        // field. This needs a reader that supports rewinding.
        reader.rewind()
        simpleOpenerQueue =
            SimpleOpenerQueueImpl_ResponseAdapter.SimpleOpenerQueue.fromJson(reader, customScalarAdapters)
      }

      var wideOpenerQueue: WideOpenerQueue? = null
      if ((possibleTypes("WideOpener_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        wideOpenerQueue =
            WideOpenerQueueImpl_ResponseAdapter.WideOpenerQueue.fromJson(reader, customScalarAdapters)
      }

      var headingQueue: HeadingQueue? = null
      if ((possibleTypes("Heading_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        headingQueue =
            HeadingQueueImpl_ResponseAdapter.HeadingQueue.fromJson(reader, customScalarAdapters)
      }

      var columnsQueue: ColumnsQueue? = null
      if ((possibleTypes("Columns_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        columnsQueue =
            ColumnsQueueImpl_ResponseAdapter.ColumnsQueue.fromJson(reader, customScalarAdapters)
      }

      var articleListQueue: ArticleListQueue? = null
      if ((possibleTypes("ArticleList_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        articleListQueue =
            ArticleListQueueImpl_ResponseAdapter.ArticleListQueue.fromJson(reader, customScalarAdapters)
      }

      var articleFeedQueue: ArticleFeedQueue? = null
      if ((possibleTypes("ArticleFeed_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        articleFeedQueue =
            ArticleFeedQueueImpl_ResponseAdapter.ArticleFeedQueue.fromJson(reader, customScalarAdapters)
      }

      var articleStripQueue: ArticleStripQueue? = null
      if ((possibleTypes("ArticleStrip_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        articleStripQueue =
            ArticleStripQueueImpl_ResponseAdapter.ArticleStripQueue.fromJson(reader, customScalarAdapters)
      }

      var recommendationToWatchListQueue: RecommendationToWatchListQueue? = null
      if ((possibleTypes("RecommendationsToWatchList_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        recommendationToWatchListQueue =
            RecommendationToWatchListQueueImpl_ResponseAdapter.RecommendationToWatchListQueue.fromJson(reader, customScalarAdapters)
      }

      var openerQueue: OpenerQueue? = null
      if ((possibleTypes("Opener_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        openerQueue =
            OpenerQueueImpl_ResponseAdapter.OpenerQueue.fromJson(reader, customScalarAdapters)
      }

      var multiLinkQueue: MultiLinkQueue? = null
      if ((possibleTypes("MultiLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        multiLinkQueue =
            MultiLinkQueueImpl_ResponseAdapter.MultiLinkQueue.fromJson(reader, customScalarAdapters)
      }

      var nestedContentQueue: NestedContentQueue? = null
      // The condition names NestedContentComponent_Out while the field is nestedContentQueue; the
      // possibleTypes string decides the match, not the field name.
      if ((possibleTypes("NestedContentComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        nestedContentQueue =
            NestedContentQueueImpl_ResponseAdapter.NestedContentQueue.fromJson(reader, customScalarAdapters)
      }

      var subSectionListQueue: SubSectionListQueue? = null
      if ((possibleTypes("SubSectionList_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        subSectionListQueue =
            SubSectionListQueueImpl_ResponseAdapter.SubSectionListQueue.fromJson(reader, customScalarAdapters)
      }

      var superOpenerQueue: SuperOpenerQueue? = null
      if ((possibleTypes("SuperOpenerComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        superOpenerQueue =
            SuperOpenerQueueImpl_ResponseAdapter.SuperOpenerQueue.fromJson(reader, customScalarAdapters)
      }

      var weatherComponentQueue: WeatherComponentQueue? = null
      if ((possibleTypes("WeatherComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        weatherComponentQueue =
            WeatherComponentQueueImpl_ResponseAdapter.WeatherComponentQueue.fromJson(reader, customScalarAdapters)
      }

      // Last of the fifteen independent tests. The tests are not exclusive, so every condition
      // that matches the type name gets its fragment parsed and set.
      if ((possibleTypes("VideoStripComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null))) {
        reader.rewind()
        videoStripComponentQueue =
            VideoStripComponentQueueImpl_ResponseAdapter.VideoStripComponentQueue.fromJson(reader, customScalarAdapters)
      }

      // Every fragment field is passed through as found, so any that did not match are null in the
      // model.
      return cz.valnovia.ct24.zetko.fragment.QueueComponents(
        __typename = __typename_,
        simpleOpenerQueue = simpleOpenerQueue,
        wideOpenerQueue = wideOpenerQueue,
        headingQueue = headingQueue,
        columnsQueue = columnsQueue,
        articleListQueue = articleListQueue,
        articleFeedQueue = articleFeedQueue,
        articleStripQueue = articleStripQueue,
        recommendationToWatchListQueue = recommendationToWatchListQueue,
        openerQueue = openerQueue,
        multiLinkQueue = multiLinkQueue,
        nestedContentQueue = nestedContentQueue,
        subSectionListQueue = subSectionListQueue,
        superOpenerQueue = superOpenerQueue,
        weatherComponentQueue = weatherComponentQueue,
        videoStripComponentQueue = videoStripComponentQueue
      )
    }

    /**
     * Emits only field names and values; it never calls beginObject or endObject, so the caller
     * must already have opened the enclosing object and must close it afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.QueueComponents,
    ) {
      // Written first, mirroring fromJson, which reads __typename before anything else.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing at all, not even a JSON null, so its fields are simply
      // absent from the output.
      if (value.simpleOpenerQueue != null) {
        SimpleOpenerQueueImpl_ResponseAdapter.SimpleOpenerQueue.toJson(writer, customScalarAdapters, value.simpleOpenerQueue)
      }
      if (value.wideOpenerQueue != null) {
        WideOpenerQueueImpl_ResponseAdapter.WideOpenerQueue.toJson(writer, customScalarAdapters, value.wideOpenerQueue)
      }
      if (value.headingQueue != null) {
        HeadingQueueImpl_ResponseAdapter.HeadingQueue.toJson(writer, customScalarAdapters, value.headingQueue)
      }
      if (value.columnsQueue != null) {
        ColumnsQueueImpl_ResponseAdapter.ColumnsQueue.toJson(writer, customScalarAdapters, value.columnsQueue)
      }
      if (value.articleListQueue != null) {
        ArticleListQueueImpl_ResponseAdapter.ArticleListQueue.toJson(writer, customScalarAdapters, value.articleListQueue)
      }
      if (value.articleFeedQueue != null) {
        ArticleFeedQueueImpl_ResponseAdapter.ArticleFeedQueue.toJson(writer, customScalarAdapters, value.articleFeedQueue)
      }
      if (value.articleStripQueue != null) {
        ArticleStripQueueImpl_ResponseAdapter.ArticleStripQueue.toJson(writer, customScalarAdapters, value.articleStripQueue)
      }
      if (value.recommendationToWatchListQueue != null) {
        RecommendationToWatchListQueueImpl_ResponseAdapter.RecommendationToWatchListQueue.toJson(writer, customScalarAdapters,
            value.recommendationToWatchListQueue)
      }
      if (value.openerQueue != null) {
        OpenerQueueImpl_ResponseAdapter.OpenerQueue.toJson(writer, customScalarAdapters, value.openerQueue)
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
      if (value.superOpenerQueue != null) {
        SuperOpenerQueueImpl_ResponseAdapter.SuperOpenerQueue.toJson(writer, customScalarAdapters, value.superOpenerQueue)
      }
      if (value.weatherComponentQueue != null) {
        WeatherComponentQueueImpl_ResponseAdapter.WeatherComponentQueue.toJson(writer, customScalarAdapters, value.weatherComponentQueue)
      }
      // Fragments are written in the same fixed order as the checks in fromJson; a value holding
      // several non-null fragments writes all of their fields into the one object.
      if (value.videoStripComponentQueue != null) {
        VideoStripComponentQueueImpl_ResponseAdapter.VideoStripComponentQueue.toJson(writer, customScalarAdapters,
            value.videoStripComponentQueue)
      }
    }
  }
}

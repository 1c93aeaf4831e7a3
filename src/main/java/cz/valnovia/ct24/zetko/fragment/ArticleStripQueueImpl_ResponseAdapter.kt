/*
 * Converts the JSON of an ArticleStripQueue fragment to and from its Kotlin model using Apollo
 * adapters. ArticleStripQueue reads its scalar fields and hands "target" to Target, which passes
 * the optional "data" object to Data. Data reads __typename, then rewinds the object once for each
 * inline fragment whose type matches. Each inline fragment reads "entity" through an Entity
 * adapter, which rewinds again so that an author, section or tag fragment adapter can read the
 * same object. Rewinding works only because callers wrap Data and the entity adapters in
 * obj(true), which buffers the object first, and toJson writes the same nesting back out.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Groups one stateless adapter per level of the fragment's model, so nested adapters can refer to
 * each other by name.
 */
object ArticleStripQueueImpl_ResponseAdapter {
  object ArticleStripQueue : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleStripQueue> {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson must stay in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("description", "showDatePublished",
        "title", "target")
    
    /**
     * Expects the reader to be inside the object already, because callers open and close it; a
     * field that never appears leaves its local at null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleStripQueue {
      var description: String? = null
      var showDatePublished: Boolean? = null
      var title: String? = null
      var target: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Target? = null
      // Any result from selectName outside the indices 0 to 3 ends the loop, which is how reading
      // stops at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> showDatePublished = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Target does not rewind, so obj() is called without buffering here, unlike the nested
          // Data and entity adapters.
          3 -> target = Target.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title and target are required, so a response that lacks either fails here with a
      // NullPointerException, while a missing description or showDatePublished simply stays null.
      return cz.valnovia.ct24.zetko.fragment.ArticleStripQueue(
        description = description,
        showDatePublished = showDatePublished,
        title = title!!,
        target = target!!
      )
    }

    /**
     * Writes only the field names and values, with no beginObject or endObject, because the
     * wrapping object adapter supplies those.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("showDatePublished")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.showDatePublished)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("target")
      // target is non-null in the model, so obj() is used here without nullable().
      Target.obj().toJson(writer, customScalarAdapters, value.target)
    }
  }

  /**
   * Adapts the target object, whose only field is the optional data object.
   */
  object Target : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Target> {
    val RESPONSE_NAMES: List<String> = listOf("data")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Target {
      var data: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the data object so that Data.fromJson can rewind it. nullable()
          // turns a JSON null into a null data value.
          0 -> data = Data.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If "data" is absent or null, Target is still built, with data set to null.
      return cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Target(
        data = data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Target,
    ) {
      writer.name("data")
      Data.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.data)
    }
  }

  /**
   * Picks the inline fragments by the object's runtime __typename. Every inline fragment that does
   * not match is left null.
   */
  object Data : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Data> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    /**
     * Must be given a buffered reader, because each matching fragment calls rewind and reads the
     * object again from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Data {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the required fields elsewhere, which use !!, a missing __typename fails here with
      // an IllegalStateException that carries this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // The evaluate call below returns true when __typename is among the listed types. For
      // example, "SectionRef_Out" fails this check and the tag check and passes only the section
      // check.
      var onAuthorRef_Out: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnAuthorRef_Out? = null

      // Each matching inline fragment re-reads the buffered object from the start
      if (possibleTypes("AuthorRef_Out").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAuthorRef_Out = OnAuthorRef_Out.fromJson(reader, customScalarAdapters)
      }

      // Checked on its own, not in an else branch, so the result depends only on whether
      // "SectionRef_Out" matches __typename.
      var onSectionRef_Out: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnSectionRef_Out? = null

      if (possibleTypes("SectionRef_Out").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSectionRef_Out = OnSectionRef_Out.fromJson(reader, customScalarAdapters)
      }

      // The same pattern again, for the tag inline fragment.
      var onTagRef_Out: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnTagRef_Out? = null

      if (possibleTypes("TagRef_Out").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTagRef_Out = OnTagRef_Out.fromJson(reader, customScalarAdapters)
      }
      // The resulting Data keeps __typename together with each fragment that matched, so a
      // consumer can branch on whichever of them is non-null.
      return cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Data(
        __typename = __typename,
        onAuthorRef_Out = onAuthorRef_Out,
        onSectionRef_Out = onSectionRef_Out,
        onTagRef_Out = onTagRef_Out
      )
    }

    /**
     * Writes __typename first, then lets each non-null inline fragment add its fields into the
     * same open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Data,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A fragment that did not match on reading is null here and writes nothing.
      if (value.onAuthorRef_Out != null) {
        OnAuthorRef_Out.toJson(writer, customScalarAdapters, value.onAuthorRef_Out)
      }
      if (value.onSectionRef_Out != null) {
        OnSectionRef_Out.toJson(writer, customScalarAdapters, value.onSectionRef_Out)
      }
      if (value.onTagRef_Out != null) {
        OnTagRef_Out.toJson(writer, customScalarAdapters, value.onTagRef_Out)
      }
    }
  }

  /**
   * Adapts the author inline fragment, whose single field is a required entity.
   */
  object OnAuthorRef_Out : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnAuthorRef_Out> {
    val RESPONSE_NAMES: List<String> = listOf("entity")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnAuthorRef_Out {
      var entity: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The entity is read with buffering because Entity.fromJson rewinds it.
          0 -> entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the matched object has no "entity" field, this fails with a NullPointerException.
      return cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnAuthorRef_Out(
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnAuthorRef_Out,
    ) {
      writer.name("entity")
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Reads __typename, then reads the same buffered object again through the authors fragment
   * adapter and stores both results in one Entity.
   */
  object Entity : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // authorsFragment is read from the whole object, so its fields sit next to __typename in the
      // JSON, not under a separate key.
      val authorsFragment =
          AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader, customScalarAdapters)

      // __typename is required here through !!, so a missing value throws a NullPointerException
      // rather than the check message that Data uses.
      return cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity(
        __typename = __typename!!,
        authorsFragment = authorsFragment
      )
    }

    /**
     * The authors fragment writes into the same object right after __typename, which mirrors how
     * it was read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters,
          value.authorsFragment)
    }
  }

  /**
   * Adapts the section inline fragment. It has the same shape as the author one but is typed with
   * Entity1.
   */
  object OnSectionRef_Out : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnSectionRef_Out> {
    val RESPONSE_NAMES: List<String> = listOf("entity")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnSectionRef_Out {
      var entity: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as the author entity: Entity1 rewinds before it reads the
          // section fragment.
          0 -> entity = Entity1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnSectionRef_Out(
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnSectionRef_Out,
    ) {
      writer.name("entity")
      Entity1.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Adapts the section entity in the same way as Entity, but it rewinds for
   * SectionFragmentImpl_ResponseAdapter.
   */
  object Entity1 : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the reader would be at the end of the object, and the section fragment
      // adapter would find no fields to read.
      reader.rewind()
      val sectionFragment =
          SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity1(
        __typename = __typename!!,
        sectionFragment = sectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters,
          value.sectionFragment)
    }
  }

  /**
   * Adapts the tag inline fragment, whose required entity is typed Entity2.
   */
  object OnTagRef_Out : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnTagRef_Out> {
    val RESPONSE_NAMES: List<String> = listOf("entity")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnTagRef_Out {
      var entity: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Entity2 rewinds before it reads the tag fragment.
          0 -> entity = Entity2.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnTagRef_Out(
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.OnTagRef_Out,
    ) {
      writer.name("entity")
      Entity2.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Adapts the tag entity: it reads __typename, then reads the whole object again as a
   * TagFragment.
   */
  object Entity2 : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets to the start of the buffered entity so that the tag fragment adapter can read its
      // fields from the beginning.
      reader.rewind()
      val tagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader,
          customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity2(
        __typename = __typename!!,
        tagFragment = tagFragment
      )
    }

    /**
     * Writes __typename and then the tag fragment's fields into one object, the same layout that
     * fromJson expects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleStripQueue.Entity2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters,
          value.tagFragment)
    }
  }
}

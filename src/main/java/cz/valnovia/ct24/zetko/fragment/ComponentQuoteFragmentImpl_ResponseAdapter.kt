/*
 * Converts between JSON and the ComponentQuoteFragment model tree, with one adapter object per
 * nested type. Each fromJson reads the fields of a JSON object that is already open, and each
 * toJson writes fields into an object the caller has opened. The nesting runs from
 * ComponentQuoteFragment to Quote, then to Image, which passes the same object on to
 * ImageComponentFragmentImpl_ResponseAdapter, and to Tag, then TagExtension, then Data. Data picks
 * among three inline-fragment adapters by __typename. Nested objects go through obj(), and Image
 * and Data, whose fromJson rewinds the reader to read one object twice, are the two wrapped with
 * obj(true), which buffers the object first.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ComponentQuoteFragmentImpl_ResponseAdapter {
  /**
   * @see cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment
   */
  object ComponentQuoteFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment> {
    /**
     * Positions in this list are the indices selectName returns, so the when branches below must
     * be renumbered if the list is reordered or extended.
     */
    val RESPONSE_NAMES: List<String> = listOf("showImage", "quote")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment {
      var _showImage: Boolean? = null
      var _quote: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Quote? = null
      while(true) {
        // selectName yields the list index of the next field it recognises, and any other result,
        // including the end of the object, falls to else and ends the loop. With {"quote": null,
        // "showImage": true} the loop runs branch 1, then branch 0, then stops, so key order in
        // the input does not matter, and a repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _showImage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null become a null quote, and otherwise obj() hands the nested
          // object to Quote.fromJson.
          1 -> _quote = Quote.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so an empty object yields a fragment with showImage and quote
      // both null rather than failing.
      return cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment(
        showImage = _showImage,
        quote = _quote
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment
    ) {
      // Fields are written in a fixed order with explicit nulls, and no beginObject is issued here
      // because the caller's object adapter has already opened the enclosing JSON object.
      writer.name("showImage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showImage)

      writer.name("quote")
      Quote.obj().nullable().toJson(writer, customScalarAdapters, value.quote)
    }
  }

  /**
   * @see cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Quote
   */
  object Quote : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Quote> {
    /**
     * Indices 0 to 9 drive the when in fromJson, and of these ten names only type, quoteText and
     * tag are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "additionalText", "author", "date",
        "functionReference", "image", "quoteText", "source", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Quote {
      var _id: Int? = null
      var _type: String? = null
      var _additionalText: String? = null
      var _author: String? = null
      var _date: String? = null
      var _functionReference: Int? = null
      var _image: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Image? = null
      var _quoteText: String? = null
      var _source: String? = null
      var _tag: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Tag? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _additionalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _author = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _functionReference = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the image object so that Image.fromJson can rewind and read it a
          // second time for the image component fragment.
          6 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _quoteText = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // tag is not wrapped in nullable(), so a JSON null here is not accepted as a Tag.
          9 -> _tag = Tag.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on type, quoteText and tag throws NullPointerException when any of them was absent,
      // so a quote missing one of them fails this parse, while the other seven fields default to
      // null.
      return cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Quote(
        id = _id,
        type = _type!!,
        additionalText = _additionalText,
        author = _author,
        date = _date,
        functionReference = _functionReference,
        image = _image,
        quoteText = _quoteText!!,
        source = _source,
        tag = _tag!!
      )
    }

    /**
     * Writes all ten keys in RESPONSE_NAMES order and emits null for absent optional values, so
     * the output never omits a key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Quote
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("additionalText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.additionalText)

      writer.name("author")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.author)

      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)

      writer.name("functionReference")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.functionReference)

      writer.name("image")
      // All image fields, including those from the image component fragment, are written inside
      // this one nested object.
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("quoteText")
      StringAdapter.toJson(writer, customScalarAdapters, value.quoteText)

      writer.name("source")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)

      writer.name("tag")
      // As on the read side, tag is written without nullable(), matching its non-null type on
      // Quote.
      Tag.obj().toJson(writer, customScalarAdapters, value.tag)
    }
  }

  /**
   * @see cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Image
   */
  object Image : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Image> {
    /**
     * Only __typename is read on the first pass, and the remaining image fields are left to
     * ImageComponentFragmentImpl_ResponseAdapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Image {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has consumed the object, so rewind returns to its first field, and this
      // replay relies on Quote reading Image through obj(true), which buffers the object.
      reader.rewind()
      val imageComponentFragment =
          ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only here, after the fragment has been read, so a missing __typename
      // surfaces as a NullPointerException at construction.
      return cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Image(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Image
    ) {
      // __typename comes first, and the fragment adapter then appends its fields to the same open
      // object without writing a key of its own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters,
          value.imageComponentFragment)
    }
  }

  /**
   * @see cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Tag
   */
  object Tag : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Tag> {
    /**
     * Tag reads a single optional key, so an object without tagExtension, or with a JSON null for
     * it, gives a Tag whose tagExtension is null.
     */
    val RESPONSE_NAMES: List<String> = listOf("tagExtension")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Tag {
      var _tagExtension: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.TagExtension? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tagExtension = TagExtension.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Tag(
        tagExtension = _tagExtension
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Tag
    ) {
      writer.name("tagExtension")
      TagExtension.obj().nullable().toJson(writer, customScalarAdapters, value.tagExtension)
    }
  }

  /**
   * @see cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.TagExtension
   */
  object TagExtension : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.TagExtension> {
    val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.TagExtension {
      var _data: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Data? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the data object because Data.fromJson rewinds it before reading a
          // matching inline fragment.
          0 -> _data = Data.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.TagExtension(
        data = _data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.TagExtension
    ) {
      writer.name("data")
      Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * @see cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Data
   */
  object Data : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Data> {
    /**
     * Reads only __typename first, and the type-specific fields are read on later passes over the
     * same buffered object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Data {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Image, a missing __typename is rejected with IllegalStateException before any
      // inline fragment is attempted, since the type choice below depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // possibleTypes(...).evaluate is true when __typename is one of the listed types. Each check
      // names a different single type, so for any __typename at most one of the three branches
      // runs. For example, "TopicExtension_Out" leaves the first two null and fills
      // onTopicExtension_Out, while an unlisted type leaves all three null.
      val onInstitutionExtension_Out =
          if (possibleTypes("InstitutionExtension_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null))
      {
        // Each matching branch rewinds to the start of the object, so the inline adapter reads
        // from the first field regardless of what the __typename pass consumed.
        reader.rewind()
        OnInstitutionExtension_Out.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val onPersonalityExtension_Out =
          if (possibleTypes("PersonalityExtension_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null))
      {
        reader.rewind()
        OnPersonalityExtension_Out.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val onTopicExtension_Out =
          if (possibleTypes("TopicExtension_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null))
      {
        reader.rewind()
        OnTopicExtension_Out.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // __typename is always non-null here, while the three inline fields hold whichever branch
      // matched.
      return cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Data(
        __typename = __typename,
        onInstitutionExtension_Out = onInstitutionExtension_Out,
        onPersonalityExtension_Out = onPersonalityExtension_Out,
        onTopicExtension_Out = onTopicExtension_Out
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.Data
    ) {
      // Writes __typename, then merges the fields of every non-null inline fragment into the same
      // object. A value with onPersonalityExtension_Out set produces __typename, firstName,
      // lastName and function as sibling keys.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Absent fragments write nothing, so reading this output back sees only the fields of the
      // matched type.
      if (value.onInstitutionExtension_Out != null) {
        OnInstitutionExtension_Out.toJson(writer, customScalarAdapters,
            value.onInstitutionExtension_Out)
      }
      if (value.onPersonalityExtension_Out != null) {
        OnPersonalityExtension_Out.toJson(writer, customScalarAdapters,
            value.onPersonalityExtension_Out)
      }
      if (value.onTopicExtension_Out != null) {
        OnTopicExtension_Out.toJson(writer, customScalarAdapters, value.onTopicExtension_Out)
      }
    }
  }

  /**
   * @see cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnInstitutionExtension_Out
   */
  object OnInstitutionExtension_Out : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnInstitutionExtension_Out> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnInstitutionExtension_Out {
      var _name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required and its !! throws NullPointerException when the key is missing, but this
      // adapter is reached only when __typename matched InstitutionExtension_Out.
      return cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnInstitutionExtension_Out(
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnInstitutionExtension_Out
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @see cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnPersonalityExtension_Out
   */
  object OnPersonalityExtension_Out : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnPersonalityExtension_Out> {
    /**
     * Indices 0 to 2 map to firstName, lastName and function in the when below, and only firstName
     * is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "function")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnPersonalityExtension_Out {
      var _firstName: String? = null
      var _lastName: String? = null
      var _function: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself and each element may be null, so ["a", null] reads as a two-element
          // list whose second entry is null, and a JSON null leaves function null.
          2 -> _function = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // firstName!! fails the parse when firstName is absent, while lastName and function default
      // to null.
      return cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnPersonalityExtension_Out(
        firstName = _firstName!!,
        lastName = _lastName,
        function = _function
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnPersonalityExtension_Out
    ) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      // lastName and function are written even when null, so the output always has all three keys.
      writer.name("function")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.function)
    }
  }

  /**
   * @see cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnTopicExtension_Out
   */
  object OnTopicExtension_Out : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnTopicExtension_Out> {
    val RESPONSE_NAMES: List<String> = listOf("topicName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnTopicExtension_Out {
      var _topicName: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // topicName is optional both as a key and as a value, so an empty object gives an
          // OnTopicExtension_Out whose topicName is null.
          0 -> _topicName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnTopicExtension_Out(
        topicName = _topicName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment.OnTopicExtension_Out
    ) {
      writer.name("topicName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.topicName)
    }
  }
}

/*
 * Converts the JSON response of GetMenuQuery into its nested Kotlin result types and back. Data is
 * the entry point: it reads get_content_menus, whose results list is parsed item by item by
 * Result, which hands its target to Target and each child to ChildrenItem, with Target1 and
 * Publication beneath that. Each fromJson loops over selectName against its RESPONSE_NAMES, stores
 * every matched field in a local, then builds the result, with !! enforcing the required fields.
 * Data1 and Data2 read __typename and then rewind so MenuTargetDataFragmentImpl_ResponseAdapter
 * can parse the same object again; their parents read them through obj(true) to allow that. toJson
 * walks the same tree, writing each field name before its value.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.GetMenuQuery
import cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragmentImpl_ResponseAdapter

@Suppress("UNCHECKED_CAST")
public object GetMenuQuery_ResponseAdapter {
  /**
   * Reads the target of a top-level Result: a required type string and an optional data object.
   */
  public object Target : Adapter<GetMenuQuery.Target> {
    /**
     * Order matters: selectName returns an index into this list, so 0 maps to type and 1 to data
     * in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("type", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMenuQuery.Target {
      var type: String? = null
      var data: GetMenuQuery.Data1? = null

      // The loop ends once selectName returns anything other than a listed index; fields may
      // arrive in any order, and a field read twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the data object so Data1.fromJson can rewind and read it a second
          // time; nullable() turns a JSON null into a null data without calling Data1.
          1 -> data = Data1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // type!! throws NullPointerException if the response lacked type, while a missing data just
      // stays null.
      return GetMenuQuery.Target(
        type = type!!,
        data = data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMenuQuery.Target,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("data")
      // A null data goes through the nullable chain and is written as JSON null.
      Data1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.data)
    }
  }

  /**
   * Reads the payload under a Target in two passes over the same object.
   */
  public object Data1 : Adapter<GetMenuQuery.Data1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMenuQuery.Data1 {
      var __typename: String? = null

      // This first pass only picks out __typename; other fields are passed over here and left for
      // the fragment adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns the reader to the start of this object, which needs Target to read it
      // through obj(true); without the rewind the fragment adapter would start at the object's end
      // and find no fields.
      reader.rewind()
      val menuTargetDataFragment = MenuTargetDataFragmentImpl_ResponseAdapter.MenuTargetDataFragment.fromJson(reader, customScalarAdapters)

      // __typename!! fails if the object had no __typename.
      return GetMenuQuery.Data1(
        __typename = __typename!!,
        menuTargetDataFragment = menuTargetDataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMenuQuery.Data1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields right after __typename, without a new object of its
      // own being opened here.
      MenuTargetDataFragmentImpl_ResponseAdapter.MenuTargetDataFragment.toJson(writer, customScalarAdapters,
          value.menuTargetDataFragment)
    }
  }

  /**
   * Reads one entry of a Result's childrenItems: name, target and publication are required, id and
   * position may be null.
   */
  public object ChildrenItem : Adapter<GetMenuQuery.ChildrenItem> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "id", "position", "target",
        "publication")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMenuQuery.ChildrenItem {
      var name: String? = null
      var id: Int? = null
      var position: Int? = null
      var target: GetMenuQuery.Target1? = null
      var publication: GetMenuQuery.Publication? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike in Target, target and publication here are not wrapped in nullable(), so each
          // has to be a JSON object.
          3 -> target = Target1.obj().fromJson(reader, customScalarAdapters)
          4 -> publication = Publication.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing name, target or publication makes the matching !! throw NullPointerException; id
      // and position simply stay null.
      return GetMenuQuery.ChildrenItem(
        name = name!!,
        id = id,
        position = position,
        target = target!!,
        publication = publication!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMenuQuery.ChildrenItem,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("target")
      Target1.obj().toJson(writer, customScalarAdapters, value.target)
      writer.name("publication")
      Publication.obj().toJson(writer, customScalarAdapters, value.publication)
    }
  }

  /**
   * Reads the publication block of a child item: two nullable Int dates and a required Boolean
   * flag.
   */
  public object Publication : Adapter<GetMenuQuery.Publication> {
    public val RESPONSE_NAMES: List<String> = listOf("datePublished", "dateUpdated", "published")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMenuQuery.Publication {
      var datePublished: Int? = null
      var dateUpdated: Int? = null
      var published: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> datePublished = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> dateUpdated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is not nullable, so published has to be true or false; a missing key is
          // caught by published!! below.
          2 -> published = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMenuQuery.Publication(
        datePublished = datePublished,
        dateUpdated = dateUpdated,
        published = published!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMenuQuery.Publication,
    ) {
      writer.name("datePublished")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.datePublished)
      writer.name("dateUpdated")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dateUpdated)
      writer.name("published")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.published)
    }
  }

  /**
   * Reads one menu from the results list: a required name and target, an optional id and an
   * optional list of children.
   */
  public object Result : Adapter<GetMenuQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "id", "target", "childrenItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMenuQuery.Result {
      var name: String? = null
      var id: Int? = null
      var target: GetMenuQuery.Target? = null
      var childrenItems: List<GetMenuQuery.ChildrenItem?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> target = Target.obj().fromJson(reader, customScalarAdapters)
          // The chain wraps right to left: the whole list may be null and each element may be
          // null, so [item, null] yields a two-element list whose second entry is null.
          3 -> childrenItems =
              ChildrenItem.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMenuQuery.Result(
        name = name!!,
        id = id,
        target = target!!,
        childrenItems = childrenItems
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMenuQuery.Result,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("target")
      Target.obj().toJson(writer, customScalarAdapters, value.target)
      writer.name("childrenItems")
      // Uses the same chain, so a null list becomes JSON null and null elements stay null inside
      // the array.
      ChildrenItem.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.childrenItems)
    }
  }

  /**
   * Same two-pass reading as Data1, for the data under a ChildrenItem's target.
   */
  public object Data2 : Adapter<GetMenuQuery.Data2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMenuQuery.Data2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on Target1 reading this object with obj(true), as Data1 depends on Target.
      reader.rewind()
      val menuTargetDataFragment = MenuTargetDataFragmentImpl_ResponseAdapter.MenuTargetDataFragment.fromJson(reader, customScalarAdapters)

      return GetMenuQuery.Data2(
        __typename = __typename!!,
        menuTargetDataFragment = menuTargetDataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMenuQuery.Data2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MenuTargetDataFragmentImpl_ResponseAdapter.MenuTargetDataFragment.toJson(writer, customScalarAdapters,
          value.menuTargetDataFragment)
    }
  }

  /**
   * Same shape as Target but used inside ChildrenItem, so data is parsed by Data2 instead of
   * Data1.
   */
  public object Target1 : Adapter<GetMenuQuery.Target1> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMenuQuery.Target1 {
      var type: String? = null
      var data: GetMenuQuery.Data2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> data = Data2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMenuQuery.Target1(
        type = type!!,
        data = data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMenuQuery.Target1,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("data")
      Data2.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * Wraps the results list; the list itself may be null but, unlike childrenItems, its elements
   * may not.
   */
  public object Get_content_menus : Adapter<GetMenuQuery.Get_content_menus> {
    public val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMenuQuery.Get_content_menus {
      var results: List<GetMenuQuery.Result>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No inner nullable() here: a null element in the array makes reading fail instead of
          // being kept.
          0 -> results =
              Result.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! here, so an absent results key leaves results null.
      return GetMenuQuery.Get_content_menus(
        results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMenuQuery.Get_content_menus,
    ) {
      writer.name("results")
      Result.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.results)
    }
  }

  /**
   * Entry point for the response's data object; its single field get_content_menus is required.
   */
  public object Data : Adapter<GetMenuQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("get_content_menus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMenuQuery.Data {
      var get_content_menus: GetMenuQuery.Get_content_menus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> get_content_menus = Get_content_menus.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // get_content_menus!! throws if the field is missing, so such a response cannot be parsed.
      return GetMenuQuery.Data(
        get_content_menus = get_content_menus!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMenuQuery.Data,
    ) {
      writer.name("get_content_menus")
      Get_content_menus.obj().toJson(writer, customScalarAdapters, value.get_content_menus)
    }
  }
}

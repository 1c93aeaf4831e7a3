/*
 * Maps a menu-target GraphQL object between JSON and Kotlin values through Apollo's Adapter
 * interface. The top-level fromJson first reads only __typename. Then, for each of three concrete
 * types whose possibleTypes check accepts that name, it rewinds the reader so the matching nested
 * adapter can read the same object again for its own fields. Section and tag branches read their
 * "entity" object through Entity and Entity1 wrapped in obj(), while the URL branch reads a plain
 * string. toJson mirrors this: __typename first, then the fields of each non-null branch.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public object MenuTargetDataFragmentImpl_ResponseAdapter {
  public object MenuTargetDataFragment :
      Adapter<cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment> {
    /**
     * Only __typename is read in this first pass, so selectName returning 0 stores it and any
     * other result ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment {
      var __typename: String? = null
      // Each branch stays null unless its type check below accepts __typename, so callers see
      // which concrete type arrived by which field is non-null.
      var onMenuTargetSection_Out:
          cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetSection_Out? = null
      var onMenuTargetTag_Out:
          cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetTag_Out? = null
      var onMenuTargetUrl_Out:
          cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetUrl_Out? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no branch can be chosen, so parsing stops here with an
      // IllegalStateException before any branch adapter runs.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The three checks are separate ifs, not else-if, so every branch whose possible type
      // matches is filled. For example, __typename "MenuTargetTag_Out" fails the section and URL
      // checks and passes only the tag check, so only onMenuTargetTag_Out is set.
      if (possibleTypes("MenuTargetSection_Out").evaluate(customScalarAdapters.
          adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {

        // The loop above stopped partway through the object, and a field such as "entity" may come
        // before __typename. Rewinding lets the branch adapter start again at the object's first
        // field; the reader must support rewind for this to work.
        reader.rewind()
        onMenuTargetSection_Out =
            OnMenuTargetSection_Out.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MenuTargetTag_Out").evaluate(customScalarAdapters.
          adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {

        reader.rewind()
        onMenuTargetTag_Out = OnMenuTargetTag_Out.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MenuTargetUrl_Out").evaluate(customScalarAdapters.
          adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {

        reader.rewind()
        onMenuTargetUrl_Out = OnMenuTargetUrl_Out.fromJson(reader, customScalarAdapters)
      }
      // Branches whose type check failed are passed as null.
      return cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment(
        __typename,
        onMenuTargetSection_Out,
        onMenuTargetTag_Out,
        onMenuTargetUrl_Out
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment,
    ) {
      // No beginObject or endObject is written here, so __typename and the fields of each present
      // branch land as siblings in whatever object the caller has opened.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null branches are left out entirely rather than written as JSON nulls.
      if (value.onMenuTargetSection_Out != null) {
        OnMenuTargetSection_Out.toJson(writer, customScalarAdapters,
            value.onMenuTargetSection_Out)
      }
      if (value.onMenuTargetTag_Out != null) {
        OnMenuTargetTag_Out.toJson(writer, customScalarAdapters, value.onMenuTargetTag_Out)
      }
      if (value.onMenuTargetUrl_Out != null) {
        OnMenuTargetUrl_Out.toJson(writer, customScalarAdapters, value.onMenuTargetUrl_Out)
      }
    }
  }

  public object OnMenuTargetSection_Out :
      Adapter<cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetSection_Out> {
    public val RESPONSE_NAMES: List<String> = listOf("entity")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetSection_Out {
      var entity: cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.Entity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Entity so it consumes the nested JSON object's begin and end around
          // Entity's field loop.
          0 -> entity = Entity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "entity" was never read before the loop ended, the !! throws a NullPointerException
      // instead of building a branch with a missing entity.
      return cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetSection_Out(
        entity = entity!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetSection_Out,
    ) {
      writer.name("entity")
      // obj() writes the braces of the nested "entity" object, and Entity writes the fields inside
      // them.
      Entity.obj().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object OnMenuTargetTag_Out :
      Adapter<cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetTag_Out> {
    public val RESPONSE_NAMES: List<String> = listOf("entity")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetTag_Out {
      var entity: cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.Entity1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same shape as the section branch, but the entity is read with Entity1, whose third
          // field is slug instead of path.
          0 -> entity = Entity1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "entity" makes the !! throw here as well.
      return cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetTag_Out(
        entity = entity!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetTag_Out,
    ) {
      writer.name("entity")
      Entity1.obj().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object OnMenuTargetUrl_Out :
      Adapter<cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetUrl_Out> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetUrl_Out {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a non-null string for url.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "url" did not appear before the loop ended, url is still null and the !! throws.
      return cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetUrl_Out(
        url = url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.OnMenuTargetUrl_Out,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Entity : Adapter<cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.Entity> {
    /**
     * selectName returns 0, 1 or 2 for id, name and path in this order, and the when below matches
     * on those indexes.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "path")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.Entity {
      var id: Int? = null
      var name: String? = null
      var path: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and path use the nullable adapters, so a JSON null simply leaves them null, while
          // name uses StringAdapter and needs a real string.
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only name is forced non-null. If "name" was missing, the !! throws, while a missing id or
      // path just stays null.
      return cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.Entity(
        id = id,
        name = name!!,
        path = path
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.Entity,
    ) {
      // All three keys are always written. The nullable adapters write a JSON null for a null id
      // or path, so the keys never disappear.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  public object Entity1 : Adapter<cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.Entity1> {
    /**
     * Same order as Entity's list (id, name, slug), so index 2 here means slug rather than path.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "slug")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.Entity1 {
      var id: Int? = null
      var name: String? = null
      var slug: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Entity, only name is forced with !!. id and slug may remain null.
      return cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.Entity1(
        id = id,
        name = name!!,
        slug = slug
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment.Entity1,
    ) {
      // The keys are written in a fixed order, and a null id or slug becomes a JSON null.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}

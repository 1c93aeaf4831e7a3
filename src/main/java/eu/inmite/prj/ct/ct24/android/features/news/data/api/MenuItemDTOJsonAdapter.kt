/*
 * Converts MenuItemDTO to and from JSON, handing each field to a child adapter taken from Moshi
 * once, at construction. fromJson accepts keys in any order and collects their values in locals.
 * After the object closes it checks the required fields, then calls the primary constructor when
 * children appeared and the default-argument constructor when it did not. toJson writes all five
 * fields in a fixed order. Nested children reuse this adapter recursively through
 * listOfMenuItemDTOAdapter.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("WRONG_NULLABILITY_FOR_JAVA_OVERRIDE")
internal class MenuItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItemDTO>() {
    /**
     * The constructor is looked up by reflection on first need and kept here. It is volatile so
     * other threads see the stored value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MenuItemDTO>? = null

    /**
     * selectName returns the index in this list, so this order must match branches 0 to 4 in
     * fromJson. A name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "position",
        "target",
        "children"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    /**
     * This adapter uses the boxed Int type so that position can read as null, while intAdapter is
     * bound to primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "position"
    )
    private val menuItemDestinationDTOAdapter: JsonAdapter<MenuItemDestinationDTO> =
        moshi.adapter(
            MenuItemDestinationDTO::class.java,
            emptySet(),
            "target"
        )
    /**
     * Each list element is parsed by a MenuItemDTO adapter again, which lets children nest to any
     * depth.
     */
    private val listOfMenuItemDTOAdapter: JsonAdapter<List<MenuItemDTO>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            MenuItemDTO::class.java
        ),
        emptySet(),
        "children"
    )

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): MenuItemDTO {
        // These locals start as null so that an absent key can be told apart from a present one. A
        // repeated key overwrites the earlier value.
        var id: Int? = null
        var name: String? = null
        var position: Int? = null
        var target: MenuItemDestinationDTO? = null
        var children: List<MenuItemDTO>? = null
        // Bit 4 is cleared once "children" has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id, name, target or children fails at once with
                // unexpectedNull. Only position accepts null.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )

                2 -> position = nullableIntAdapter.fromJson(reader)
                3 -> target = menuItemDestinationDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "target",
                        "target",
                        reader
                    )

                4 -> {
                    children = listOfMenuItemDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "children",
                            "children",
                            reader
                        )
                    // -17 is -1 minus 16. For the default-argument constructor a set bit means use
                    // the default, and children is the only parameter with a default.
                    mask = -17
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped, and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing id, name or target is reported only after endObject, so the whole object has
        // been consumed first.
        if (mask == -17) {
            return MenuItemDTO(
                id = id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                name = name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                ),
                position = position,
                target = target ?: throw Util.missingProperty(
                    "target",
                    "target",
                    reader
                ),
                children = children as List<MenuItemDTO>
            )
        }
        // "children" was absent: use the synthetic constructor so the default value applies
        val constructor: Constructor<MenuItemDTO> = this.constructorRef
            ?: MenuItemDTO::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaObjectType,
                MenuItemDestinationDTO::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the parameter order, then the mask and a null marker. With mask -1
        // the null children is replaced by emptyList().
        return constructor.newInstance(
            id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            position,
            target ?: throw Util.missingProperty(
                "target",
                "target",
                reader
            ),
            children,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MenuItemDTO?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written, including children when its list is empty.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(
            writer,
            value_.id
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value_.name
        )
        writer.name("position")
        nullableIntAdapter.toJson(
            writer,
            value_.position
        )
        writer.name("target")
        menuItemDestinationDTOAdapter.toJson(
            writer,
            value_.target
        )
        writer.name("children")
        listOfMenuItemDTOAdapter.toJson(
            writer,
            value_.children
        )
        writer.endObject()
    }

    /**
     * A capacity of 33 is the exact result length: a 21-character prefix, the 11-character type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("MenuItemDTO")
        append(')')
    }
}

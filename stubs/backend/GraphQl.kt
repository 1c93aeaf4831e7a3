// Stands in for the query execution of the two GraphQL services the app reads (zetko: menu, queues,
// articles, text streams, videos; vecko: live broadcast, TV programme, episode metadata). It parses
// the query document the client sends and projects plain data objects onto its selection sets.
package stubs.backend

class GraphQlException(message: String) : Exception(message)

sealed class Selection
class Field(
    val alias: String?,
    val name: String,
    val args: Map<String, Any?>,
    val directives: List<Pair<String, Map<String, Any?>>>,
    val selections: List<Selection>?,
) : Selection() {
    val key get() = alias ?: name
}
class FragmentSpread(val name: String, val directives: List<Pair<String, Map<String, Any?>>>) : Selection()
class InlineFragment(
    val typeCondition: String?,
    val directives: List<Pair<String, Map<String, Any?>>>,
    val selections: List<Selection>,
) : Selection()

class Operation(val name: String?, val variableDefaults: Map<String, Any?>, val selections: List<Selection>)
class FragmentDefinition(val typeCondition: String, val selections: List<Selection>)
class Document(val operations: List<Operation>, val fragments: Map<String, FragmentDefinition>)

/** A variable reference inside an argument value, resolved when the field is executed. */
data class VariableRef(val name: String)

/** A GraphQL enum value written without quotes. */
data class EnumValue(val name: String)

/** Reads the executable parts of a GraphQL document: operations, fragments, fields, values. */
class GraphQlParser(private val src: String) {
    private var pos = 0

    fun parseDocument(): Document {
        val operations = mutableListOf<Operation>()
        val fragments = mutableMapOf<String, FragmentDefinition>()
        while (peek() != null) {
            when {
                peek() == "{" -> operations += Operation(null, emptyMap(), selectionSet())
                peek() == "fragment" -> {
                    next()
                    val name = name()
                    expect("on")
                    val type = name()
                    directives()
                    fragments[name] = FragmentDefinition(type, selectionSet())
                }
                peek() in setOf("query", "mutation", "subscription") -> {
                    next()
                    val name = if (peek() != "(" && peek() != "{" && peek() != "@") name() else null
                    val defaults = mutableMapOf<String, Any?>()
                    if (peek() == "(") {
                        next()
                        while (peek() != ")") {
                            expect("$")
                            val variable = name()
                            expect(":")
                            type()
                            if (peek() == "=") {
                                next()
                                defaults[variable] = value()
                            }
                            directives()
                        }
                        next()
                    }
                    directives()
                    operations += Operation(name, defaults, selectionSet())
                }
                else -> throw GraphQlException("Syntax error at ${peek()}")
            }
        }
        return Document(operations, fragments)
    }

    private fun type() {
        if (peek() == "[") {
            next()
            type()
            expect("]")
        } else {
            name()
        }
        if (peek() == "!") next()
    }

    private fun selectionSet(): List<Selection> {
        expect("{")
        val selections = mutableListOf<Selection>()
        while (peek() != "}") {
            selections += if (peek() == "...") {
                next()
                when {
                    peek() == "on" -> {
                        next()
                        val type = name()
                        InlineFragment(type, directives(), selectionSet())
                    }
                    peek() == "{" || peek() == "@" -> InlineFragment(null, directives(), selectionSet())
                    else -> FragmentSpread(name(), directives())
                }
            } else {
                var alias: String? = null
                var name = name()
                if (peek() == ":") {
                    next()
                    alias = name
                    name = name()
                }
                val args = if (peek() == "(") arguments() else emptyMap()
                val directives = directives()
                Field(alias, name, args, directives, if (peek() == "{") selectionSet() else null)
            }
        }
        next()
        return selections
    }

    private fun arguments(): Map<String, Any?> {
        expect("(")
        val args = linkedMapOf<String, Any?>()
        while (peek() != ")") {
            val name = name()
            expect(":")
            args[name] = value()
        }
        next()
        return args
    }

    private fun directives(): List<Pair<String, Map<String, Any?>>> {
        val list = mutableListOf<Pair<String, Map<String, Any?>>>()
        while (peek() == "@") {
            next()
            val name = name()
            list += name to (if (peek() == "(") arguments() else emptyMap())
        }
        return list
    }

    private fun value(): Any? {
        skipIgnored()
        val c = src[pos]
        return when {
            c == '$' -> {
                next()
                VariableRef(name())
            }
            c == '"' -> string()
            c == '[' -> {
                next()
                val list = mutableListOf<Any?>()
                while (peek() != "]") list += value()
                next()
                list
            }
            c == '{' -> {
                next()
                val map = linkedMapOf<String, Any?>()
                while (peek() != "}") {
                    val key = name()
                    expect(":")
                    map[key] = value()
                }
                next()
                map
            }
            c == '-' || c.isDigit() -> {
                val start = pos
                pos++
                while (pos < src.length && (src[pos].isDigit() || src[pos] in ".eE+-")) pos++
                val text = src.substring(start, pos)
                if (text.any { it in ".eE" }) text.toDouble() else text.toLong()
            }
            else -> when (val word = name()) {
                "true" -> true
                "false" -> false
                "null" -> null
                else -> EnumValue(word)
            }
        }
    }

    private fun string(): String {
        if (src.startsWith("\"\"\"", pos)) {
            val end = src.indexOf("\"\"\"", pos + 3)
            val text = src.substring(pos + 3, end)
            pos = end + 3
            return text.trimIndent()
        }
        pos++
        val sb = StringBuilder()
        while (src[pos] != '"') {
            if (src[pos] == '\\') {
                pos++
                when (val e = src[pos]) {
                    'n' -> sb.append('\n')
                    't' -> sb.append('\t')
                    'r' -> sb.append('\r')
                    'b' -> sb.append('\b')
                    'f' -> sb.append('\u000c')
                    'u' -> {
                        sb.append(src.substring(pos + 1, pos + 5).toInt(16).toChar())
                        pos += 4
                    }
                    else -> sb.append(e)
                }
            } else {
                sb.append(src[pos])
            }
            pos++
        }
        pos++
        return sb.toString()
    }

    private fun skipIgnored() {
        while (pos < src.length) {
            val c = src[pos]
            when {
                c.isWhitespace() || c == ',' || c == '\uFEFF' -> pos++
                c == '#' -> while (pos < src.length && src[pos] != '\n') pos++
                else -> return
            }
        }
    }

    /** The next token without consuming it: a punctuator, "..." or a name; null at the end. */
    private fun peek(): String? {
        skipIgnored()
        if (pos >= src.length) return null
        val c = src[pos]
        return when {
            src.startsWith("...", pos) -> "..."
            c.isLetter() || c == '_' -> {
                var end = pos
                while (end < src.length && (src[end].isLetterOrDigit() || src[end] == '_')) end++
                src.substring(pos, end)
            }
            else -> c.toString()
        }
    }

    private fun next(): String {
        val token = peek() ?: throw GraphQlException("Unexpected end of document")
        pos += token.length
        return token
    }

    private fun name(): String {
        val token = next()
        if (!(token[0].isLetter() || token[0] == '_')) throw GraphQlException("Expected a name, got $token")
        return token
    }

    private fun expect(token: String) {
        val got = next()
        if (got != token) throw GraphQlException("Expected $token, got $got")
    }
}

/**
 * Executes one operation of a parsed document. Root fields are answered by [resolveRoot] from the
 * field name and its arguments (variables filled in); every object it returns is projected onto
 * the field's selection set. Objects name their type in "__typename"; where they don't, the type
 * is the one the selection's fragments are written on. [unions] lists each abstract type's
 * members, so that a fragment on a union applies to its members only. A string value "@coll/id"
 * stands for that object of the data and is looked up by [lookup].
 */
class GraphQlExecutor(
    private val unions: Map<String, List<String>>,
    private val lookup: (String) -> Any?,
    private val resolveRoot: (name: String, args: Map<String, Any?>) -> Any?,
) {
    fun execute(document: Document, operationName: String?, variables: Map<String, Any?>): Map<String, Any?> {
        val operation = when {
            operationName != null -> document.operations.firstOrNull { it.name == operationName }
            else -> document.operations.singleOrNull()
        } ?: throw GraphQlException("Unknown operation $operationName")
        // Variables are merged with the declared defaults as given. A real GraphQL server also
        // coerces them to their declared types and rejects missing required ones, whereas here
        // type() only skips over the type.
        val context = Context(document, operation.variableDefaults + variables)
        val data = linkedMapOf<String, Any?>()
        for ((key, fields) in context.collect(operation.selections, "Query")) {
            val field = fields.first()
            // A root __typename is always "Query" here, even in a mutation or subscription; a real
            // server answers with the name of that operation's root type.
            val raw = if (field.name == "__typename") "Query" else resolveRoot(field.name, context.arguments(field))
            data[key] = context.complete(raw, fields)
        }
        return data
    }

    private inner class Context(val document: Document, val variables: Map<String, Any?>) {

        fun arguments(field: Field): Map<String, Any?> = field.args.mapValues { substitute(it.value) }

        private fun substitute(value: Any?): Any? = when (value) {
            is VariableRef -> variables[value.name]
            is EnumValue -> value.name
            is List<*> -> value.map { substitute(it) }
            is Map<*, *> -> value.entries.associate { it.key as String to substitute(it.value) }
            else -> value
        }

        /**
         * Directives other than include and skip are ignored here, while a real server rejects a
         * document that uses a directive its schema does not define.
         */
        private fun included(directives: List<Pair<String, Map<String, Any?>>>): Boolean = directives.all { (name, args) ->
            when (name) {
                "include" -> substitute(args["if"]) == true
                "skip" -> substitute(args["if"]) != true
                else -> true
            }
        }

        /**
         * Decides whether a fragment applies from the unions map and the type name alone; a real
         * server takes the possible types of an interface or union from its schema.
         */
        fun matches(typeCondition: String?, typename: String): Boolean =
            typeCondition == null || typeCondition == typename || unions[typeCondition]?.contains(typename)
                ?: isAbstract(typeCondition)

        /** The schema names its unions *_Data and *_Target; one the data doesn't list takes any member. */
        private fun isAbstract(type: String) = type in unions || type.endsWith("_Data") || type.endsWith("_Target")

        /** Groups the fields that apply to an object of [typename] by their response key. */
        fun collect(selections: List<Selection>, typename: String, into: MutableMap<String, MutableList<Field>> = linkedMapOf()): Map<String, List<Field>> {
            for (selection in selections) {
                when (selection) {
                    is Field -> if (included(selection.directives)) into.getOrPut(selection.key) { mutableListOf() } += selection
                    is InlineFragment -> if (included(selection.directives) && matches(selection.typeCondition, typename)) {
                        collect(selection.selections, typename, into)
                    }
                    is FragmentSpread -> {
                        val fragment = document.fragments[selection.name] ?: throw GraphQlException("Unknown fragment ${selection.name}")
                        if (included(selection.directives) && matches(fragment.typeCondition, typename)) {
                            collect(fragment.selections, typename, into)
                        }
                    }
                }
            }
            return into
        }

        /** The type named by the first fragment of the selection that is written on an object type. */
        private fun impliedType(selections: List<Selection>): String? {
            for (selection in selections) {
                val type = when (selection) {
                    is InlineFragment -> selection.typeCondition
                    is FragmentSpread -> document.fragments[selection.name]?.typeCondition
                    is Field -> null
                }
                if (type != null && !isAbstract(type)) return type
            }
            return null
        }

        fun complete(raw: Any?, fields: List<Field>): Any? {
            // Leaf values are returned unchanged, while a real server coerces each one to its
            // declared scalar or enum type.
            if (fields.first().selections == null) return raw
            val value = if (raw is String && raw.startsWith("@")) lookup(raw.substring(1)) else raw
            val selections = fields.flatMap { it.selections ?: emptyList() }
            return when {
                value == null -> null
                value is List<*> -> value.map { complete(it, fields) }
                value is Map<*, *> -> {
                    // A real server knows each object's concrete type from its schema and
                    // resolvers. Here an object with no __typename and no implied type falls back
                    // to "Object".
                    val typename = value["__typename"] as? String ?: impliedType(selections) ?: "Object"
                    val result = linkedMapOf<String, Any?>()
                    for ((key, group) in collect(selections, typename)) {
                        val field = group.first()
                        // A field missing from the object completes to null here, while a real
                        // server rejects, during validation, any query that names a field its
                        // schema lacks.
                        result[key] = if (field.name == "__typename") typename else complete(value[field.name], group)
                    }
                    result
                }
                else -> throw GraphQlException("Field ${fields.first().name} has no object value")
            }
        }
    }
}

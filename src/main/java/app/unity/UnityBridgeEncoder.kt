/*
 * Combines two unrelated jobs in one abstract base: a barcode writer that turns a subclass's
 * column pattern from encodeToBits into a centered, scaled BitMatrix, and a serialization encoder
 * whose element methods call beginStructureElement and then the matching primitive encoder. The
 * companion object holds static helpers. These send reflective Unity messages, store credentials
 * in preferences, and count UTF-8 bytes. Others resolve serializers and decode polymorphic JSON,
 * convert between org.json objects and Java maps and lists, and await Play services tasks from
 * coroutines. The encoder side keeps no nesting state: beginStructure and encodeInline return
 * this, and every primitive except the four integer ones throws unless a subclass overrides it.
 */
package app.unity

import android.util.Log
import android.view.View
import barcode.BarcodeFormat
import barcode.EncodeHintType
import barcode.Writer
import builtins.AbstractPolymorphicSerializer
import builtins.GeneratedSerialDescriptor
import builtins.InlineClassDescriptor
import builtins.SingleChildSerializer
import cancellation.CancellableContinuationImpl
import com.airbnb.lottie.y_2
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.c0_2
import com.google.android.gms.tasks.Task
import com.ironsource.mediationsdk.logger.IronLog
import descriptors.ContextualKind
import descriptors.EnumKind
import descriptors.PolymorphicKind
import descriptors.PrimitiveKind
import descriptors.SerialDescriptor
import descriptors.SerialKind
import descriptors.StructureKinds
import encoding.CompositeEncoder
import encoding.Encoder
import flow.FlowCollector
import items.ItemAdapter
import items.ItemHolder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.concurrent.CancellationException
import json.Json
import json.JsonClassDiscriminator
import json.JsonDecoder
import json.JsonElement
import json.JsonLiteral
import json.JsonNull
import json.JsonObject
import json.JsonPrimitive
import jsonhelpers.JsonHelpers
import jsonimpl.JsonTreeDecoder
import jsonimpl.SerializerLookup
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.p_2
import kotlin.reflect.KType
import matrix.BitMatrix
import modules.SerializersModule
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import segments.Segment
import serialization.Deserializer
import serialization.MissingFieldException
import serialization.SerializationException
import serialization.Serializer
import serialization.SerializerCaches
import tasks.DirectExecutor
import tasks.TaskCompletionListener
import typeutil.TypeUtils

/**
 * A subclass must implement encodeToBits for barcode output and encodeInt, encodeByte, encodeShort
 * and encodeLong for serialization, along with the index and item-adapter members; the other
 * primitive encoders here throw SerializationException unless overridden.
 */
abstract class UnityBridgeEncoder() : Encoder, CompositeEncoder, Writer {

    constructor(variant: Int) : this()

    abstract fun getSize(): Int

    /**
     * Total count of blank columns added to the pattern width when encode gets no MARGIN hint; at
     * scale 1 it is split between both sides.
     */
    open fun getMargin(): Int = 10

    abstract fun getIndex(): Int

    abstract fun setIndex(index: Int)

    abstract fun canHandle(canHandle: ItemAdapter, index: Int): Boolean

    abstract fun createView(setBinding: ItemAdapter, parent: View): ItemHolder

    /**
     * Returns one entry per pattern column; encode draws a full-height bar scaleX pixels wide for
     * each true entry and leaves false entries blank.
     */
    abstract fun encodeToBits(contents: String): BooleanArray

    /**
     * The declared reflective exceptions become checked exceptions for Java callers.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun newInstance(c: Class<*>): Any?

    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        // The format argument is never checked here. Both size checks throw
        // IllegalArgumentException through require before any drawing.
        require(contents.isNotEmpty()) { "Found empty contents" }
        require(width >= 0 && height >= 0) {
            "Negative size is not allowed. Input: ${width}x$height"
        }

        // A MARGIN hint overrides getMargin; its value is read through toString and parseInt, so a
        // non-numeric hint throws NumberFormatException.
        var margin = getMargin()
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                margin = Integer.parseInt(hints[EncodeHintType.MARGIN]!!.toString())
            }
        }

        val inputArray = this.encodeToBits(contents)
        val inputWidth = inputArray.size

        // The output is never narrower than the pattern plus margin, and its height is at least 1
        // even when 0 is requested.
        val naturalWidth = margin + inputWidth
        val qrcodeWidth = Math.max(width, naturalWidth)
        val qrcodeHeight = Math.max(1, height)
        // Integer division gives the largest whole bar width that fits. Example: width 200, margin
        // 10 and 67 columns give naturalWidth 77, scaleX 2 and a start offset of (200 - 134) / 2 =
        // 33; width 100 gives scaleX 1 and offset 16.
        val scaleX = qrcodeWidth / naturalWidth

        // Leftover pixels from the integer division are split between both sides; when their count
        // is odd, the extra pixel ends up on the right because the left offset is floored.
        var position = (qrcodeWidth - inputWidth * scaleX) / 2

        val newArray = BitMatrix(qrcodeWidth, qrcodeHeight)

        for (inputPosition in 0 until inputWidth) {
            if (inputArray[inputPosition]) {
                newArray.setRegion(position, 0, scaleX, qrcodeHeight)
            }
            // The position advances for false entries too, so white columns keep the same width as
            // bars.
            position += scaleX
        }

        return newArray
    }

    companion object {

        @JvmField
        var unityReady = false

        /**
         * Filled by sendUnityMessage after the first successful Class.forName, so later calls skip
         * the class lookup; the method lookup still runs on every call.
         */
        @JvmField
        var unityPlayerClass: Class<*>? = null

        @JvmField
        var cachedTimestamp: Long = 0

        @JvmStatic
        fun sendUnityMessage(method: String, value: String) {
            // Class loading, method lookup and invocation all sit inside this try, so a missing
            // class, missing method or failing call ends in the catch and the function returns
            // normally.
            try {
                // Get UnityPlayer class
                if (unityPlayerClass == null) {
                    unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                }
                // This throw is caught by the same catch below and only logged, like any other
                // failure.
                val unityPlayer = unityPlayerClass ?: throw UninitializedPropertyAccessException("unityPlayer")
                // Get UnitySendMessage method
                val sendMessageMethod = unityPlayer.getMethod(
                    "UnitySendMessage",
                    String::class.java,
                    String::class.java,
                    String::class.java
                )
                // Invoke the method: UnityPlayer.UnitySendMessage(gameObject, method, value)
                sendMessageMethod.invoke(
                    unityPlayerClass ?: throw UninitializedPropertyAccessException("unityPlayer"),
                    "UnityFacebookSDKPlugin",
                    method,
                    value
                )
            } catch (e: Exception) {
                // Unity may not be available; the failure is only logged
                Log.e("b1.d", "Failed to send message to Unity", e)
            }
        }

        @JvmStatic
        fun saveCloudBridgeCredentials(credentials: HashMap<String, Any?>) {
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPrefs = FacebookSdk.getApplicationContext().getSharedPreferences(
                "com.facebook.sdk.CloudBridgeSavedCredentials",
                0
            ) ?: return

            val datasetID = credentials["dataset_id"]
            val endpoint = credentials["endpoint"]
            val accessKey = credentials["access_key"]

            // A map missing any of the three keys, or holding null for one, writes nothing, so
            // earlier saved values stay as they were.
            if (datasetID == null || endpoint == null || accessKey == null) {
                return
            }

            val editor = sharedPrefs.edit()
            // Values are stored through toString, so a non-String entry such as a number is saved
            // as its text; apply writes to disk asynchronously.
            editor.putString("dataset_id", datasetID.toString())
            editor.putString("endpoint", endpoint.toString())
            editor.putString("access_key", accessKey.toString())
            editor.apply()

            val logger = c0_2.d
            FacebookSdk.i(LoggingBehavior.APP_EVENTS)
        }

        /**
         * Counts the bytes the string takes when encoded as UTF-8.
         */
        @JvmStatic
        fun utf8Length(sequence: String): Long {
            // Walks UTF-16 code units. A unit below 0x80 counts 1, below 0x800 counts 2, any other
            // non-surrogate counts 3, and a valid high-low surrogate pair counts 4 and consumes
            // both units. Example: "a", "é", "€" and one emoji total 1 + 2 + 3 + 4 = 10.
            val endIndex = sequence.length
            require(endIndex >= 0) { "endIndex < beginIndex: $endIndex < 0" }
            require(endIndex <= sequence.length) { "endIndex > string.length: $endIndex > ${sequence.length}" }
            var count = 0L
            var i = 0
            val len = endIndex
            while (i < len) {
                val ch = sequence[i]
                if (ch.code < 0x80) {
                    count++
                    i++
                } else if (ch.code < 0x800) {
                    count += 2
                    i++
                } else if (ch.code < 0xD800 || ch.code > 0xDFFF) {
                    count += 3
                    i++
                } else {
                    val low = if (i + 1 < len) sequence[i + 1] else '\u0000'
                    if (ch.code > 0xDBFF || low.code < 0xDC00 || low.code > 0xDFFF) {
                        // A lone or misordered surrogate counts as one byte. Example: a low
                        // surrogate first, or a high surrogate followed by 'a', adds 1 and moves
                        // on by a single unit.
                        count++
                        i++
                    } else {
                        count += 4
                        i += 2
                    }
                }
            }
            return count
        }

        @JvmStatic
        fun unwrapInline(descriptor: SerialDescriptor, module: SerializersModule): SerialDescriptor {
            // A contextual descriptor is returned as given; only inline descriptors are replaced.
            if (descriptor.kind == ContextualKind) {
                val kClass = SerializerLookup.capturedKClass(descriptor)
                if (kClass != null) {
                    y_2.c(module.contextualProviders.get(kClass))
                }
            } else if (descriptor.isInline) {
                // Inline descriptors are peeled one layer per call through element 0. Example: an
                // inline class wrapping another inline class over String ends at the String
                // descriptor.
                return unwrapInline(descriptor.getElementDescriptor(0), module)
            }
            return descriptor
        }

        /**
         * Returns 4 for polymorphic kinds, 2 for lists, 3 for maps with primitive or enum keys,
         * 2 for maps with structured keys when allowed, and 1 otherwise.
         */
        @JvmStatic
        fun getKindSize(desc: SerialDescriptor, json: Json): Int {
            return when (desc.kind) {
                is PolymorphicKind -> 4
                StructureKinds.LIST -> 2
                StructureKinds.MAP -> {
                    // Element 0 of a map descriptor is the key. Unwrapping it lets an inline class
                    // over a primitive or enum count as a primitive key.
                    val contextual = unwrapInline(desc.getElementDescriptor(0), json.serializersModule)
                    val keyKind = contextual.kind
                    if (keyKind is PrimitiveKind || keyKind == EnumKind) {
                        3
                    } else if (json.configuration.allowStructuredMapKeys) {
                        2
                    } else {
                        // Reached only when the key is structured and allowStructuredMapKeys is
                        // off.
                        throw JsonHelpers.invalidKeyKindException(contextual)
                    }
                }
                else -> 1
            }
        }

        @JvmStatic
        fun throwMissingFields(previousIndex: Int, i: Int, descriptor: SerialDescriptor) {
            val missingFields = ArrayList<String>()
            // Bits set in i but clear in previousIndex mark the missing elements. Example:
            // previousIndex 0b101 and i 0b111 give 0b010, so only element 1 is named. Only the 32
            // bits of one Int are scanned.
            var missingBits = previousIndex.inv() and i
            var idx = 0
            while (idx < Integer.SIZE) {
                if ((missingBits and 1) != 0) missingFields.add(descriptor.getElementName(idx))
                idx++
                missingBits = missingBits ushr 1
            }

            val serialName = descriptor.serialName
            // Exactly one name gets singular wording; otherwise the list's toString, such as "[a,
            // b]", is embedded. The function always ends by throwing.
            val message = if (missingFields.size == 1) {
                "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName +
                        "', but it was missing"
            } else {
                "Fields " + missingFields + " are required for type with serial name '" + serialName +
                        "', but they were missing"
            }
            throw MissingFieldException(missingFields, message, null)
        }

        /**
         * Keeps a single value as is and collects further values into a list.
         */
        @JvmStatic
        fun appendValue(list: Any?, value: Any?): Any? {
            // Example: appendValue(null, a) gives a, appendValue(a, b) gives the new list [a, b],
            // and appendValue([a, b], c) adds c to that same list. A first value that is itself an
            // ArrayList is treated as the collecting list and mutated.
            if (list == null) return value
            if (list is ArrayList<*>) {
                (list as ArrayList<Any?>).add(value)
                return list
            }
            val arrayList = ArrayList<Any?>(4)
            arrayList.add(list)
            arrayList.add(value)
            return arrayList
        }

        /**
         * Writes runs of alternating colors starting at [startIndex] and returns the total run length.
         */
        @JvmStatic
        fun fillAlternating(contents: BooleanArray, startIndex: Int, sequences: IntArray, color: Boolean): Int {
            // The first run uses color, and each later run flips it, even a run of length 0.
            // Example: sequences [2, 1, 3], color true and index 0 write T T F T T T and return 6.
            // The return value is the sum of run lengths, not the end index, and contents needs
            // room for startIndex plus that sum.
            var counter = startIndex
            var lastColorCheck = color
            var countColorChange = 0
            for (sequence in sequences) {
                for (i in 0 until sequence) {
                    contents[counter] = lastColorCheck
                    counter += 1
                }
                countColorChange += sequence
                lastColorCheck = !lastColorCheck
            }
            return countColorChange
        }

        @JvmStatic
        fun toJsonString(value: String?): JsonPrimitive {
            // Null becomes JsonNull; the true flag sets this literal apart from the number
            // literals built by toJsonNumber with false.
            return if (value == null) {
                JsonNull
            } else {
                JsonLiteral(value, true)
            }
        }

        @JvmStatic
        fun toJsonNumber(number: Number?): JsonPrimitive {
            return if (number == null) {
                JsonNull
            } else {
                JsonLiteral(number, false)
            }
        }

        @JvmStatic
        fun createInlineDescriptor(name: String, serializer: Serializer): InlineClassDescriptor {
            // The given serializer becomes the single child element of the named inline
            // descriptor.
            return InlineClassDescriptor(name, SingleChildSerializer(serializer))
        }

        @JvmStatic
        suspend fun invokeSafely(
            collector: FlowCollector,
            action: suspend (FlowCollector, Throwable?) -> Unit,
            cause: Throwable?
        ) {
            // If action fails, the incoming cause is attached to the new exception as suppressed
            // so it is not lost. The identity check skips self-suppression, which
            // Throwable.addSuppressed rejects. The new exception is then rethrown.
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        @JvmStatic
        suspend fun awaitTask(task: Task<*>): Any? {
            // A finished task is answered without suspending. A stored exception is thrown first,
            // cancellation becomes CancellationException, and otherwise the result is returned.
            if (task.isComplete) {
                val e = task.exception
                return if (e == null) {
                    if (task.isCanceled) {
                        throw CancellationException("Task " + task + " was cancelled normally.")
                    } else {
                        task.result
                    }
                } else {
                    throw e
                }
            } else {
                // A pending task suspends on a cancellable continuation with resume mode 1 around
                // the intercepted continuation. The task is given a completion listener built on
                // that continuation and run through DirectExecutor. getResult returns the
                // suspension marker unless a value is already available.
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val cancellable = CancellableContinuationImpl(1, continuation.intercepted())
                    cancellable.initCancellability()
                    task.addOnCompleteListener(DirectExecutor, TaskCompletionListener(cancellable))
                    cancellable.getResult()
                }
            }
        }

        /*
        Decode polymorphic types statically
         */
        @JvmStatic
        fun decodePolymorphic(
            decoder: JsonDecoder,
            deserializer: Deserializer
        ): Any? {
            // Only polymorphic deserializers with object-style polymorphism take the discriminator
            // path; with useArrayPolymorphism, or for any other deserializer, the last line
            // deserializes directly.
            if (deserializer is AbstractPolymorphicSerializer && !decoder.json.configuration.useArrayPolymorphism) {
                // With discriminator "type", the body {"type":"circle","r":1} yields type
                // "circle".
                val discriminator = getClassDiscriminator(deserializer.descriptor, decoder.json)
                val el = decoder.decodeJsonElement()
                val descriptor = deserializer.descriptor
                if (el !is JsonObject) throw JsonHelpers.decodingException(-1, "Expected ${JsonObject::class} as the serialized body of ${descriptor.serialName}, but had ${el::class}")
                val jsonTree = el
                val discriminatorElement = jsonTree.get(discriminator) as JsonElement?
                var type: String? = null
                if (discriminatorElement != null) {
                    // A discriminator that is present but not a primitive, such as an object or
                    // array, throws IllegalArgumentException through throwIllegalElement; an
                    // absent key leaves type null for findSerializer.
                    val primitive = discriminatorElement as? JsonPrimitive
                        ?: throwIllegalElement("JsonPrimitive", discriminatorElement)
                    type = primitive.content
                }

                val actualSerializer = deserializer.findSerializer(decoder, type)

                // When findSerializer returns null, the error quotes the whole object and states
                // either that the discriminator was missing or which value failed.
                if (actualSerializer == null) {
                    val deserialized: String =
                        if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'"
                    throw JsonHelpers.decodingExceptionWithInput(
                        jsonTree.toString(),
                        -1,
                        "Polymorphic serializer was not found for ".plus(deserialized)
                    )
                }
                val json = decoder.json
                // Recursion re-enters with a tree decoder over the same object and discriminator;
                // a chosen serializer that is itself polymorphic repeats this path, otherwise the
                // last line deserializes.
                return decodePolymorphic(
                    JsonTreeDecoder(json, jsonTree, discriminator, actualSerializer.descriptor),
                    actualSerializer
                )
            }

            return deserializer.deserialize(decoder)
        }

        /**
         * Encodes [obj] with [serializer]. A nullable descriptor encodes it directly; otherwise
         * null goes to [Encoder.encodeNull] and a value is preceded by [Encoder.encodeNotNullMark].
         */
        @JvmStatic
        fun encodeNullableValue(c: Encoder, serializer: Serializer, obj: Any?) {
            // With this class's defaults, null for a non-nullable descriptor reaches encodeNull,
            // which throws unless a subclass overrides it.
            if (serializer.descriptor.isNullable) {
                c.encodeSerializableValue(serializer, obj)
            } else if (obj == null) {
                c.encodeNull()
            } else {
                c.encodeNotNullMark()
                c.encodeSerializableValue(serializer, obj)
            }
        }

        @JvmStatic
        fun lookupSerializer(
            module: SerializersModule,
            type: KType,
            failOnMissingTypeArgSerializer: Boolean
        ): Serializer? {
            // Star projections are rejected with IllegalArgumentException before any cache is
            // consulted.
            val kClass = TypeUtils.classOf(type)
            val isNullable = type.isMarkedNullable
            val typeArguments = type.arguments.map { projection ->
                requireNotNull(projection.type) {
                    "Star projections in type arguments are not allowed, but had $type"
                }
            }
            // Four caches are used, split by nullability and by whether the type has arguments.
            val cachedSerializer: Serializer? = if (typeArguments.isEmpty()) {
                if (!isNullable) {
                    SerializerCaches.serializers.get(kClass)
                } else {
                    SerializerCaches.nullableSerializers.get(kClass)
                }
            } else {
                val result = if (!isNullable) {
                    SerializerCaches.parametrizedSerializers.get(kClass, typeArguments)
                } else {
                    SerializerCaches.nullableParametrizedSerializers.get(kClass, typeArguments)
                }
                // Parametrized caches give a Result. With failOnMissingTypeArgSerializer set, a
                // failure becomes null and lookup continues below; otherwise a failure makes the
                // whole function return null at once.
                if (failOnMissingTypeArgSerializer) result.getOrNull() else result.getOrElse { return null }
            }
            if (cachedSerializer != null) {
                return cachedSerializer
            }
            val serializer: Serializer?
            if (typeArguments.isEmpty()) {
                y_2.c(module.contextualProviders.get(kClass))
                // Without type arguments, a cache miss always ends in null.
                serializer = null
            } else {
                // Each type argument needs its own serializer first; if serializersForParameters
                // returns null, this function does too.
                val argumentSerializers = SerializerLookup.serializersForParameters(
                    module,
                    typeArguments,
                    failOnMissingTypeArgSerializer
                ) ?: return null
                serializer = SerializerLookup.parametrizedSerializerOrNull(kClass, typeArguments, argumentSerializers)
                if (serializer == null) {
                    y_2.c(module.contextualProviders.get(kClass))
                }
            }
            if (serializer == null) {
                return null
            }
            // A serializer built here is wrapped by JsonHelpers.nullable for nullable types;
            // cached entries are returned without wrapping.
            return if (isNullable) JsonHelpers.nullable(serializer) else serializer
        }

        @JvmStatic
        fun jsonObjectToMap(jsonObject: JSONObject?): HashMap<String, Any?> {
            // Null input gives an empty map. Values go through jsonToJava, so nested objects and
            // arrays become HashMap and ArrayList at every depth; a key whose read throws
            // JSONException is logged and left out.
            val map = HashMap<String, Any?>()
            if (jsonObject == null) {
                return map
            }
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                try {
                    val value = jsonToJava(jsonObject.get(key))
                    map[key] = value
                } catch (e: JSONException) {
                    IronLog.INTERNAL.error(
                        String.format(
                            "Could not put value in map: %s, %s",
                            key,
                            e.message
                        )
                    )
                }
            }
            return map
        }

        @JvmStatic
        fun jsonToJava(value: Any?): Any? {
            var newValue = value
            // jsonToJava and jsonObjectToMap call each other for nesting. Anything other than
            // JSONObject or JSONArray, including JSONObject.NULL and primitives, is returned
            // unchanged.
            if (newValue is JSONObject) {
                newValue = jsonObjectToMap(newValue)
            } else if (newValue is JSONArray) {
                val array = newValue
                val list = ArrayList<Any?>(array.length())
                for (i in 0 until array.length()) {
                    try {
                        // A failing element is logged and dropped, so later elements shift down
                        // and the list can be shorter than the array.
                        list.add(jsonToJava(array.get(i)))
                    } catch (e: JSONException) {
                        IronLog.INTERNAL.error(
                            String.format(
                                "Could not put value into list: %s",
                                e.message
                            )
                        )
                    }
                }
                newValue = list
            }
            return newValue
        }

        /**
         * Converts a Map<String, Object> to a JSONObject, doing any additional conversions.
         */
        @JvmStatic
        fun mapToJsonObject(map: Map<*, *>?): JSONObject {
            val jsonObject = JSONObject()
            if (map != null) {
                for (entry in map.entries) {
                    try {
                        // Keys are cast to String and values pass through toJsonCompatible. When
                        // it returns null, org.json's put removes the key instead of storing null.
                        // A JSONException skips only that entry.
                        jsonObject.put(entry.key as String, toJsonCompatible(entry.value))
                    } catch (e: JSONException) {
                        IronLog.INTERNAL.error(
                            String.format("Could not map entry to object: %s, %s", entry.key, entry.value)
                        )
                    }
                }
            }
            return jsonObject
        }

        /**
         * Converts collections, arrays, maps, enums and other java.* types to a JSON-compatible
         * form. Returns null if the conversion fails.
         */
        @JvmStatic
        fun toJsonCompatible(value: Any?): Any? {
            if (value == null) {
                return null
            }
            // JSON containers and JSONObject.NULL pass through untouched, before any conversion is
            // tried.
            if (value is JSONArray || value is JSONObject) {
                // is already compatible
                return value
            }

            if (value == JSONObject.NULL) {
                return value
            }

            try {
                // Checks run in order: collections, then arrays of any element type read
                // reflectively, then maps. Their elements are handed to the org.json constructors
                // without being converted by this function.
                if (value is Collection<*>) {
                    return JSONArray(value as Collection<*>)
                }

                if (value.javaClass.isArray) {
                    return JSONArray((0 until java.lang.reflect.Array.getLength(value)).map { java.lang.reflect.Array.get(value, it) })
                }

                if (value is Map<*, *>) {
                    return JSONObject(value as Map<*, *>)
                }

                // Boxed primitives and strings are JSON-compatible as they are.
                if (value is Boolean || value is Byte ||
                    value is Char || value is Double || value is Float || value is Int ||
                    value is Long || value is Short || value is String) {
                    return value
                }

                // Enums become their toString text, which is the constant name unless toString is
                // overridden.
                if (value is Enum<*>) {
                    return value.toString()
                }

                // Other java.* values, such as a java.util.Date or java.math.BigDecimal, become
                // their toString text; classes from other packages fall through unchanged. A class
                // with no Package object makes this access throw, which the catch turns into null.
                if (value.javaClass.getPackage().name.startsWith("java.")) {
                    return value.toString()
                }
            } catch (e: Exception) {
                return null
            }

            return value
        }

        @JvmStatic
        fun getClassDiscriminator(descriptor: SerialDescriptor, json: Json): String {
            // The first JsonClassDiscriminator annotation on the descriptor wins; without one, the
            // configured default key is used.
            val annotations = descriptor.annotations
            for (name in annotations) {
                if (name is JsonClassDiscriminator) return name.discriminator
            }
            return json.configuration.classDiscriminator
        }

        @JvmStatic
        fun checkPolymorphicKind(kind: SerialKind) {
            // Enum, primitive and polymorphic kinds each throw IllegalStateException; every other
            // kind returns normally.
            if (kind is EnumKind)
                throw IllegalStateException("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            if (kind is PrimitiveKind)
                throw IllegalStateException("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            if (kind is PolymorphicKind)
                throw IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself")
        }

        @JvmStatic
        fun getInstantiationError(c: Class<*>): String? {
            val modifiers = c.getModifiers()
            // The interface test comes first because interfaces also carry the abstract modifier;
            // without this order, interfaces would get the abstract-class message. Concrete
            // classes get null.
            return if (Modifier.isInterface(modifiers)) {
                "Interfaces can't be instantiated! Register an InstanceCreator "  + "or a TypeAdapter for this type. Interface name: " + c.getName()
            } else if (Modifier.isAbstract(modifiers)) {
                "Abstract classes can't be instantiated! Register an InstanceCreator "  + "or a TypeAdapter for this type. Class name: " + c.getName()
            } else {
                null
            }
        }

        @JvmStatic
        fun assertInstantiable(c: Class<*>) {
            val error = getInstantiationError(c)
            if (error != null) {
                // AssertionError is an Error, so handlers that catch only Exception do not stop
                // it.
                throw AssertionError("UnsafeAllocator is used for non-instantiable type: " + error)
            }
        }

        @JvmStatic
        fun throwIllegalElement(s1: String, j: JsonElement): Nothing {
            // Declared as returning Nothing so callers can place it after an elvis, as
            // decodePolymorphic does.
            throw IllegalArgumentException("Element " + j::class + " is not a " + s1)
        }

        @JvmStatic
        fun toBooleanOrNull(value: JsonPrimitive): Boolean? {
            val s1 = value.content
            // Case is ignored, so "TRUE" and "False" parse; anything else, such as "1" or "yes",
            // gives null.
            if (s1.equals("true", ignoreCase = true)) return true
            return if (s1.equals("false", ignoreCase = true)) false else null
        }

        @JvmStatic
        fun invertedFraction(value: Float, min: Float, max: Float): Float {
            // Algebraically equal to (value - min) / (max - min). Example: min 0, max 10 and value
            // 5 give 0.5, and value 10 gives 1. Values outside the range give results below 0 or
            // above 1, and equal min and max give NaN or infinity.
            return 1 - (value - max) / (min - max)
        }

        @JvmStatic
        fun toSegment(value: Any?): Segment {
            // The exact object p_2.b_3, compared by reference, throws IllegalStateException; a
            // null or non-Segment value makes the cast throw instead.
            if (value === p_2.b_3) {
                throw IllegalStateException("Does not contain segment")
            }
            return value as Segment
        }

        @JvmStatic
        fun isClosed(value: Any?): Boolean {
            // True only for that exact object by reference, never for an equal copy.
            return value === p_2.b_3
        }
    }

    override fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder {
        // Collections take the same path as any structure, so they are also written into this
        // encoder.
        return beginStructure(descriptor)
    }

    override fun encodeByteElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Byte) {
        // Each element method calls beginStructureElement before writing the value, so a subclass
        // can react to the element index; the base hook does nothing.
        beginStructureElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: Serializer, value: Any?) {
        beginStructureElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun encodeStringElement(index: Int, value: String, descriptor: SerialDescriptor) {
        beginStructureElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        beginStructureElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeString(value: String) {
        encodeUnsupported(value)
    }

    /**
     * Shared rejection for every primitive encoder that is not overridden; the message names the
     * value's runtime class and this encoder's class.
     */
    open fun encodeUnsupported(value: Any) {
        throw SerializationException(
            "Non-serializable " + value::class + " is not supported by " + this::class + " encoder"
        )
    }

    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean {
        // Returning true means elements equal to their default values are still encoded.
        return true
    }

    override fun encodeSerializableValue(serializer: Serializer, value: Any?) {
        // The serializer calls back into this encoder, which beginStructure also returns as the
        // composite encoder.
        serializer.serialize(this, value)
    }

    override fun encodeInlineElement(descriptor: GeneratedSerialDescriptor, index: Int): Encoder {
        beginStructureElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) {
        beginStructureElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeCharElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Char) {
        beginStructureElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        beginStructureElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        // The enum index is passed as an Int, so the error names Int rather than the enum type.
        encodeUnsupported(index)
    }

    override fun encodeShortElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Short) {
        beginStructureElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: Serializer, value: Any?) {
        beginStructureElement(descriptor, index)
        // Delegates to the companion helper, so nullable handling matches encodeNullableValue.
        encodeNullableValue(this, serializer, value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        beginStructureElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeDoubleElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Double) {
        beginStructureElement(descriptor, index)
        encodeDouble(value)
    }

    /**
     * The four integer encoders are the only primitive encoders a subclass must implement; the
     * others throw through encodeUnsupported unless overridden.
     */
    abstract override fun encodeInt(value: Int)

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeLong(value: Long)

    override fun encodeChar(value: Char) {
        encodeUnsupported(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeUnsupported(value)
    }

    override fun encodeFloat(value: Float) {
        encodeUnsupported(value)
    }

    override fun encodeDouble(value: Double) {
        encodeUnsupported(value)
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        // No nesting state is kept: structures and inline values are written into this same
        // encoder, and endStructure below has nothing to close.
        return this
    }

    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun encodeNull() {
        // Null is rejected by default, while encodeNotNullMark below does nothing, so non-null
        // values need no marker.
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeNotNullMark() {}

    /**
     * Called with the descriptor and element index before each element value; the base version has
     * no effect.
     */
    open fun beginStructureElement(desc: SerialDescriptor, index: Int) {

    }
}

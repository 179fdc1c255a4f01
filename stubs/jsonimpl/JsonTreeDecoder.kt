/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package jsonimpl

import descriptors.SerialDescriptor
import json.Json
import json.JsonDecoder
import json.JsonObject

class JsonTreeDecoder(json: Json, value: JsonObject, polymorphicDiscriminator: String?, polymorphicDescriptor: SerialDescriptor) : JsonDecoder()

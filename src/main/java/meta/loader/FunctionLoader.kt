/*
 * Exposes TypeLoader.loadFunction as a function value that takes the loader and a function proto.
 */
package meta.loader

import meta.deserialization.TypeLoader
import meta.proto.FunctionProto

val FunctionLoader: (TypeLoader, FunctionProto) -> Any? = TypeLoader::loadFunction

/*
 * Accepts a type only when its declaration descriptor is a type alias whose classDescriptor is a
 * ClassDescriptor. Plain classes and null descriptors are rejected.
 */
package meta.filter

import meta.classes.ClassDescriptor
import meta.descriptors.TypeAliasDescriptor
import meta.types.ConcreteKotlinType

object TypeAliasFilter : (ConcreteKotlinType) -> Boolean {
    override fun invoke(type: ConcreteKotlinType): Boolean {
        val classifier = type.constructor.declarationDescriptor
        return classifier != null
            && classifier is TypeAliasDescriptor
            && classifier.classDescriptor is ClassDescriptor
    }
}

/*
 * Accepts a type only when its constructor's declaration descriptor is a ClassDescriptor or a
 * TypeAliasDescriptor. A null descriptor or any other kind returns false.
 */
package meta.filter

import meta.classes.ClassDescriptor
import meta.descriptors.TypeAliasDescriptor
import meta.types.ConcreteKotlinType

object ClassOrAliasFilter : (ConcreteKotlinType) -> Boolean {
    override fun invoke(type: ConcreteKotlinType): Boolean {
        val classifier = type.constructor.declarationDescriptor
        return classifier != null
            && (classifier is ClassDescriptor || classifier is TypeAliasDescriptor)
    }
}

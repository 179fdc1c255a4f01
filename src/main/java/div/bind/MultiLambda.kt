/*
 * Gathers many unrelated zero-argument callbacks into one class: invoke switches on kind and casts
 * first and second to the types that kind needs, so a caller must pair each kind with matching
 * arguments or a ClassCastException follows. Kinds 0, 2 and 4 run side effects (delivering a
 * bitmap, forwarding a click, handling div actions) through perform and return Unit. The other
 * kinds build or look up type-system objects, serial descriptors and annotation lists, partly by
 * delegating to mergedQualifiers, descriptor, defaultType and list, which switch on kind again.
 * Kind 12 has no branch of its own and ends in descriptor().
 */
package div.bind

import actionhandling.ActionHandler
import android.graphics.Bitmap
import android.view.View
import annotations.AnnotationList
import builtins.AbstractClassFactory
import builtins.AbstractClassScope
import builtins.BuiltIns
import builtins.BuiltInsCustomizer
import builtins.PlatformBuiltIns
import callbacks.SettingsProvider
import checker.LazySupertypes
import checker.RefinerDefaults
import checker.TypeRefiner
import classlookup.ClassLookups
import collectionutils.CollectionFunctions
import collectionutils.CollectionSizes
import collectionutils.EmptyLists
import collectionutils.EmptySets
import collectionutils.SingletonLists
import com.google.firebase.messaging.s_2
import com.yandex.div.core.view2.Div2View
import descriptorimpl.ClassDescriptorImpl
import descriptors.Annotated
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.Modality
import deserialization.DeserializationComponents
import deserialization.MemberDeserializer
import deserialized.DeserializedClass
import divmodel.ConditionHolder
import divmodel.DivAction
import divmodel.Transforms
import expression.ExpressionResolver
import imaging.BitmapRequest
import items.ItemSource
import items.TargetItem
import javaelements.JavaAnnotation
import javamodel.AnnotationRef
import javaresolve.LazyAnnotations
import javaresolve.ResolverComponents
import javaresolve.TypeParameterResolver
import lambdas.BuilderLambda
import lazyjava.LazyAnnotationDescriptor
import lazyjava.LazyClassDescriptor
import lazyjava.LazyPackageFragment
import lazyvalues.LazyValue
import metadata.NameResolver
import names.Identifier
import protobuf.MemberProto
import protobuf.TypeProto
import qualifiers.DefaultQualifiers
import reflection.EntryFormatters
import reflection.FunctionReference
import reflection.ResolutionError
import reflection.SignatureMapper
import resolvecontext.ResolverContext
import serialbuilders.DescriptorBuilders
import serialdescriptors.Descriptor
import serialdescriptors.SerialKinds
import serialinternal.EnumDescriptorImpl
import serialinternal.EnumSerializerImpl
import state.StateHolder
import state.Transformer
import storage.StorageManager
import types.LazyType
import types.SimpleType
import types.TypeCheckerContext
import types.TypeConstructor
import types.UnwrappedType
import typesystem.TypeMarker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** A Function0 whose work is chosen by [kind] and done with [first] and [second]. */
class MultiLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Called for kinds 14 and 15. Both merge the context's lazily computed default qualifiers with
     * a set of annotations. Kind 14 reads the annotations from an Annotated holder, and 15 takes
     * an AnnotationList as it is.
     */
    fun mergedQualifiers(): DefaultQualifiers {
        return when (kind) {
            14 -> {
                val context = first as ResolverContext
                val annotations = (second as Annotated).annotations
                (context.components as ResolverComponents).qualifierResolver.mergeDefaults(
                    (context.defaultQualifiers as LazyValue<*>).value as DefaultQualifiers,
                    annotations
                )
            }
            else -> {
                val context = first as ResolverContext
                val annotations = second as AnnotationList
                (context.components as ResolverComponents).qualifierResolver.mergeDefaults(
                    (context.defaultQualifiers as LazyValue<*>).value as DefaultQualifiers,
                    annotations
                )
            }
        }
    }

    /**
     * Called for kind 23 and for every kind without its own branch. Kind 23 returns the
     * serializer's custom descriptor when it is set. Otherwise it builds an enum descriptor named
     * by second, with one element per entry of the serializer's values in array order, so
     * constants A and B give elements "A" and "B". Any other kind builds an ENUM descriptor named
     * by first through a BuilderLambda over the serializer.
     */
    fun descriptor(): Descriptor {
        return when (kind) {
            23 -> {
                val serializer = first as EnumSerializerImpl
                var descriptor = serializer.customDescriptor as Descriptor?
                if (descriptor == null) {
                    val name = second as String
                    val values = serializer.values as Array<Enum<*>>
                    val enumDescriptor = EnumDescriptorImpl(name, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }
            else -> DescriptorBuilders.build(
                first as String,
                SerialKinds.ENUM,
                arrayOf<Descriptor>(),
                BuilderLambda(second as EnumSerializerImpl, 16)
            )
        }
    }

    /**
     * Kind 10 finds the class with AbstractClassFactory.CLASS_ID in the customizer's module and
     * returns its default type. Kind 13 looks up a built-in class by the annotation's fully
     * qualified name in the context's module.
     */
    fun defaultType(): SimpleType {
        return when (kind) {
            10 -> {
                val customizer = first as BuiltInsCustomizer
                val module = customizer.settings().module
                ClassLookups.findClass(
                    module,
                    AbstractClassFactory.CLASS_ID,
                    s_2(second as StorageManager, customizer.settings().module)
                ).defaultType()
            }
            else -> (first as ResolverContext).module().builtIns()
                .builtInClassByFqName((second as AnnotationRef).fqName).defaultType()
        }
    }

    /**
     * Called for kinds 18, 19, 20 and 22, each of which produces a list.
     */
    fun list(): List<*> {
        return when (kind) {
            18 -> {
                // Kind 18 loads a type proto's annotations, resolving names with the deserializer
                // context's own name resolver.
                val context = (first as MemberDeserializer).context
                (context.components as DeserializationComponents).annotationLoader
                    .loadAnnotations(second as TypeProto, context.nameResolver as NameResolver)
            }
            19 -> {
                // Kind 19 loads a member's annotations through the class's container and copies
                // them into a list.
                val deserializedClass = first as DeserializedClass
                CollectionFunctions.toList(
                    (deserializedClass.context.components as DeserializationComponents).annotationLoader
                        .loadContainerAnnotations(deserializedClass.container, second as MemberProto) as Iterable<*>
                )
            }
            20 -> {
                first as TypeCheckerContext
                val supertypes = (second as TypeConstructor).supertypes() as Iterable<*>
                val defaults = RefinerDefaults.DEFAULT
                // The receiver used here is always null, so this kind always fails.
                throw NullPointerException()
            }
            else -> {
                // Kind 22 treats a missing supertype list as empty and then returns an empty list.
                // Otherwise it returns each supertype refined by second, keeping their order.
                val value = (first as LazySupertypes).lazySupertypes.value as List<*>?
                val iterable = (value ?: EmptyLists.EMPTY) as Iterable<*>
                val refiner = second as TypeRefiner
                val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(iterable, 10))
                for (type in iterable as Iterable<UnwrappedType>) {
                    list.add(type.refine(refiner))
                }
                list
            }
        }
    }

    /**
     * Kinds 0, 2 and 4 return Unit after perform. Kind 6 either returns early with a match or
     * throws. Kind 20 only throws. Every other kind returns the value its branch computes.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                perform()
                Unit
            }
            1 -> {
                // Kind 1 uses index as a cursor that the caller owns. The cursor is left on the
                // found item, not past it, so repeated calls return the same payload unless the
                // caller moves it on.
                val index = first as Ref.IntRef
                val source = second as ItemSource
                // Skips ahead to the next target item.
                while (index.element < source.items().size && source.items()[index.element] !is TargetItem) {
                    index.element++
                }
                // getOrNull covers running off the end, where the result is null. For example,
                // items [A, T] where only T is a TargetItem, with the cursor at 0, stop at 1 and
                // return T's payload.
                val item = CollectionFunctions.getOrNull(index.element, source.items())
                val target = if (item is TargetItem) item else null
                target?.payload
            }
            2 -> {
                perform()
                Unit
            }
            // Kind 3 evaluates the holder's condition with the given resolver, and the cast throws
            // if the result is not a Boolean.
            3 -> (first as ConditionHolder).condition.evaluate(second as ExpressionResolver) as Boolean
            4 -> {
                perform()
                Unit
            }
            5 -> {
                val transformer = first as Transformer
                val holder = second as StateHolder
                // Kind 5 applies the transformer to the holder's current state, stores the result
                // in the holder and also returns it.
                val result = transformer.apply(holder.current)
                holder.update(result)
                result
            }
            6 -> {
                val function = first as FunctionReference
                val container = function.container
                val name = second as String
                val signature = function.signature
                // The name "<init>" selects the container's constructors, and any other name
                // selects its functions with that identifier.
                val iterable = (if (name == "<init>") {
                    CollectionFunctions.toList(container.constructors() as Iterable<*>) as Collection<*>
                } else {
                    container.functions(Identifier.identifier(name))
                }) as Iterable<*>
                // Keeps only the candidates whose mapped JVM signature string equals the
                // reference's signature.
                val list = ArrayList<Any?>()
                for (member in iterable) {
                    if (SignatureMapper.mapSignature(member as FunctionDescriptor).asString() == signature) {
                        list.add(member)
                    }
                }
                // Exactly one match resolves. No match, or more than one, falls through to the
                // error below.
                if (list.size == 1) {
                    return CollectionFunctions.single(list) as FunctionDescriptor
                }
                val members = CollectionFunctions.joinToString(iterable, "\n", null, null, Transforms.RENDER, 30)
                val builder = StringBuilder("Function '")
                builder.append(name)
                builder.append("' (JVM signature: ")
                builder.append(signature)
                builder.append(") not resolved in ")
                builder.append(container)
                builder.append(':')
                // The message lists the candidates one per line, or says that no members were
                // found when the container has none under that name.
                builder.append(if (members.length != 0) "\n" + members else " no members found")
                throw ResolutionError(builder.toString())
            }
            7 -> {
                val annotationClass = first as Class<*>
                val map = second as Map<*, *>
                // Kind 7 renders an annotation as '@', then the class's canonical name, then the
                // map entries joined by ", " inside parentheses.
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                CollectionFunctions.joinTo(map.entries as Iterable<*>, builder, ", ", "(", ")", EntryFormatters.ENTRY, 48)
                builder.toString()
            }
            8 -> {
                // Kind 8 creates an abstract class descriptor named CLASS_NAME in the declaration
                // that the provider returns for the module. Its only supertype is the module's
                // root built-in type, and it is initialized with an AbstractClassScope and an
                // empty set.
                val factory = first as AbstractClassFactory
                val containerProvider = factory.containerProvider
                val module = factory.module
                val container = containerProvider.invoke(module) as DeclarationDescriptor
                val name = AbstractClassFactory.CLASS_NAME
                val modality = Modality.ABSTRACT
                val supertypes = SingletonLists.listOf(module.builtIns().rootType()) as Collection<*>
                val storageManager = second as StorageManager
                val descriptor = ClassDescriptorImpl(container, name, modality, 2, supertypes, storageManager)
                descriptor.initialize(AbstractClassScope(storageManager, descriptor), EmptySets.EMPTY, null)
                descriptor
            }
            9 -> {
                // Kind 9 combines the platform built-ins' module, the storage manager and a
                // SettingsProvider over the built-ins into a BuiltInsCustomizer.
                val builtIns: BuiltIns = first as PlatformBuiltIns
                val module = builtIns.builtInsModule()
                val storageManager = second as StorageManager
                val settingsProvider = SettingsProvider(builtIns, 21)
                BuiltInsCustomizer(module, storageManager, settingsProvider)
            }
            10 -> defaultType()
            11 -> {
                val classDescriptor = first as LazyClassDescriptor
                val additionalSupertype = second as ClassDescriptor
                val outer = classDescriptor.outerContext
                val components = outer.components as ResolverComponents
                // Kind 11 passes each of the outer context's components into a new
                // ResolverComponents. It then builds a new context with the same type parameter
                // resolver and default-qualifier provider, and creates a LazyClassDescriptor for
                // the same Java class and container, with second as the extra supertype.
                val copiedComponents = ResolverComponents(
                    components.storageManager,
                    components.finder,
                    components.kotlinClassLookup,
                    components.descriptorResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.resolverCache,
                    components.initializerEvaluator,
                    components.sourceElementFactory,
                    components.moduleClassResolver,
                    components.packagePartProvider,
                    components.supertypeLoopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.qualifierResolver,
                    components.signatureEnhancement,
                    components.classesTracker,
                    components.settings,
                    components.typeChecker,
                    components.enhancementState,
                    components.moduleResolver
                )
                val context = ResolverContext(
                    copiedComponents,
                    outer.typeParameterResolver as TypeParameterResolver,
                    outer.defaultQualifiersProvider as LazyValue<*>
                )
                val container = classDescriptor.containingDeclaration()
                LazyClassDescriptor(context, container, classDescriptor.jClass, additionalSupertype)
            }
            13 -> defaultType()
            14 -> mergedQualifiers()
            15 -> mergedQualifiers()
            16 -> {
                // Kind 16 wraps one Java annotation in a lazy descriptor that uses the
                // annotations' context.
                val context = (first as LazyAnnotations).context
                val annotation = second as JavaAnnotation
                LazyAnnotationDescriptor(context, annotation)
            }
            17 -> {
                val finder = ((first as ResolverContext).components as ResolverComponents).finder
                val packageFqName = (second as LazyPackageFragment).javaPackage.fqName
                // Nothing is provided for this package.
                null
            }
            18 -> list()
            19 -> list()
            20 -> list()
            // Kind 21 refines the type that the lazy type's computation returns on this call.
            21 -> (first as TypeRefiner).refine((second as LazyType).computation.invoke() as TypeMarker)
            22 -> list()
            23 -> descriptor()
            else -> descriptor()
        }
    }

    /**
     * Kind 0 hands the bitmap to the request's onLoaded callback, and kind 2 forwards a click to
     * the listener. Kind 4, like any other kind, passes each div action in list order to the
     * target's handler, with the target's Div2View and null as the third argument.
     */
    fun perform() {
        when (kind) {
            0 -> ((first as BitmapRequest).onLoaded as (Bitmap) -> Any?).invoke(second as Bitmap)
            2 -> (first as View.OnClickListener).onClick(second as View)
            else -> {
                val actions = first as List<*>
                val target = second as s_2
                // If the handler throws on one action, the actions after it are not handled.
                for (action in actions as Iterable<DivAction>) {
                    (target.d_3 as ActionHandler).handle(target.b_3 as Div2View, action, null)
                }
            }
        }
    }
}

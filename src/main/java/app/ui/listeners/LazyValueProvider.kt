/*
 * One Function0 that bundles many unrelated lazy initialisers, choosing the work by the kind code
 * fixed at construction and casting target to whatever type that branch needs. invoke is the
 * single entry point. The helpers getDescriptorBounds, getHashCode, getArgumentsString and
 * getTypeMap each serve exactly two kind codes: the first code takes their explicit branch and the
 * second takes their else branch. A target whose type does not match the branch for its kind fails
 * with a ClassCastException when invoked. Results range from views and adapters to preferences,
 * reflection wrappers and annotation argument maps.
 */
package app.ui.listeners

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.lottie.y_2
import com.amazon.aps.ads.R
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.zenvovia.tt.frag.FragFollow
import com.zenvovia.tt.frag.FragForYouSub
import com.zenvovia.tt.frag.FragLang
import com.zenvovia.tt.frag.FragWatchHis
import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.mobile.ads.impl.r81
import app.ui.adapter.LangAdapter
import app.ui.adapter.MovieFollowAdapter
import app.ui.adapter.WatchHistoryAdapter
import annotations.AnnotationSettings
import annotations.Level
import builders.ListBuilder
import collections.EmptyMaps
import collections.IterableSizes
import collections.ListFactory
import collections.ListOperations
import collections.SetOperations
import collections.SingletonMaps
import components.ResolverComponents
import constants.ArgumentValue
import constants.EnumArgumentValue
import context.AppContext
import delegates.ObservableValue
import descriptors.LazyScopeSpec
import descriptors.ModuleOwner
import javadata.JavaArrayArgument
import javadata.JavaEnumArgument
import jvmbuiltins.JvmBuiltins
import jvmbuiltins.JvmBuiltinsSettings
import lazydata.ScopeHolder
import mapping.ArgumentMapper
import mapping.ArgumentNames
import mapping.EnumAnnotationDescriptor
import mapping.ValueAnnotationDescriptor
import media.MediaBean
import names.ClassId
import names.Name
import packages.JavaPackageFragment
import packages.PackageScopes
import prefs.PreferenceStore
import reflectdata.ReflectArrayArgument
import reflectdata.ReflectEnumArgument
import reflection.CallableHolder
import reflection.ExtensionPropertyGetter
import reflection.ExtensionPropertyReference
import reflection.MemberPropertyGetter
import reflection.MemberPropertyReference
import reflection.PropertyGetter
import reflection.PropertyReference
import reflection.ReflectType
import reflection.ReflectionUtils
import reflection.TypeParameterImpl
import rendering.Renderer
import rendering.RendererOptions
import res.ResourceContextWrapper
import res.WrappedResources
import scopes.Scope
import standard.ComponentKeys
import standard.StandardConstants
import strings.StringMatching
import targets.TargetKind
import targets.TypeLookup
import tasks.ActionRunner
import time.DateValue
import types.KotlinType
import types.TypeProjection
import utils.Helpers
import visitors.BinaryClass
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import java.util.Arrays
import java.util.Calendar

class LazyValueProvider(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * For kind 20 the scope comes from the ScopeHolder capability of a ModuleOwner target; any
     * other kind (here 22) runs the spec's factory on its argument and casts the result to Scope.
     */
    fun getDescriptorBounds(): Scope {
        return when (kind) {
            20 -> ((target as ModuleOwner).getCapability(ComponentKeys.scopeHolder) as ScopeHolder).scope
            else -> {
                val spec = target as LazyScopeSpec
                spec.factory.invoke(spec.argument) as Scope
            }
        }
    }

    /**
     * Kind 11 returns the target's v property unchanged; other kinds (here 19) hash target as a
     * map with String keys.
     */
    fun getHashCode(): Int? {
        return when (kind) {
            11 -> (target as com.yandex.div.core.view2.divs.a_2).v
            else -> {
                // Sums value hash xor (127 * key hash) per entry; array values are hashed by content
                var result = 0
                // A key that is not a String throws ClassCastException, and a null value reaches
                // value!! and throws NullPointerException.
                for ((key, value) in target as Map<*, *>) {
                    val name = key as String
                    // Arrays.hashCode on Array<*> uses each element's own hashCode, so nested
                    // arrays inside an object array are still hashed by identity.
                    val valueHash = when (value) {
                        is BooleanArray -> Arrays.hashCode(value)
                        is CharArray -> Arrays.hashCode(value)
                        is ByteArray -> Arrays.hashCode(value)
                        is ShortArray -> Arrays.hashCode(value)
                        is IntArray -> Arrays.hashCode(value)
                        is FloatArray -> Arrays.hashCode(value)
                        is LongArray -> Arrays.hashCode(value)
                        is DoubleArray -> Arrays.hashCode(value)
                        is Array<*> -> Arrays.hashCode(value)
                        else -> value!!.hashCode()
                    }
                    // Worked example: a single entry "a" to 1 gives "a".hashCode() 97, times 127
                    // is 12319, xor 1 is 12318. Because entries are summed, map order does not
                    // change the result, and Int overflow simply wraps.
                    result += valueHash xor (name.hashCode() * 127)
                }
                result
            }
        }
    }

    /**
     * Kind 2 reads the fragment's beanStr argument, defaulting to an empty string when the key is
     * absent and giving null when the fragment has no arguments bundle. Other kinds (here 10) join
     * the three MediaBean parts with '#', so parts a, b and c give a#b#c.
     */
    fun getArgumentsString(): String? {
        return when (kind) {
            2 -> (target as FragForYouSub).arguments?.getString("beanStr", "")
            else -> {
                val mediaBean = target as MediaBean
                "${mediaBean.first}#${mediaBean.second}#${mediaBean.third}"
            }
        }
    }

    /**
     * Builds an annotation argument map holding at most one entry; if any lookup along the way
     * fails, it returns an empty map rather than null.
     */
    fun getTypeMap(): Map<*, *> {
        return when (kind) {
            // Kind 25: an enum argument is looked up by its entry name in
            // ArgumentMapper.enumEntries. A hit becomes an EnumArgumentValue under
            // enumArgumentName; a miss, or an argument that is not an enum, gives an empty map.
            25 -> {
                val argument = (target as EnumAnnotationDescriptor).argument
                val enumArgument = argument as? JavaEnumArgument
                val targetKind = if (enumArgument != null) {
                    ArgumentMapper.enumEntries[Name.identifier((enumArgument as ReflectEnumArgument).entry.name).asString()] as TargetKind?
                } else {
                    null
                }
                val value = if (targetKind != null) {
                    EnumArgumentValue(ClassId.topLevel(StandardConstants.enumFqName), Name.identifier(targetKind.name))
                } else {
                    null
                }
                val map = if (value != null) SingletonMaps.of(Pair(ArgumentNames.enumArgumentName, value)) else null
                map ?: EmptyMaps.empty()
            }
            else -> {
                // Other kinds (here 26): array arguments map their elements, a single enum
                // argument is wrapped in a one-element list first, and any other argument type
                // yields an empty map.
                val argument = (target as ValueAnnotationDescriptor).argument
                val value: ArgumentValue? = when (argument) {
                    is JavaArrayArgument -> ArgumentMapper.mapArgument((argument as ReflectArrayArgument).getElements())
                    is JavaEnumArgument -> ArgumentMapper.mapArgument(ListOperations.singletonList(argument))
                    else -> null
                }
                val map = if (value != null) SingletonMaps.of(Pair(ArgumentNames.valueArgumentName, value)) else null
                map ?: EmptyMaps.empty()
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Builds an ImageView showing the mraid_close drawable, with the activity as its
            // context.
            0 -> {
                val activity = target as ApsInterstitialActivity
                ImageView(activity).apply {
                    setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.mraid_close))
                }
            }
            // Kinds 1, 3 and 4 each create a fresh adapter on every call, bound to the fragment
            // that owns it.
            1 -> MovieFollowAdapter().apply {
                host = target as FragFollow
            }
            2 -> getArgumentsString()
            3 -> LangAdapter().apply {
                host = target as FragLang
            }
            4 -> WatchHistoryAdapter().apply {
                // The bare cast smart-casts target to FragWatchHis, so the same fragment can serve
                // as both host and listener.
                target as FragWatchHis
                host = target
                listener = target
            }
            // Opens private shared preferences under the store's file name, using the context from
            // AppContext rather than one taken from the target.
            5 -> {
                val context = AppContext.get()
                context.getSharedPreferences((target as PreferenceStore).getFileName(), Context.MODE_PRIVATE)
            }
            // Null ad params give false; otherwise the result is the negation of P().
            6 -> {
                val adParams = r81.c().a((target as MultiBannerControlsContainer).context)
                adParams != null && !adParams.P()
            }
            7 -> {
                y_2.c(target)
                y_2.c(target)
                throw NullPointerException()
            }
            // Wraps the wrapper's base resources in a new WrappedResources on every call.
            8 -> {
                val resources = ResourceContextWrapper.getBaseResources(target as ResourceContextWrapper)
                WrappedResources(resources)
            }
            // Runs the action only for its side effect and returns Unit.
            9 -> {
                (target as ActionRunner).execute()
                Unit
            }
            10 -> getArgumentsString()
            11 -> getHashCode()
            12 -> Helpers.pagerInfo(target as DivPagerView)
            // Returns a new Calendar in the shared DateValue time zone, set to the value's millis;
            // each call yields a separate instance.
            13 -> {
                val calendar = Calendar.getInstance(DateValue.timeZone)
                calendar.setTimeInMillis((target as DateValue).millis)
                calendar
            }
            14 -> ReflectionUtils.wrap((target as CallableHolder).descriptor())
            // Kinds 15 to 17 wrap each kind of property reference in its matching getter type.
            15 -> PropertyGetter(target as PropertyReference)
            16 -> MemberPropertyGetter(target as MemberPropertyReference)
            17 -> ExtensionPropertyGetter(target as ExtensionPropertyReference)
            // Maps each upper bound of the type parameter to a ReflectType with null as the second
            // argument. The list is presized through IterableSizes.sizeOrDefault, with 10 passed
            // as the default.
            18 -> {
                val upperBounds: Iterable<*> = (target as TypeParameterImpl).descriptor.upperBounds
                val list = ArrayList<Any?>(IterableSizes.sizeOrDefault(upperBounds, 10))
                for (type in upperBounds) {
                    list.add(ReflectType(type as KotlinType, null))
                }
                list
            }
            19 -> getHashCode()
            20 -> getDescriptorBounds()
            // Runs the settings initializer and then clears it, so a second call on the same
            // builtins finds null and throws the AssertionError. The settings are returned but not
            // kept here.
            21 -> {
                val builtins = target as JvmBuiltins
                val initializer = builtins.settingsInitializer
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val settings = initializer.invoke() as JvmBuiltinsSettings
                builtins.settingsInitializer = null
                settings
            }
            22 -> getDescriptorBounds()
            // Resolves the lookup's key through its resolver and returns the resolved type.
            23 -> {
                val lookup = target as TypeLookup
                lookup.resolver.resolve(lookup.key).getType()
            }
            // Describes the settings as strings in a fixed order: the global level first, then
            // under-migration:<level> if a migration level is set, then @<name>:<level> for each
            // user-defined entry. For example, global level G with one entry Foo at level L gives
            // [G, @Foo:L].
            24 -> {
                val settings = target as AnnotationSettings
                val list = ListBuilder<String>()
                list.add(settings.globalLevel.description)
                val migrationLevel = settings.migrationLevel
                if (migrationLevel != null) {
                    list.add("under-migration:" + migrationLevel.description)
                }
                for ((key, value) in settings.userDefinedLevels) {
                    list.add("@" + key + ":" + (value as Level).description)
                }
                ListOperations.build(list)
                list.toTypedArray()
            }
            25 -> getTypeMap()
            26 -> getTypeMap()
            // Creates a scope for every binary class in the package fragment's lazily computed
            // class map and skips classes for which the factory returns null. The remaining scopes
            // go through Helpers.compact and are returned as an array.
            27 -> {
                val container = target as PackageScopes
                val binaryClasses = (Helpers.getLazyValue(
                    container.packageFragment.binaryClassesValue,
                    JavaPackageFragment.delegatedProperties[0]
                ) as Map<*, *>).values
                val list = ArrayList<Any?>()
                for (binaryClass in binaryClasses) {
                    val scope = (container.context.components as ResolverComponents).scopeFactory
                        .createScope(container.packageFragment, binaryClass as BinaryClass)
                    if (scope != null) {
                        list.add(scope)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (Helpers.compact(list) as Collection<Scope>).toTypedArray()
            }
            // Copies the renderer's options field by field into a fresh RendererOptions and adds
            // two standard excluded names. It then sets locked and wraps the copy in a new
            // Renderer; the source options are only read.
            28 -> {
                val renderer = target as Renderer
                val options = renderer.options
                val copy = RendererOptions()
                val declaredFields = RendererOptions::class.java.declaredFields
                for (field in declaredFields) {
                    // Static fields (modifier bit 8) are skipped
                    if ((field.modifiers and 8) == 0) {
                        // The fields are private, so access has to be enabled before get and set
                        // can be called.
                        field.isAccessible = true
                        // Only fields holding ObservableValue delegates are copied; every other
                        // instance field keeps the default of the new RendererOptions.
                        val property = field.get(options) as? ObservableValue<*>
                        if (property != null) {
                            val name = field.name
                            StringMatching.startsWith(name, "is", false)
                            val owner = Reflection.getOrCreateKotlinClass(RendererOptions::class.java)
                            val name1 = field.name
                            // The getter name is get followed by the field name with its first
                            // letter upper-cased, so field debugMode gives getDebugMode. It labels
                            // the property reference passed to getValue.
                            val builder = StringBuilder("get")
                            var name2 = field.name
                            // An empty field name is left as it is, which gives the bare name get.
                            if (name2.length > 0) {
                                val toUpperCase = Character.toUpperCase(name2[0])
                                val s = name2.substring(1)
                                name2 = toUpperCase.toString() + s
                            }
                            val getterName = builder.append(name2).toString()
                            field.set(copy, copy.wrap(property.getValue(options, PropertyReference1Impl(owner, name1, getterName))))
                        }
                    }
                }
                // Adds the two standard excluded names to whatever set the copy already holds,
                // instead of replacing that set.
                copy.setExcludedNames(
                    SetOperations.plus(
                        copy.getExcludedNames(),
                        ListFactory.of(StandardConstants.excludedFqName, StandardConstants.alsoExcludedFqName)
                    )
                )
                // Set last, after every copied field and the excluded names have been written.
                copy.locked = true
                Renderer(copy)
            }
            else -> (target as TypeProjection).type
        }
    }

}

/*
 * Packs many unrelated one-argument callbacks into one class: the action code given to the
 * constructor picks which branch of invoke runs, and first and second supply the captured objects
 * that branch casts and uses. The branches cover UI work such as bitmaps, input fields, tabs,
 * visible-item lists, login results and variable changes. They also cover lookups that resolve
 * classes, accessors, type qualifiers and annotations. invoke hands some codes to resolveClass,
 * dispatchText and the Int and Throwable overloads, which switch on action again, so each code
 * must match the casts in every method it reaches.
 */
package app.ui

import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import annotationload.LazyAnnotationLoader
import annotationmodel.AnnotationEntity
import app.parsing.BoundDivNode
import app.parsing.DivItem
import app.parsing.DivNode
import app.parsing.InputType
import app.parsing.StateItem
import app.parsing.Visibility
import binary.FoundBinaryClass
import builtins.BuiltinAnnotations
import builtins.BuiltinChecks
import callbacks.ValueObserver
import classes.ClassPathUtils
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.tt.frag.FragForYouSub
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.yandex.div.R
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.internal.widget.tabs.ScrollableViewPager
import com.yandex.div.internal.widget.tabs.TabsLayout
import deserialized.DeferredAnnotations
import deserialized.DeserializedClassEntity
import dispatchers.MainHandlerQueue
import divtabs.TabsState
import enhancement.QualifierTable
import enhancement.SignatureEnhancer
import enhancement.TypeQualifiers
import enhancement.TypeWithDefaults
import entities.ClassEntity
import entities.SourceMarkers
import entityimpl.EnumEntryClass
import entityimpl.PropertyAccessorEntity
import headers.HeaderKind
import javaannotations.SourceAnnotation
import javaload.ApplicabilityContext
import javaload.ClassFindRequest
import javascope.ClassRequest
import javascope.Found
import javascope.JavaAnnotationEntity
import javascope.JavaClassEntity
import javascope.JavaClassMemberScope
import javascope.JavaPackageScope
import javascope.NotFound
import javascope.ScopeLambda
import javascope.SyntheticClass
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.BiCaptureLambda
import lookup.LookupOutcome
import mask.TextMask
import naming.ClassPath
import naming.Identifier
import observers.WatchEntry
import observers.WatchTarget
import protodata.EnumEntryRecord
import reflectjava.RuntimeJavaClass
import reflectjava.RuntimeJavaField
import reflectlookup.ReflectBinaryClass
import reflectlookup.ReflectClassFinder
import resolution.ResolutionContext
import resolve.ValueResolver
import storage.LazyComputation
import storage.LockingStorageManager
import storage.NullableLazyValue
import sync.WaitQueue
import types.ConcreteType
import types.TypeArgument
import typemodel.TypeParameterRef
import typemodel.TypeSystemOps
import validation.SdkChecks
import versions.MetadataVersionInfo
import view.binding.VisibleItemsAdapter

// One-argument lambda whose behaviour is selected by [action]; [first] and [second] hold the captured values.
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val action: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Resolves a class by name for action 16, using a Java member scope in first, or for any other
     * action, using the b_3 map of the s_2 in first. It returns null when nothing matches.
     */
    fun resolveClass(name: Identifier): ClassEntity? {
        var result: ClassEntity? = null
        when (action) {
            // The checks run in order: real nested class names first, then generated names, then
            // enum entries. A name in more than one set therefore resolves to the earliest match.
            16 -> {
                val scope = first as JavaClassMemberScope
                val owner = scope.owner
                if ((scope.nestedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = second as ResolutionContext
                    val classFinder = context.components.classFinder
                    // The !! throws if the owner has no class path. The nested path is the owner's
                    // path with name added as a child.
                    val classPath = ClassPathUtils.classPathOf(owner)!!.child(name)
                    // A class the finder does not find leaves result null rather than throwing.
                    val javaClass = classFinder.findClass(ClassFindRequest(classPath, scope.javaClass, 2))
                    if (javaClass != null) {
                        result = JavaClassEntity(context, owner, javaClass, null)
                    }
                } else if ((scope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = second as ResolutionContext
                    // The generator appends into the list passed as this, so the list's size
                    // afterwards is the number of generated matches.
                    val generated = buildList {
                        context.components.syntheticParts.generateNestedClass(context, owner, name, this)
                    }
                    // Zero matches leaves null and exactly one is returned. More than one throws,
                    // because a name must map to a single class.
                    when (generated.size) {
                        0 -> {}
                        1 -> result = generated.single()
                        else -> throw IllegalStateException("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    // Only names present in enumEntriesByName become enum entry classes; any other
                    // name falls through to null.
                    val field = (scope.enumEntriesByName.invoke() as Map<*, *>)[name] as RuntimeJavaField?
                    if (field != null) {
                        val context = second as ResolutionContext
                        val storage = context.storageManager() as LockingStorageManager
                        // The value passed as entryNames is wrapped in a NullableLazyValue under
                        // the locking storage manager, so ScopeLambda code 2 is not run here.
                        val entryNames = NullableLazyValue(storage, ScopeLambda(scope, 2))
                        result = EnumEntryClass.create(
                            context.storageManager(),
                            scope.owner,
                            name,
                            entryNames,
                            LazyAnnotationLoader.load(context, field),
                            context.components.sourceFactory.sourceOf(field),
                        )
                    }
                }
            }
            else -> {
                // For every other action, first holds an s_2 whose b_3 map, keyed by name, gives
                // EnumEntryRecord values, and second is the owning deserialized class.
                val holder = first as com.google.firebase.messaging.s_2
                val entry = (holder.b_3 as Map<*, *>)[name] as EnumEntryRecord?
                if (entry != null) {
                    val owner = second as DeserializedClassEntity
                    // The entry's annotations are wrapped in DeferredAnnotations with a
                    // BiCaptureLambda that captures the owner and record, instead of being loaded
                    // here.
                    result = EnumEntryClass.create(
                        owner.context.storageManager(),
                        owner,
                        name,
                        holder.d_3 as LazyComputation,
                        DeferredAnnotations(owner.context.storageManager(), BiCaptureLambda(19, owner, entry)),
                        SourceMarkers.NONE,
                    )
                }
            }
        }
        return result
    }

    /**
     * For action 8, passes the text and the variable name held in first's ObjectRef to second's t,
     * and skips the call while that name is null. For any other action, calls the WatchEntry
     * callback with the text and the target in second.
     */
    fun dispatchText(s: String) {
        when (action) {
            8 -> {
                val variableName = (first as Ref.ObjectRef<Any?>).element
                if (variableName != null) {
                    (second as Div2View).t(variableName as String, s)
                }
            }
            else -> (first as WatchEntry).callback.invoke(s, second as WatchTarget)
        }
    }

    /**
     * Each branch casts p and the captured values to the types its action code expects, so a
     * mismatched code throws ClassCastException. Branches with side effects return Unit. Lookup
     * branches return a Boolean, a list, an entity, qualifiers or null.
     */
    override fun invoke(p: Any?): Any? {
        when (action) {
            0 -> {
                // Action 0: only an id equal to the captured play's id refreshes that play's like
                // state in the fragment in second. A null id is ignored.
                val id = p as Long?
                val play = first as ShortPlay
                if (id != null && id == play.id) {
                    val sub = second as FragForYouSub
                    sub.updateLikeState(play)
                }
                return Unit
            }
            1 -> {
                // Action 1: an OK result goes to the client from the fragment's k, after the SDK
                // initialization check. Any other result code finishes the activity in second.
                val r = p as ActivityResult
                if (r.resultCode == android.app.Activity.RESULT_OK) {
                    val client: LoginClient = (first as LoginFragment).k()
                    SdkChecks.ensureInitialized()
                    client.F(com.facebook.t_2.i + 0, r.resultCode, r.data)
                } else {
                    (second as FragmentActivity).finish()
                }
                return Unit
            }
            2 -> {
                // Action 2: first keeps the last delivered value, so the observer fires only when
                // the new value differs from it by equals. For example, values 5, 5, 6 notify for
                // 5 and for 6, not for the second 5.
                val newValue = (p as variables.Variable).currentValue()
                val last = first as Ref.ObjectRef<Any?>
                if (last.element != newValue) {
                    last.element = newValue
                    (second as ValueObserver).onValueChanged(newValue)
                }
                return Unit
            }
            3 -> {
                // Action 3: only bound nodes add their evaluated expression to the end of the
                // deque in first, and every node returns true.
                val div = p as DivNode
                if (div is BoundDivNode) {
                    (first as ArrayDeque<Any?>).addLast(div.value.expression.evaluate(second as ValueResolver))
                }
                return true
            }
            4 -> {
                // Action 4: the bitmap, which may be null, goes to the callback in first. The
                // view's bitmap-load tag is then set to null.
                val b = p as Bitmap?
                (first as Function1<Bitmap?, Any?>).invoke(b)
                (second as LoadableImageView).setTag(R.id.bitmap_load_references_tag, null)
                return Unit
            }
            // Action 5 ignores p and passes the captured item to the captured callback.
            5 -> {
                (first as Function1<DivItem, Any?>).invoke(second as DivItem)
                return Unit
            }
            6 -> {
                // Action 6: the enum's ordinal maps to Android input flags. For example, ordinal 1
                // gives TYPE_CLASS_TEXT combined with the multi-line flag, and any ordinal above 5
                // throws.
                val it = p as InputType
                val view = second as DivInputView
                view.setInputType(
                    when (it.ordinal) {
                        0 -> android.text.InputType.TYPE_CLASS_TEXT
                        1 -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        2 -> android.text.InputType.TYPE_CLASS_PHONE
                        3 -> android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
                        4 -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        5 -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_URI
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                // Multi-line text is the only type that gets horizontal scrolling turned off;
                // every other type scrolls horizontally on one line.
                view.setHorizontallyScrolling(it != InputType.MULTI_LINE_TEXT)
                return Unit
            }
            7 -> {
                // Action 7: the new mask always replaces the stored one, but the view's text and
                // cursor are updated only when the mask is non-null.
                val newState = p as TextMask?
                val st = first as Ref.ObjectRef<TextMask?>
                st.element = newState
                if (newState != null) {
                    val view = second as DivInputView
                    // The text is set before the selection, so the cursor position is applied
                    // against the new text's length.
                    view.setText(newState.currentText())
                    view.setSelection(newState.cursorPosition)
                }
                return Unit
            }
            8 -> {
                // Actions 8 and 14 both go through dispatchText, which checks only for 8, so
                // action 8 takes the variable-name path.
                dispatchText(p as String)
                return Unit
            }
            9 -> {
                // Action 9 keeps the adapter's visibleItems ordered by each item's original index
                // as items appear and disappear.
                val visibility = p as Visibility
                val ad = first as VisibleItemsAdapter
                val item = second as IndexedValue<*>
                val states = ad.visibilityByItem
                // An item with no recorded state counts as previously hidden.
                val prev = states[item.value] as Boolean? ?: false
                val next = visibility != Visibility.GONE
                val items = ad.visibleItems
                if (!prev && next) {
                    // The item is inserted before the first visible item with a larger original
                    // index, or at the end if there is none. For example, with visible indices 0
                    // and 4, item 2 goes to position 1.
                    val oidx = items.indexOfFirst { (it as IndexedValue<*>).index > item.index }
                    val pos = if (oidx != -1) oidx else items.size
                    items.add(pos, item)
                    ad.notifyItemInserted(pos)
                } else if (prev && !next) {
                    // This relies on the item being in the list, which the recorded state says it
                    // was.
                    val oidx = items.indexOf(item)
                    items.removeAt(oidx)
                    ad.notifyItemRemoved(oidx)
                }
                // The state is recorded even when it did not change, so the next call compares
                // against the latest visibility.
                states[item.value] = next
                return Unit
            }
            10 -> {
                // Action 10: true when the state id, evaluated with the captured resolver, equals
                // the captured string. Null on both sides also counts as equal.
                return (p as StateItem).stateId.evaluate(first as ValueResolver) == second as String?
            }
            11 -> {
                // Actions 11 and 12 convert p to Int and call the Int overload, which stores it in
                // first and then runs the callback in second.
                invoke((p as Number).toInt())
                return Unit
            }
            12 -> {
                invoke((p as Number).toInt())
                return Unit
            }
            13 -> {
                // Action 13: the selected tab is stored before the pager is touched, so the state
                // is updated even when no adapter or controller exists yet.
                val id = (p as Number).toLong()
                (first as TabsState).selectedTab = id
                val tabs = second as TabsLayout
                val adapter = tabs.divTabsAdapter
                if (adapter != null) {
                    val controller = adapter.pagerController
                    if (controller != null) {
                        // clamp the long position into the Int range
                        val shifted = id shr 31
                        // Shifting right by 31 leaves 0 or -1 only for values that fit in an Int.
                        // For example, 3000000000 shifts to 1 and becomes Int.MAX_VALUE, while -5
                        // shifts to -1 and stays -5.
                        val safeInt: Int = if (shifted == 0L || shifted == -1L) {
                            id.toInt()
                        } else if (id > 0L) {
                            Int.MAX_VALUE
                        } else {
                            Int.MIN_VALUE
                        }
                        val pager = controller.pager as ScrollableViewPager
                        // The pager is moved, with smooth scrolling, only when its current page
                        // differs from the target.
                        if (pager.currentItem != safeInt) pager.setCurrentItem(safeInt, true)
                    }
                }
                return Unit
            }
            14 -> {
                dispatchText(p as String)
                return Unit
            }
            15 -> {
                // Action 15: a name matching the captured accessor returns just that accessor.
                // Otherwise it returns the scope's inherited functions with that name, followed by
                // its declared ones.
                val accessorName = p as Identifier
                val accessor = first as PropertyAccessorEntity
                return if (accessor.name == accessorName) {
                    listOf(accessor)
                } else {
                    val scope = second as JavaClassMemberScope
                    val declared = JavaClassMemberScope.declaredFunctionsNamed(scope, accessorName)
                    JavaClassMemberScope.inheritedFunctionsNamed(scope, accessorName) + declared
                }
            }
            16 -> {
                return resolveClass(p as Identifier)
            }
            17 -> {
                // Action 17 resolves a class in a package. Binary class data is tried first; a
                // Java class from the class finder is the fallback.
                val request = p as ClassRequest
                val packageScope = first as JavaPackageScope
                val classPath = ClassPath(packageScope.packageFragment.packagePath, request.name)
                val scopeContext = packageScope.context
                var javaClass = request.javaClass
                val context = second as ResolutionContext
                val classFileFinder = context.components.binaryClassFinder as ReflectClassFinder
                // A class given with the request is looked up by its qualified name; otherwise the
                // lookup uses the package path plus the requested name.
                val lookupResult = if (javaClass != null) {
                    classFileFinder.findByName((javaClass as RuntimeJavaClass).qualifiedPath().asString())
                } else {
                    classFileFinder.findByClassPath(classPath, MetadataVersionInfo.DEFAULT)
                }
                val binaryClass = (lookupResult as? FoundBinaryClass)?.binaryClass
                val foundPath = if (binaryClass != null) (binaryClass as ReflectBinaryClass).classPath() else null
                // nested and local classes are not looked up through the package
                if (foundPath == null || !foundPath.isNested() && !foundPath.isLocal) {
                    var outcome: LookupOutcome = NotFound
                    if (binaryClass != null) {
                        val reflectClass = binaryClass as ReflectBinaryClass
                        // Only headers of kind CLASS are deserialized. Any other kind gives
                        // SyntheticClass, which skips the Java fallback, so the lookup returns
                        // null.
                        if (reflectClass.header.kind as HeaderKind == HeaderKind.CLASS) {
                            val deserializer = scopeContext.components.deserializer
                            val classData = deserializer.readClassData(binaryClass)
                            // A null from reading the class data or from deserializing it leaves
                            // the outcome NotFound.
                            val entity = if (classData == null) {
                                null
                            } else {
                                deserializer.components().classDeserializer.deserialize(reflectClass.classPath(), classData)
                            }
                            if (entity != null) {
                                outcome = Found(entity)
                            }
                        } else {
                            outcome = SyntheticClass
                        }
                    }
                    when (outcome) {
                        is Found -> return outcome.entity
                        is SyntheticClass -> {}
                        is NotFound -> {
                            // The fallback uses the class supplied with the request if there is
                            // one; otherwise it asks the class finder.
                            if (javaClass == null) {
                                javaClass = context.components.classFinder.findClass(ClassFindRequest(classPath, null, 4))
                            }
                            val foundClass = javaClass
                            if (foundClass != null) {
                                val qualifiedPath = (foundClass as RuntimeJavaClass).qualifiedPath()
                                // The Java class is accepted only when its parent path is exactly
                                // this package fragment's path.
                                if (qualifiedPath != null && !qualifiedPath.isRoot()) {
                                    val fragment = packageScope.packageFragment
                                    if (qualifiedPath.parent() == fragment.packagePath) {
                                        return JavaClassEntity(context, fragment, foundClass, null)
                                    }
                                }
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Null is reached for a nested or local binary class, for a non-class header, or
                // when no Java class in this package is found.
                return null
            }
            18 -> {
                // Action 18: the qualifiers for an index come from the cached table's non-null
                // entry, else from the array in second, else NONE. For example, index 3 with a
                // two-element array and no cache gives NONE.
                val index = (p as Number).toInt()
                val table = first as QualifierTable?
                if (table != null) {
                    val byIndex = table.byIndex
                    if (byIndex != null) {
                        val cached = byIndex[index] as TypeQualifiers?
                        if (cached != null) {
                            return cached
                        }
                    }
                }
                val ds = second as Array<TypeQualifiers>
                // The bounds check makes negative or too-large indices fall back to NONE instead
                // of throwing.
                if (index >= 0 && index <= ds.size - 1) {
                    return ds[index]
                }
                return TypeQualifiers.NONE
            }
            19 -> {
                // Action 19 returns true for a type-use Java annotation, or for any Java
                // annotation when the applicability is TYPE_PARAMETER_BOUNDS. On an array type, it
                // also returns true for an annotation whose meta @Target includes TYPE.
                val enhancer = first as SignatureEnhancer
                val type = (second as TypeWithDefaults).type
                val annotation = p as AnnotationEntity
                if (annotation is SourceAnnotation) {
                    // Source annotations resolve their arguments before any of the checks below
                    // read them.
                    annotation.resolveArguments()
                }
                val context = enhancer.context
                if (annotation is JavaAnnotationEntity) {
                    if (annotation.isTypeUse) {
                        return true
                    }
                    if (enhancer.applicability == ApplicabilityContext.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null && BuiltinChecks.isArrayType(type as ConcreteType)) {
                    val resolver = context.components.qualifierResolver
                    val target = resolver.findMetaAnnotation(annotation, BuiltinAnnotations.TARGET)
                    // the annotation counts only when its @Target lists TYPE
                    if (target != null && resolver.enumArgumentValues(target, false).any { it == "TYPE" }) {
                        return true
                    }
                }
                return false
            }
            20 -> {
                // Action 20 pairs the type constructor's parameters with the type's arguments and
                // builds a TypeWithDefaults for each pair. It returns null when there is no type,
                // constructor or parameter list.
                val defaultV = p as TypeWithDefaults
                val enhancer = first as SignatureEnhancer
                val elem = defaultV.type
                if (enhancer.checkFlexible) {
                    val dynamicType = if (elem != null) {
                        val ops = second as TypeSystemOps
                        val flexible = ops.flexibleBound(elem)
                        if (flexible != null) ops.dynamicOf(flexible) else null
                    } else {
                        null
                    }
                    // With flexible checking on, a type whose flexible bound has a dynamic form
                    // gives null, so its arguments get no entries.
                    if (dynamicType != null) {
                        return null
                    }
                }
                if (elem != null) {
                    val ops = second as TypeSystemOps
                    val constructor = ops.constructorOf(elem)
                    if (constructor != null) {
                        val parameters = ops.parametersOf(constructor)
                        if (parameters != null) {
                            // zip stops at the shorter of the parameters and arguments, so any
                            // extra entries on either side are dropped.
                            return (parameters as Iterable<*>).zip(ops.argumentsOf(elem) as Iterable<*>) { parameter, argument ->
                                val typeParameter = parameter as TypeParameterRef
                                val typeArgument = argument as TypeArgument
                                val defaults = defaultV.defaults
                                // Star projections have no type and keep the parent's defaults.
                                // Every other argument gets defaults extracted from its own type's
                                // annotations.
                                if (ops.isStar(typeArgument)) {
                                    TypeWithDefaults(null, defaults, typeParameter)
                                } else {
                                    val argumentType = ops.typeOf(typeArgument)
                                    val qualifierResolver = enhancer.context.components.qualifierResolver
                                    TypeWithDefaults(
                                        argumentType,
                                        qualifierResolver.extractDefaults(defaults, argumentType.annotations),
                                        typeParameter,
                                    )
                                }
                            }
                        }
                    }
                }
                return null
            }
            21 -> {
                return resolveClass(p as Identifier)
            }
            22 -> {
                // Action 22 and any code not listed above call the Throwable overload.
                invoke(p as Throwable?)
                return Unit
            }
            else -> {
                invoke(p as Throwable?)
                return Unit
            }
        }
    }

    /**
     * The cause is never read. Action 22 removes the runnable in second from the main handler; any
     * other action releases second from the wait queue in first.
     */
    fun invoke(cause: Throwable?) {
        when (action) {
            22 -> (first as MainHandlerQueue).handler.removeCallbacks(second as Runnable)
            else -> (first as WaitQueue).release(second)
        }
    }

    /**
     * The index is stored before the callback runs, so the callback sees the new value. Action 11
     * writes to an IntRef; any other action writes to an ObjectRef holding the boxed Int.
     */
    fun invoke(index: Int) {
        when (action) {
            11 -> {
                (first as Ref.IntRef).element = index
                (second as Function0<*>).invoke()
            }
            else -> {
                (first as Ref.ObjectRef<Any?>).element = index
                (second as Function0<*>).invoke()
            }
        }
    }
}

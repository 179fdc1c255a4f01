/*
 * Visitor that sets the shared flagRef to true once a visited class id equals
 * ClassFlags.targetClassId; nothing here resets it, and every visit returns null.
 */
package app.ads.listener

import annotations.ClassFlags
import visitors.ClassVisitResult
import visitors.ClassVisitor
import names.ClassId
import source.ClassData
import kotlin.jvm.internal.Ref

class DownloadFlagListener(
    @JvmField val flagRef: Ref.BooleanRef
) : ClassVisitor {

    override fun onClassFound(classId: ClassId, classData: ClassData): ClassVisitResult? {
        when (classId) {
            ClassFlags.targetClassId -> flagRef.element = true
        }
        return null
    }

    override fun onFinished() {}
}

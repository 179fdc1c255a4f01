/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package entityimpl;

import entities.ClassEntity;
import naming.Identifier;

public class EnumEntryClass extends ClassEntity {
    public static EnumEntryClass create(Object storage, ClassEntity owner, Identifier name, Object entryNames, Object annotations, Object source) {
        throw new UnsupportedOperationException();
    }
}

/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package resolution;

import java.util.List;
import entities.ClassEntity;
import naming.Identifier;
import javaload.ClassFindRequest;
import annotationmodel.AnnotationEntity;

public class ResolutionContext {
    public Components components;

    public Object storageManager() {
        throw new UnsupportedOperationException();
    }

    public static class Components {
        public ClassFinder classFinder;
        public SyntheticParts syntheticParts;
        public SourceFactory sourceFactory;
        public Object binaryClassFinder;
        public QualifierResolver qualifierResolver;
        public Deserializer deserializer;
    }

    public interface Deserializer {
        Object readClassData(Object binaryClass);

        DeserializerComponents components();
    }

    public static class DeserializerComponents {
        public ClassDeserializer classDeserializer;
    }

    public interface ClassDeserializer {
        ClassEntity deserialize(naming.ClassPath path, Object classData);
    }

    public interface ClassFinder {
        Object findClass(ClassFindRequest request);
    }

    public interface SyntheticParts {
        void generateNestedClass(ResolutionContext context, ClassEntity owner, Identifier name, List<ClassEntity> out);
    }

    public interface SourceFactory {
        Object sourceOf(Object element);
    }

    public interface QualifierResolver {
        Object findMetaAnnotation(AnnotationEntity annotation, Object name);

        List<String> enumArgumentValues(Object annotation, boolean onlyValue);

        Object extractDefaults(Object defaults, Object annotations);
    }
}

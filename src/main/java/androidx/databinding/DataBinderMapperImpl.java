/*
 * Builds the merged data-binding mapper by adding the app module's mapper once, when the mapper is
 * constructed.
 */
package androidx.databinding;

/**
 * The application's data-binding mapper, which the data-binding processor would generate: it
 * merges the app module's mapper, which brings in its dependencies' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new sk.belvifen.casnik.DataBinderMapperImpl());
    }
}

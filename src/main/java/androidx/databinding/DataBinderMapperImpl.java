package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name, as Android's build would generate
 * it: it hands each layout to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valtavo.masterspro.DataBinderMapperImpl());
    }
}

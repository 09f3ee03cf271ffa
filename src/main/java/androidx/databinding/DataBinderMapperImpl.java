package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this exact name. databinding-runtime
 * does not ship it (the data-binding compiler normally writes it), so it is kept by hand: it
 * merges the app's own mapper, which in turn brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tornebex.partyorganize.DataBinderMapperImpl());
    }
}

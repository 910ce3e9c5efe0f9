package android.databinding;

/**
 * The build's mapper that DataBindingUtil asks: the app's own mapper, which brings in its
 * dependencies.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new brivevia.com.backthatfactup.DataBinderMapperImpl());
    }
}

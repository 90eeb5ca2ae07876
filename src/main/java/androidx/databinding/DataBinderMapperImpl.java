package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, which the data-binding compiler writes into each
 * app: it merges the app's own mapper (and through it the library mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.caldanor.iscp.lmsm.DataBinderMapperImpl());
    }
}

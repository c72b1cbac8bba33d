/*
 * The constructor adds the module mapper once, so every lookup through this merged mapper reaches
 * it.
 */
package android.databinding;

/**
 * The app's entry mapper, as the data-binding tool generates it: it registers this module's mapper,
 * whose dependencies are consulted in turn.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelteto.appclone.DataBinderMapperImpl());
    }
}

/*
 * Merges binding lookups; its constructor registers the app package's generated mapper before any
 * lookup happens.
 */
package androidx.databinding;

/** The mapper that DataBindingUtil loads: the app's layouts, then those of its modules. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evnenex.iot.fit.DataBinderMapperImpl());
    }
}

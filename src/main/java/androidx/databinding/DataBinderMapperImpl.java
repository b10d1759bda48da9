package androidx.databinding;

/**
 * Loaded by DataBindingUtil under this exact name; it holds the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.draveria.mobile.DataBinderMapperImpl());
  }
}

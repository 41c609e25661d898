package androidx.databinding;

/**
 * The application's mapper, which DataBindingUtil looks up by name: it merges the root mapper of
 * com.torvolio.android, and through it every module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvolio.android.DataBinderMapperImpl());
  }
}

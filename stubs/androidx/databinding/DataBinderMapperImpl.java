// Stand-in for the mapper that the data-binding compiler generates in every app that uses data
// binding: DataBindingUtil builds it and it merges the app module's mapper with its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melbevan.weldevex.DataBinderMapperImpl());
  }
}

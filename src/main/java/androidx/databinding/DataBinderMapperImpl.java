/*
 * Registers two generated mappers with MergedDataBinderMapper, which tries them in the order
 * added. Swapping the addMapper calls changes which one answers for shared layout names.
 */
package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads: it asks the mapper of the
 * com.valvobex.wallpaper.databinding bindings first (it answers for its own layouts, and for the
 * layout names both sets share only when they are inflated through its bindings), then the mapper
 * of the app.databinding bindings and their dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valvobex.wallpaper.databinding.DataBinderMapperImpl());
    addMapper(new com.valvobex.wallpaper.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for an app. The app's binding
 * adapters are all static, so it declares no getters; an instance of it is only passed along to
 * tell the mappers which binding set a layout is inflated for.
 */
public interface DataBindingComponent {
}

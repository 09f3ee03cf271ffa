package androidx.databinding;

/**
 * The binding component the Impl constructors take. The data-binding compiler writes it per app;
 * it is empty here because every binding adapter the app uses is static (CustomBindAdapter and the
 * androidx.databinding.adapters classes).
 */
public interface DataBindingComponent {
}

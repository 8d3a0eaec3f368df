package androidx.databinding;

/**
 * The binding adapter component, which the data-binding processor would generate; the module
 * declares no adapters that need one.
 */
public interface DataBindingComponent {
}

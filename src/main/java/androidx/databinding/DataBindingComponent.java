package androidx.databinding;

/**
 * The component that supplies binding adapters to data-binding layouts. The data-binding compiler
 * generates it; this app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/** The binding component of the app; it has no binding adapters of its own. */
public interface DataBindingComponent {
}

package androidx.databinding;

/** Stand-in: holder of instance binding adapters (none here; always null). */
public interface DataBindingComponent {
}

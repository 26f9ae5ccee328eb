// Stand-in for androidx.databinding (databinding-runtime is not served): the component the
// generated bindings receive; this app's bindings use none of its adapters.
package androidx.databinding;

public interface DataBindingComponent {
}

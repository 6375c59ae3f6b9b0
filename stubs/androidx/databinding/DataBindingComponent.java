package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent (not served here): the component
 * the bindings pass along; this app's bindings need no binding-adapter instances from it.
 */
public interface DataBindingComponent {
}

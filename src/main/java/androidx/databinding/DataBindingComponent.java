package androidx.databinding;

/**
 * The interface that Android's build generates to hand bindings the app's instance binding
 * adapters. The app has none, so it declares nothing.
 */
public interface DataBindingComponent {
}

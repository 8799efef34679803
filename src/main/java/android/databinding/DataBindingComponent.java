package android.databinding;

/**
 * The binding adapters of this app are all static, so the component offers none.
 */
public interface DataBindingComponent {
}

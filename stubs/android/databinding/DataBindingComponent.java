// Stand-in for android.databinding.DataBindingComponent, which the data binding build generates
// to hold binding adapters; this app has none, so it is empty.
package android.databinding;

public interface DataBindingComponent {
}

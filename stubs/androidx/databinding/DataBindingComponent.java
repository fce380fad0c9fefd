// Stand-in for the interface that the data-binding compiler generates in every app that uses data
// binding. This app's layouts use no instance binding adapters, so the generated interface is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

/*
 * Stand-in for the data-binding runtime: the component handed to each binding (none is needed here).
 */
package android.databinding;

public interface DataBindingComponent {
}

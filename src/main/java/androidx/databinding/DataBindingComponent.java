// Stands in for the interface the Android Gradle plugin's data binding generates into the app.
// It would list the app's binding-adapter providers; the app has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for the support library's compat activity base class: the project's activities
// only use plain Activity methods, so this is an empty Activity subclass.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}

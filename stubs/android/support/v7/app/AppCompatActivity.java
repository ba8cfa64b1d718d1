/* Stand-in for the support library's AppCompatActivity: the app-compat activity c under its plain name. */
package android.support.v7.app;

public class AppCompatActivity extends c {
}

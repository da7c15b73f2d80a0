// Stand-in for the Android support library's AppCompatActivity (appcompat-v7), which no registry
// reachable here serves: a plain framework Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}

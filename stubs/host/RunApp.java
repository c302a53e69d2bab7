package host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norredor.attendanceapp.HomePageParent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import schoolapi.SchoolApi;

/**
 * Stand-in for the Android device: starts the school web API stand-in on 127.0.0.1 (port: system
 * property "api.port", else any free one) and points the app's "api.url" at it, then starts the
 * app's launcher activity under Robolectric, the host here, and prints the texts that its screen
 * shows. README.md gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        SchoolApi api = SchoolApi.start(Integer.getInteger("api.port", 0),
                "jdbc:jtds:sqlserver://localhost/YOUR_DATABASE;");
        System.setProperty("api.url", api.url());
        System.out.println("School web API stand-in at " + api.url());
        Activity home = Robolectric.buildActivity(HomePageParent.class).setup().get();
        System.out.println("Started " + home.getClass().getName() + ":");
        print(home.getWindow().getDecorView());
    }

    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

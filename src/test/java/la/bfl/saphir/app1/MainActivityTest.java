/*
 * Robolectric tests that start MainActivity, take its Capacitor Bridge and drive the
 * NativeStorageMigration plugin the way the web app would, by posting JSON messages into the
 * WebView's androidBridge interface. Each answer is read back from the last JavaScript the WebView
 * evaluated. The start method must run before each test, because every test and the call helper
 * use the bridge and WebView it sets up.
 */
package la.bfl.saphir.app1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.*;
import com.getcapacitor.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowServiceWorkerController.class)
public class MainActivityTest {

    /** The device's part: a device has a ServiceWorkerController, Robolectric has none. */
    @Implements(ServiceWorkerController.class)
    public static class ShadowServiceWorkerController {
        @Implementation
        protected static ServiceWorkerController getInstance() {
            return new ServiceWorkerController() {
                public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return null; }
                public void setServiceWorkerClient(ServiceWorkerClient client) {}
            };
        }
    }

    Bridge bridge;
    WebView webView;

    @Before
    public void start() {
        // The device's part: a device has a WebView package.
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "120.0";
        // This is set before the activity is built on the next line, so the package is already in
        // place while the activity sets up.
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        webView = bridge.getWebView();
    }

    @Test
    public void startsWithThePluginAndLoadsTheWebApp() {
        assertNotNull(bridge.getPlugin("NativeStorageMigration"));
        assertEquals("https://localhost", shadowOf(webView).getLastLoadedUrl());
    }

    /** Calls a plugin method through the bridge as the web app does (' stands for "); returns its answer. */
    JSONObject call(String method, String options) throws Exception {
        ((MessageHandler) shadowOf(webView).getJavascriptInterface("androidBridge")).postMessage(("{'callbackId':'1',"
            + "'pluginId':'NativeStorageMigration','methodName':'" + method + "','options':" + options + "}").replace('\'', '"'));
        String js = null;
        // The plugin answers asynchronously, so this polls up to 500 times with 10 ms sleeps,
        // about 5 seconds, idling the main looper each time. If no JavaScript arrives, js stays
        // null and the next line throws NullPointerException.
        for (int i = 0; i < 500 && js == null; i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            js = shadowOf(webView).getLastEvaluatedJavascript();
        }
        // Keeps the text from the first '{' to the last '}', dropping the JavaScript call wrapped
        // around the JSON answer.
        return new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1));
    }

    @Test
    public void migratesStringValuesOnly() throws Exception {
        // Mode 0 is Context.MODE_PRIVATE. The int count and the absent key are both requested, but
        // the expected answer lists only the two strings.
        bridge.getContext().getSharedPreferences("NativeStorage", 0).edit()
            .putString("token", "abc").putString("user", "bob").putInt("count", 3).commit();
        JSONObject answer = call("migrateToPreferences", "{'keys':['token','user','count','absent']}");
        assertEquals("{'migratedKeys':['token','user'],'data':{'token':'abc','user':'bob'}}".replace('\'', '"'),
            answer.getJSONObject("data").toString());
    }

    @Test
    public void migrateWithoutKeysRejects() throws Exception {
        assertEquals("Missing 'keys' array", call("migrateToPreferences", "{}").getJSONObject("error").getString("message"));
    }

    @Test
    public void echoAnswersTheValue() throws Exception {
        assertEquals("hi", call("echo", "{'value':'hi'}").getJSONObject("data").getString("value"));
    }
}

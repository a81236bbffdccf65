package la.bfl.saphir.app1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.webkit.*;
import com.getcapacitor.Bridge;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    @Before
    public void start() {
        // The device's part: a device has a WebView package.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
    }

    @Test
    public void startsWithThePluginAndLoadsTheWebApp() {
        assertNotNull(bridge.getPlugin("NativeStorageMigration"));
        assertEquals("https://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
    }
}

/*
 * Main activity of the app: its empty body adds nothing, so it behaves exactly as Capacitor's
 * BridgeActivity.
 */
package la.bfl.saphir.app1;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}

/*
 * Declares no members of its own, so every behavior comes from the inherited Capacitor bridge
 * activity.
 */
package br.com.cylefen.health;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}

/*
 * A BleCallback that adds no code of its own and overrides nothing.
 */
package app.devicesdk

import ble.BleCallback

class NoopListener : BleCallback {
}

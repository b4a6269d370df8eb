// Stand-in for Health Connect's record metadata (Health Connect is another app, not served here).
package androidx.health.connect.client.records.metadata

class Device(val manufacturer: String? = null, val model: String? = null)

class Metadata(val device: Device? = null)

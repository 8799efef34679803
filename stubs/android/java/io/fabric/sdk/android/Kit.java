// Stand-in for Fabric/Crashlytics, a crash reporting service not available here: reports nothing.
package io.fabric.sdk.android;

public abstract class Kit {
}

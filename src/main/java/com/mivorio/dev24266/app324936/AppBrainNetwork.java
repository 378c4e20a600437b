package com.mivorio.dev24266.app324936;

/**
 * Named by AdNetworkSelector but never created: no SDK, it shows nothing.
 */
final class AppBrainNetwork extends AdNetworkBase {
}

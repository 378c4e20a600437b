package com.mivorio.dev24266.app324936;

/**
 * Named by AdFallbackChain but never created: no SDK, it shows nothing.
 */
final class AmazonNetwork extends BaseAdNetwork {
}

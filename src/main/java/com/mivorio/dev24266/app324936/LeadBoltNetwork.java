package com.mivorio.dev24266.app324936;

/**
 * Created by AdFallbackChain only while LEAD_BOLT_ENABLED, which is false: no SDK, it shows nothing.
 */
final class LeadBoltNetwork extends BaseAdNetwork {
}

// Stand-in for the RongCloud IM kit (package io.rong.imkit): the kit's settings types.
package io.rong.imkit;

/**
 * Holder of the kit's setting types.
 */
public final class IMCenter {

    private IMCenter() {
    }

    /** Quality of recorded voice messages. */
    public enum VoiceMessageType {
        Ordinary,
        HighQuality
    }
}

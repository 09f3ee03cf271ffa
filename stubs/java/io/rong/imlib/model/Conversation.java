// Stand-in for the RongCloud IM SDK (package io.rong): a conversation as one user sees it, and the
// conversation types.
package io.rong.imlib.model;

/**
 * A conversation of one user: its type, the other side (user or group) and the latest message.
 */
public class Conversation {

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId, Message latestMessage) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    /** The other user of a private chat, or the group id. */
    public String getTargetId() {
        return targetId;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    @Override
    public String toString() {
        return "Conversation{" + conversationType.getName() + ":" + targetId + ", latest=" + latestMessage + "}";
    }

    public enum ConversationType {
        PRIVATE(1, "private"),
        GROUP(3, "group");

        private final int value;
        private final String typeName;

        ConversationType(int value, String name) {
            this.value = value;
            this.typeName = name;
        }

        public int getValue() {
            return value;
        }

        /** "private" or "group"; the form used in intents. */
        public String getName() {
            return typeName;
        }

        /** The type with that {@link #getName()}, or null. */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.typeName.equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}

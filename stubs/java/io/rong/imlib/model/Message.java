// Stand-in for the RongCloud IM SDK (package io.rong): one text message.
package io.rong.imlib.model;

/**
 * A text message as stored by {@link io.rong.imlib.MessageStore}. The target is the one the sender
 * addressed: the other user of a private chat, or the group.
 */
public class Message {

    private final int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final String text;
    private final long sentTime;

    public Message(int messageId, Conversation.ConversationType conversationType, String targetId,
                   String senderUserId, String text, long sentTime) {
        this.messageId = messageId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.text = text;
        this.sentTime = sentTime;
    }

    /** Increasing in sending order. */
    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getText() {
        return text;
    }

    /** Milliseconds since the epoch. */
    public long getSentTime() {
        return sentTime;
    }

    @Override
    public String toString() {
        return "Message{" + messageId + ", " + conversationType.getName() + ":" + targetId
                + ", from " + senderUserId + ": " + text + "}";
    }
}

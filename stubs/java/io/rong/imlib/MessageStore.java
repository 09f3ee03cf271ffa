// Stand-in for the RongCloud IM SDK (package io.rong): the IM server, kept in memory.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * All messages of this process. A private chat is shared by its two users; a group chat is listed
 * for the users who have written in it. Observers are told of every change on the main thread.
 */
public final class MessageStore {

    private static final MessageStore INSTANCE = new MessageStore();

    /** Conversation key -> its messages and users, in the order the conversations were started. */
    private final Map<String, StoredConversation> conversations = new LinkedHashMap<>();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int lastMessageId;

    private MessageStore() {
    }

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    /** Stores a text message from the sender to the target (a user or a group) and returns it. */
    public Message send(String senderUserId, Conversation.ConversationType type, String targetId, String text) {
        if (senderUserId == null || type == null || targetId == null) {
            throw new IllegalArgumentException("MessageStore.send: sender, type and target are required");
        }
        Message message;
        synchronized (this) {
            String key = keyOf(senderUserId, type, targetId);
            StoredConversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new StoredConversation(type, targetId);
                conversations.put(key, conversation);
            }
            message = new Message(++lastMessageId, type, targetId, senderUserId, text, System.currentTimeMillis());
            conversation.messages.add(message);
            conversation.users.add(senderUserId);
            if (type == Conversation.ConversationType.PRIVATE) {
                conversation.users.add(targetId);
            }
        }
        notifyObservers();
        return message;
    }

    /** The messages of the user's conversation with the target, oldest first. */
    public synchronized List<Message> getMessages(String userId, Conversation.ConversationType type, String targetId) {
        if (userId == null || type == null || targetId == null) {
            return Collections.emptyList();
        }
        StoredConversation conversation = conversations.get(keyOf(userId, type, targetId));
        if (conversation == null) {
            return Collections.emptyList();
        }
        return new ArrayList<>(conversation.messages);
    }

    /** The user's conversations, the one with the newest message first. */
    public synchronized List<Conversation> getConversations(String userId) {
        List<Conversation> result = new ArrayList<>();
        for (StoredConversation conversation : conversations.values()) {
            if (!conversation.users.contains(userId)) {
                continue;
            }
            String targetId = conversation.targetId;
            if (conversation.type == Conversation.ConversationType.PRIVATE) {
                targetId = otherUserOf(conversation, userId);
            }
            Message latest = conversation.messages.get(conversation.messages.size() - 1);
            result.add(new Conversation(conversation.type, targetId, latest));
        }
        result.sort((first, second) -> Integer.compare(
                second.getLatestMessage().getMessageId(), first.getLatestMessage().getMessageId()));
        return result;
    }

    /** Forgets every message. */
    public void clear() {
        synchronized (this) {
            conversations.clear();
        }
        notifyObservers();
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        mainHandler.post(() -> {
            for (Observer observer : observers) {
                observer.onMessagesChanged();
            }
        });
    }

    /** A private chat has one key for both users; a group chat is keyed by the group. */
    private static String keyOf(String userId, Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.PRIVATE) {
            String first = userId.compareTo(targetId) <= 0 ? userId : targetId;
            String second = first.equals(userId) ? targetId : userId;
            return type.getName() + ":" + first + ":" + second;
        }
        return type.getName() + ":" + targetId;
    }

    private static String otherUserOf(StoredConversation conversation, String userId) {
        for (String user : conversation.users) {
            if (!user.equals(userId)) {
                return user;
            }
        }
        return userId;
    }

    /** Told after every change of the store. */
    public interface Observer {

        void onMessagesChanged();
    }

    private static final class StoredConversation {
        final Conversation.ConversationType type;
        /** The group id (a private chat's target depends on who looks). */
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        final Set<String> users = new LinkedHashSet<>();

        StoredConversation(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }
}

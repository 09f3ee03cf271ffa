// Stand-in for the RongCloud IM kit (package io.rong.imkit): the conversation screen, built in code.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * One conversation: the target and type come from the hosting activity's intent
 * ({@link RouteUtils#TARGET_ID}, {@link RouteUtils#CONVERSATION_TYPE}). Shows the messages, oldest
 * first (the connected user's on the right), and sends the text typed in the box as the connected
 * user. Follows the message store and the info cache.
 */
public class ConversationFragment extends Fragment
        implements MessageStore.Observer, RongUserInfoManager.UserDataObserver {

    private final MessageAdapter adapter = new MessageAdapter();
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private ListView messageList;
    private EditText inputText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        Conversation.ConversationType type =
                Conversation.ConversationType.fromName(intent.getStringExtra(RouteUtils.CONVERSATION_TYPE));
        if (type != null) {
            conversationType = type;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);

        messageList = new ListView(requireContext());
        messageList.setAdapter(adapter);
        messageList.setDivider(null);
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(requireContext());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(dp(8), dp(4), dp(8), dp(4));
        inputText = new EditText(requireContext());
        inputText.setHint("请输入消息");
        // The input bar in this stub has only a text box and a send button. The RongCloud kit's
        // input area also offers voice, emoji and plugin panels.
        inputBar.addView(inputText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(requireContext());
        sendButton.setText("发送");
        sendButton.setOnClickListener(view -> sendTypedText());
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MessageStore.getInstance().addObserver(this);
        RongUserInfoManager.getInstance().addUserDataObserver(this);
        refresh();
    }

    @Override
    public void onDestroyView() {
        MessageStore.getInstance().removeObserver(this);
        RongUserInfoManager.getInstance().removeUserDataObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onMessagesChanged() {
        refresh();
    }

    @Override
    public void onUserDataChanged() {
        refresh();
    }

    /** Sends the typed text (trimmed; empty text is not sent) and empties the box. */
    private void sendTypedText() {
        String text = inputText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (userId == null || targetId == null) {
            Toast.makeText(requireContext(), "聊天服务未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        MessageStore.getInstance().send(userId, conversationType, targetId, text);
        inputText.setText("");
    }

    private void refresh() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        // Every change reloads the whole conversation from the store as one list. The kit instead
        // loads older history in pages when the user pulls down.
        adapter.setMessages(userId, MessageStore.getInstance().getMessages(userId, conversationType, targetId));
        if (messageList != null && adapter.getCount() > 0) {
            messageList.setSelection(adapter.getCount() - 1);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private final class MessageAdapter extends BaseAdapter {

        private final List<Message> messages = new ArrayList<>();
        private String currentUserId;

        void setMessages(String userId, List<Message> newMessages) {
            currentUserId = userId;
            messages.clear();
            messages.addAll(newMessages);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getMessageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageViews views = convertView == null ? new MessageViews(parent) : (MessageViews) convertView.getTag();
            Message message = getItem(position);
            boolean own = message.getSenderUserId().equals(currentUserId);
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            String senderName = sender == null || TextUtils.isEmpty(sender.getName())
                    ? message.getSenderUserId() : sender.getName();
            views.sender.setText(senderName);
            // Only the text of a message is shown here. The kit draws each message type, such as
            // images and voice, with its own item view.
            views.text.setText(message.getText());
            // the connected user's messages are mirrored: portrait and text on the right
            views.root.setLayoutDirection(own ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            Uri portrait = sender == null ? null : sender.getPortraitUri();
            if (portrait != null) {
                RongConfigCenter.featureConfig().getKitImageEngine()
                        .loadConversationPortrait(parent.getContext(), portrait.toString(), views.portrait);
            } else {
                views.portrait.setImageResource(android.R.drawable.sym_def_app_icon);
            }
            return views.root;
        }
    }

    /** The views of one message: portrait beside the sender's name over the text. */
    private final class MessageViews {
        final LinearLayout root;
        final ImageView portrait;
        final TextView sender;
        final TextView text;

        MessageViews(ViewGroup parent) {
            root = new LinearLayout(parent.getContext());
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setPadding(dp(12), dp(6), dp(12), dp(6));
            root.setTag(this);

            portrait = new ImageView(parent.getContext());
            portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(portrait, new LinearLayout.LayoutParams(dp(36), dp(36)));

            LinearLayout bubble = new LinearLayout(parent.getContext());
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setGravity(Gravity.START);
            bubble.setPadding(dp(8), 0, dp(8), 0);
            sender = new TextView(parent.getContext());
            sender.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            sender.setTextColor(Color.GRAY);
            text = new TextView(parent.getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text.setTextColor(Color.BLACK);
            bubble.addView(sender);
            bubble.addView(text);
            root.addView(bubble, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}

// Stand-in for the RongCloud IM kit (package io.rong.imkit): the conversation list screen, built in code.
package io.rong.imkit.conversationlist;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * The connected user's conversations, newest first: portrait, title (group or user name from
 * {@link RongUserInfoManager}, else the id), latest message and its time. Tapping one opens the
 * conversation through {@link RouteUtils}. Follows the message store and the info cache.
 */
public class ConversationListFragment extends Fragment
        implements MessageStore.Observer, RongUserInfoManager.UserDataObserver {

    private final ConversationAdapter adapter = new ConversationAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        ListView listView = new ListView(requireContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openConversation(adapter.getItem(position)));
        root.addView(listView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView emptyView = new TextView(requireContext());
        emptyView.setText("暂无会话");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);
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
    public void onResume() {
        super.onResume();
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

    private void refresh() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        List<Row> rows = new ArrayList<>();
        if (userId != null) {
            // Rows keep the store's order, the conversation with the newest latest message first;
            // this stub shows no unread counts and puts no pinned conversations on top, both of
            // which the kit's own list does.
            for (Conversation conversation : MessageStore.getInstance().getConversations(userId)) {
                rows.add(rowOf(conversation));
            }
        }
        adapter.setRows(rows);
    }

    private static Row rowOf(Conversation conversation) {
        String name = null;
        Uri portrait = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null) {
                name = group.getName();
                portrait = group.getPortraitUri();
            }
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null) {
                name = user.getName();
                portrait = user.getPortraitUri();
            }
        }
        String title = TextUtils.isEmpty(name) ? conversation.getTargetId() : name;
        return new Row(conversation, title, portrait);
    }

    private void openConversation(Row row) {
        Bundle extras = new Bundle();
        extras.putString(RouteUtils.TITLE, row.title);
        RouteUtils.routeToConversationActivity(requireContext(),
                row.conversation.getConversationType(), row.conversation.getTargetId(), extras);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** A conversation with what the list shows of it. */
    private static final class Row {
        final Conversation conversation;
        final String title;
        final Uri portrait;

        Row(Conversation conversation, String title, Uri portrait) {
            this.conversation = conversation;
            this.title = title;
            this.portrait = portrait;
        }
    }

    private final class ConversationAdapter extends BaseAdapter {

        private final List<Row> rows = new ArrayList<>();

        void setRows(List<Row> newRows) {
            rows.clear();
            rows.addAll(newRows);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Row getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowViews views = convertView == null ? new RowViews(parent) : (RowViews) convertView.getTag();
            Row row = getItem(position);
            views.title.setText(row.title);
            views.message.setText(row.conversation.getLatestMessage().getText());
            // Every row shows only the hour and minute the latest message was sent, even when it
            // was sent on an earlier day; the kit's own list shows a date for older messages.
            views.time.setText(DateFormat.format("HH:mm", row.conversation.getLatestMessage().getSentTime()));
            if (row.portrait != null) {
                RongConfigCenter.featureConfig().getKitImageEngine()
                        .loadConversationListPortrait(parent.getContext(), row.portrait.toString(), views.portrait);
            } else {
                views.portrait.setImageResource(android.R.drawable.sym_def_app_icon);
            }
            return views.root;
        }
    }

    /** The views of one row: portrait | title over latest message | time. */
    private final class RowViews {
        final LinearLayout root;
        final ImageView portrait;
        final TextView title;
        final TextView message;
        final TextView time;

        RowViews(ViewGroup parent) {
            root = new LinearLayout(parent.getContext());
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(dp(16), dp(10), dp(16), dp(10));
            root.setTag(this);

            portrait = new ImageView(parent.getContext());
            portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(portrait, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(12), 0, dp(12), 0);
            title = new TextView(parent.getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            message = new TextView(parent.getContext());
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            message.setTextColor(Color.GRAY);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            texts.addView(message);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            time = new TextView(parent.getContext());
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            time.setTextColor(Color.GRAY);
            root.addView(time);
        }
    }
}

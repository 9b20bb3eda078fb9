/*
 * Exercises the chat screen and the two lists built from chat and boom state kept in AppConstants
 * and UserPreference. chat() opens ChatActivity for a user id passed as the int extra "id", and
 * send() types a message and presses send. The first test follows messages into storage, into the
 * chat id list and into MessageActivity's rows. The second builds the boom list from a stored id
 * string and checks when its empty view shows.
 */
package com.ralmeDex.milvp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priroria.baselibs.utils.UserPreference;
import com.priroria.basesample.constants.AppConstants;
import com.ralmeDex.milvp.ui.activity.BoomActivity;
import com.ralmeDex.milvp.ui.activity.ChatActivity;
import com.ralmeDex.milvp.ui.activity.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Chats, the message list and the boom lists. */
public class MessagesTest extends AppTestCase {

    @Before
    public void start() {
        startApp();
    }

    private static ChatActivity chat(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("id", id);
        return launch(ChatActivity.class, intent);
    }

    private static void send(ChatActivity chat, String message) {
        type(chat, R.id.chatText, message);
        chat.findViewById(R.id.chatBtnSend).performClick();
    }

    @Test
    public void sentMessagesAreKeptListedAndShownInMessages() {
        ChatActivity chat = chat(3);
        // Id 3 must appear in the title padded to two digits.
        assertEquals("用户03", text(chat.getWindow().getDecorView(), R.id.chatTitle));
        send(chat, "你好");
        // The empty send must add nothing, so three sends leave two rows.
        send(chat, "");
        send(chat, "在吗");
        RecyclerView list = chat.findViewById(R.id.chatList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("在吗", text(item(list, 1), R.id.sendMsgtext));
        assertEquals("你好/*在吗", UserPreference.Companion.getAll().get("user3"));
        // Chat ids form a comma-separated string with one entry per user. It is "3" here and
        // becomes "3,5" after user 5 gets a message, while the later message to user 3 adds no
        // second entry.
        assertEquals("3", AppConstants.INSTANCE.getChatList());
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.chatText));

        ChatActivity again = chat(3);
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.chatList)).getAdapter().getItemCount());
        send(again, "晚安");
        send(chat(5), "嗨");
        assertEquals("3,5", AppConstants.INSTANCE.getChatList());

        MessageActivity messages = launch(MessageActivity.class);
        RecyclerView rows = messages.findViewById(R.id.msgList);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Rows follow the order of the chat id list, and each row shows the last stored message,
        // so user 3 shows 晚安.
        assertEquals("用户03", text(item(rows, 0), R.id.itemMsgName));
        assertEquals("晚安", text(item(rows, 0), R.id.itemMsgText));
        item(rows, 1).performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(5, open.getIntExtra("id", -1));
    }

    @Test
    public void boomListShowsBoomedProfilesOrTheEmptyView() {
        // The empty entry between the two ids must be skipped, giving two rows for users 3 and 5.
        AppConstants.INSTANCE.setBoom("3,,5");
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), BoomActivity.class).putExtra("type", true);
        BoomActivity boomed = launch(BoomActivity.class, mine);
        RecyclerView list = boomed.findViewById(R.id.boomList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("用户05", text(item(list, 1), R.id.itemBoomName));
        assertEquals(View.GONE, boomed.findViewById(R.id.boomNoData).getVisibility());

        BoomActivity others = launch(BoomActivity.class);
        // Without the type extra, this launch shows the empty view even though boom ids are
        // stored.
        assertEquals(View.VISIBLE, others.findViewById(R.id.boomNoData).getVisibility());
        AppConstants.INSTANCE.setBoom("");
        // An empty boom string yields no rows, so the empty view shows again.
        assertEquals(View.VISIBLE, launch(BoomActivity.class, mine).findViewById(R.id.boomNoData).getVisibility());
    }
}

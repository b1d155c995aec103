/*
 * Exercises the feedback form and the feedback record screens while logged in, checking both what
 * the app shows and what the stub backend stored. A submission goes through the form's picture
 * picker, whose answer is fed back with Robolectric's receiveResult, and then through submit.
 * After that the test reads the backend's feedbacks list. The records test seeds that same list
 * first, then walks from the form's top-bar action to the records list and on into one record's
 * details.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.row;
import static com.belleren.gamegeneration.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.ui.activity.FeedBackActivity;
import com.belleren.gamegeneration.ui.activity.FeedBackDetailsActivity;
import com.belleren.gamegeneration.ui.activity.FeedbackRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Feedback: text and pictures sent, and the user's records with one record's details.
 */
public class FeedbackJobsTest extends HostedTest {

    @Before
    public void setUp() {
        // Every test runs as the same seeded account, logged in before any screen opens.
        AppHost.logIn("13800000001", "abc123");
    }

    @Test
    public void feedbackWithPictureIsStored() throws IOException {
        Activity form = open(FeedBackActivity.class);
        ((EditText) form.findViewById(R.id.et_feedback_input)).setText("提现太慢");
        form.findViewById(R.id.rl_feedback_img_input_add).performClick();
        // Tapping the add tile starts a picker. Its intent is kept so the result can be returned
        // against that exact request.
        Intent pick = shadowOf(form).getNextStartedActivity();
        // A few bytes written to the activity's cache dir give the picker result a real file for
        // its Uri to point at.
        File image = new File(form.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // the same picture picked twice is sent twice
        form.findViewById(R.id.rl_feedback_img_input_add).performClick();
        // Picking the same file a second time adds a second tile rather than replacing the first,
        // so two pictures are expected.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.rv_feedback_img_input_picture_list)).getAdapter().getItemCount());

        form.findViewById(R.id.btn_feedback_submit).performClick();
        // settle lets the picture uploads and the submit call finish before the toast, the
        // finishing state and the stored row are checked.
        AppHost.settle(0);

        assertEquals("提交成功，感谢您的反馈", AppHost.lastToast());
        assertTrue(form.isFinishing());
        // get(0) takes this submission as the first stored feedback. Each picture is stored as a
        // URL under the backend's file path, one per imageN key.
        Map<String, Object> stored = backend.state().feedbacks.get(0);
        assertEquals("提现太慢", stored.get("suggestionsContent"));
        assertTrue(((String) stored.get("image1")).startsWith(backend.baseUrl() + "file/"));
        assertTrue(((String) stored.get("image2")).startsWith(backend.baseUrl() + "file/"));
    }

    @Test
    public void feedbackNeedsText() {
        Activity form = open(FeedBackActivity.class);
        // With no text typed, submit stops at a toast, and the backend list staying empty shows
        // that no feedback reached it.
        form.findViewById(R.id.btn_feedback_submit).performClick();
        AppHost.settle(0);
        assertEquals("请输入反馈内容", AppHost.lastToast());
        assertTrue(backend.state().feedbacks.isEmpty());
    }

    @Test
    public void recordsAndDetails() {
        // The seeded row uses the keys the records screen reads. Status 1 is expected to show the
        // not-replied label, and the two image URLs should become two pictures on the details
        // screen.
        Map<String, Object> row = new HashMap<>();
        row.put("suggestionsId", 900);
        row.put("userNo", "10000001");
        row.put("createTime", 1700000000000L);
        row.put("suggestionsContent", "订单页打不开");
        row.put("suggestionsStatus", 1);
        row.put("image1", backend.baseUrl() + "file/1/a.png");
        row.put("image2", backend.baseUrl() + "file/2/b.png");
        backend.state().feedbacks.add(row);

        Activity form = open(FeedBackActivity.class);
        // The form's top-bar action is the way into the records list.
        form.findViewById(R.id.top_view_ll_action).performClick();
        Activity records = AppHost.followStarted();
        AppHost.settle(0);
        assertTrue(records instanceof FeedbackRecordActivity);
        View item = row(records.findViewById(R.id.rv_feedback_list), 0);
        assertEquals("订单页打不开", text(item, R.id.tv_feedback_content));
        assertEquals("未回复", text(item, R.id.tv_feedback_reply_status));
        // createTime is in epoch milliseconds. Only a prefix of the formatted date is compared,
        // which holds whichever of two neighbouring days the device zone places that moment on.
        assertTrue(text(item, R.id.tv_feedback_time).startsWith("2023-11-1"));

        item.performClick();
        Activity details = AppHost.followStarted();
        AppHost.settle(0);
        assertTrue(details instanceof FeedBackDetailsActivity);
        // Here text() reads from the decor view; elsewhere it is given an activity or a row view.
        assertEquals("订单页打不开", text(details.getWindow().getDecorView(), R.id.tv_feedback_submit_content));
        RecyclerView pictures = details.findViewById(R.id.rv_feedback_submit_content_img);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Tapping the second picture opens a preview dialog, which ShadowDialog reports as its
        // latest dialog.
        row(pictures, 1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Drives the customer-service screens against the stub backend and checks the intents each tap
 * starts and the text each screen shows. The hub test reads a row of the finance list, then taps
 * the take-order group's entry and the phone entry; the phone entry's dial only starts after a
 * hint popup is confirmed. The list and search tests tap a question and check the answer screen it
 * leads to. Each test opens its own activity, so the tests share nothing beyond what HostedTest
 * prepares.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.row;
import static com.belleren.gamegeneration.AppHost.started;
import static com.belleren.gamegeneration.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.ui.activity.MyCustomerServiceActivity;
import com.belleren.gamegeneration.ui.activity.QuestionDetailsActivity;
import com.belleren.gamegeneration.ui.activity.QuestionListActivity;
import com.belleren.gamegeneration.ui.activity.QuestionSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Customer service: the hub of question groups, a group's list, an answer and the question search.
 */
public class CustomerServiceJobsTest extends HostedTest {

    @Test
    public void hubRowMoreAndPhone() {
        // The hub is opened without extras. The title check assumes its finance list already holds
        // rows when open returns.
        Activity hub = open(new Intent(RuntimeEnvironment.getApplication(), MyCustomerServiceActivity.class));
        RecyclerView finance = hub.findViewById(R.id.rv_my_customer_question_list_finance);
        assertEquals("充值没有到账怎么办？", text(row(finance, 1), R.id.tv_my_customer_question_list_item_title));

        // Tapping the second finance row starts the answer screen with the question's type and id
        // as int extras. getIntExtra falls back to 0, so a missing extra fails the equality check
        // instead of throwing.
        row(finance, 1).performClick();
        Intent answer = started();
        assertEquals(QuestionDetailsActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(6, answer.getIntExtra("questionType", 0));
        assertEquals(8, answer.getIntExtra("questionId", 0));

        // The take-order group's entry starts the list screen with that group's type and title.
        // These are the same two extras that listRowShowsAnswer passes by hand.
        hub.findViewById(R.id.ll_my_customer_question_take).performClick();
        Intent more = started();
        assertEquals(QuestionListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(3, more.getIntExtra("type", 0));
        assertEquals("接单问题", more.getStringExtra("title"));

        // The phone entry only shows a hint popup. The dial intent is read after the popup's
        // confirm is tapped, because that tap is what starts it.
        hub.findViewById(R.id.ll_my_customer_phone).performClick();
        hub.findViewById(R.id.tv_pop_common_hint_confirm).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-12345678", dial.getDataString());
    }

    @Test
    public void listRowShowsAnswer() {
        // This type and title open the list screen the way a hub entry does, and the finance list
        // is expected to hold exactly two questions.
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class)
                .putExtra("type", 6).putExtra("title", "财务问题"));
        RecyclerView rows = list.findViewById(R.id.rv_question_list);
        assertEquals(2, rows.getAdapter().getItemCount());

        row(rows, 0).performClick();
        // followStarted turns the started intent into a running activity. settle then lets its
        // answer load finish before the title and the web content are read.
        Activity answer = AppHost.followStarted();
        AppHost.settle(0);

        assertTrue(answer instanceof QuestionDetailsActivity);
        assertTrue(AppHost.visibleTexts(answer).contains("提现多久到账？"));
        WebView web = answer.findViewById(R.id.webview_question_details);
        // The answer body goes into the WebView as HTML data with a base URL, so the check reads
        // the shadow's last loadDataWithBaseURL data rather than a loaded URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("提现申请提交后1-3个工作日到账"));
    }

    @Test
    public void searchListsKeepsHistoryAndOpensAnswer() {
        Activity search = open(new Intent(RuntimeEnvironment.getApplication(), QuestionSearchActivity.class));
        ((EditText) search.findViewById(R.id.et_question_search_input)).setText("保证金");
        // The keyword is typed before search is tapped, and settle waits for the result to reach
        // the list.
        search.findViewById(R.id.tv_question_search_do_search).performClick();
        AppHost.settle(0);

        RecyclerView rows = search.findViewById(R.id.rv_search_question_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("保证金什么时候退回？", text(row(rows, 0), R.id.tv_question_list_item_title));

        row(rows, 0).performClick();
        Intent answer = started();
        assertEquals(QuestionDetailsActivity.class.getName(), answer.getComponent().getClassName());
        // The found question is passed on by its own type and id, the same int extras that a hub
        // row sends.
        assertEquals(3, answer.getIntExtra("questionType", 0));
        assertEquals(4, answer.getIntExtra("questionId", 0));

        // back in the input, the history shows the keyword
        search.findViewById(R.id.et_question_search_input).requestFocus();
        // The history is read only after a search has run, so an empty row here would mean the
        // keyword was not kept when the search was made.
        RecyclerView history = search.findViewById(R.id.rv_question_search_history);
        assertEquals("保证金", text(row(history, 0), R.id.tv_search_history_list_item_recommandsearch));
    }

    @Test
    public void searchNeedsKeyword() {
        Activity search = open(new Intent(RuntimeEnvironment.getApplication(), QuestionSearchActivity.class));
        // With the input left empty, the only outcome checked is the toast that asks for a
        // keyword.
        search.findViewById(R.id.tv_question_search_do_search).performClick();
        AppHost.settle(0);
        assertEquals("请输入搜索关键字", AppHost.lastToast());
    }
}
